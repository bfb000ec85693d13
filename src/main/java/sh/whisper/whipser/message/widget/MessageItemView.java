/*
 * The base row for text, sticker and photo messages. It holds the shared bubble, timestamp, error
 * indicator and progress bar, and places the content container on the sender's side. Subclasses
 * inflate their own layout and then call bindViews. Every setter here depends on the child views
 * that bindViews looks up.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Date;

import sh.whisper.whipser.R;
import sh.whisper.whipser.message.model.MessageType;

import unnamed.RelativeTime;

public class MessageItemView extends LinearLayout {
  private LinearLayout bubbleContainer;
  private FrameLayout contentContainer;

  private TextView timeText;
  private View timestampView;
  private ImageButton errorIndicator;
  private ProgressBar progressBar;

  /**
   * Starts at 0. Calling setState(0) on a fresh row therefore changes nothing, and the indicators
   * stay as the layout inflated them.
   */
  private int state;

  public MessageItemView(Context context) {
    this(context, null);
  }

  /**
   * Inflates nothing itself, because the subclass constructors add the layout.
   */
  MessageItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(LinearLayout.VERTICAL);
    setClickable(true);
    setLongClickable(true);

  }

  /**
   * Has to be called after a subclass has inflated its layout. Before that the lookups return
   * null.
   */
  protected void bindViews() {
    contentContainer = (FrameLayout) findViewById(R.id.container);
    errorIndicator = (ImageButton) findViewById(R.id.error_indicator);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    timeText = (TextView) findViewById(R.id.timestamp_indicator);
    bubbleContainer = (LinearLayout) findViewById(R.id.bubble_frame);
    timestampView = findViewById(R.id.timestamp_view);
  }


  /**
   * 1 shows the progress bar, 2 shows the error indicator, and any other value hides both.
   * Visibility is only changed when the state actually changes.
   */
  public void setState(int state) {
    if (this.state != state) {
      this.state = state;

      switch (this.state) {
        case 1:
          errorIndicator.setVisibility(GONE);
          progressBar.setVisibility(View.VISIBLE);
          break;
        case 2:
          errorIndicator.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.GONE);
          break;
        default:
          errorIndicator.setVisibility(View.GONE);
          progressBar.setVisibility(View.GONE);
          break;
      }
    }

    invalidate();
  }

  /**
   * Moves the content container to index 0 or 1 inside the bubble, so the bubble needs at least
   * one other child for index 1. requestLayout is needed because the gravity in the layout params
   * changed.
   */
  public void setFromMe(boolean fromMe) {
    LinearLayout.LayoutParams params = (LayoutParams) bubbleContainer.getLayoutParams();

    if (fromMe) {
      params.gravity = Gravity.RIGHT;
      bubbleContainer.removeView(contentContainer);
      bubbleContainer.addView(contentContainer, 0);
    } else {
      params.gravity = Gravity.LEFT;
      bubbleContainer.removeView(contentContainer);
      bubbleContainer.addView(contentContainer, 1);
    }

    invalidate();
    requestLayout();
  }

  public ImageButton getErrorIndicator() {
    return errorIndicator;
  }

  /**
   * The date is shown as relative text, and the view is only made visible when it is not already.
   */
  public void setTimestamp(Date date) {
    timeText.setText(RelativeTime.formatRelativeDate(date));

    if (timestampView.getVisibility() != View.VISIBLE)
      timestampView.setVisibility(View.VISIBLE);
  }

  public void hideTimestamp() {
    timestampView.setVisibility(View.GONE);
  }

  /**
   * Overridden by each subclass to return its own type.
   */
  public MessageType getType() {
    return MessageType.Text;
  }
}
