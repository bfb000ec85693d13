/*
 * A message row showing plain text in a bubble. The adapter sets the bubble background by group
 * position, and the text colour follows the sender's side.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.message.model.MessageType;

public class MessageTextItemView extends MessageItemView {
  private TextView messageView;

  public MessageTextItemView(Context context) {
    this(context, null);
  }

  public MessageTextItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);

    inflater.inflate(2130903120, this, true);

    messageView = (TextView)findViewById(R.id.message_text);

    bindViews();
  }

  public void setMessage(String message) {
    messageView.setText(message);
  }

  /**
   * Sets the bubble background on the text view itself, not on the row.
   */
  public void setMessageBackground(int backgroundRes) {
    messageView.setBackgroundResource(backgroundRes);
  }

  /**
   * Sets the text colour for the side before the base class moves the bubble.
   */
  @Override public void setFromMe(boolean fromMe) {
    int textColor = getResources().getColor(fromMe ? 2131296278 : 2131296256);

    messageView.setTextColor(textColor);

    super.setFromMe(fromMe);
  }

  @Override public MessageType getType() {
    return MessageType.Text;
  }
}
