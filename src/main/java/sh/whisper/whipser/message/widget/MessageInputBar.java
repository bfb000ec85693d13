/*
 * A horizontal input bar that inflates its own layout and wires its text field and four buttons.
 * It sets the default visibility of the buttons and forwards focus changes, text changes and
 * button taps to the listeners the host registers. The keyboard and sticker buttons take turns
 * being visible, as do the send and more buttons, and the host switches them through the two
 * visibility setters.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;

public class MessageInputBar extends LinearLayout implements View.OnClickListener {
  private EditText editText;
  private ImageButton keyboardButton;
  private ImageButton stickerButton;
  private ImageButton moreButton;
  private Button sendButton;

  /**
   * Package-visible, and the focus listener and text watcher are built with a reference to this
   * bar.
   */
  OnInputEditTextListener focusListener;
  TextInputCallback textChangedListener;
  private ChatEventCallbacks messageInputListener;

  public MessageInputBar(Context context) {
    this(context, null);
  }

  /**
   * applyAttributes runs before inflation. The background it sets is then replaced by the later
   * setBackgroundResource call, because the last call wins.
   */
  public MessageInputBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    applyAttributes();

    LayoutInflater inflater = LayoutInflater.from(context);
    // The layout is attached directly to this bar, so the findViewById calls below must come after
    // this line.
    inflater.inflate(2130903104, this, true);

    editText = (EditText) findViewById(R.id.chat_input_edit_text);
    sendButton = (Button) findViewById(R.id.send_button);
    stickerButton = (ImageButton) findViewById(R.id.sticker_button);
    keyboardButton = (ImageButton) findViewById(R.id.keyboard_button);
    moreButton = (ImageButton) findViewById(R.id.more_button);

    setBackgroundResource(2130837583);

    // Must run after the buttons are found. It shows the more button and the keyboard button and
    // hides the send and sticker buttons.
    setUIDefaultVisibility();
    bindListeners();
  }

  private void applyAttributes() {
    DisplayMetrics metrics = getResources().getDisplayMetrics();

    setBackgroundResource(2130837859);
    // Converts 48 dp to pixels for the current density. For example, a density of 2.0 gives 96 px.
    setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics));
    setPadding(0, getResources().getDimensionPixelOffset(2131361839), 0,
        getResources().getDimensionPixelOffset(2131361839));
    setGravity(Gravity.CENTER_VERTICAL);
    setOrientation(LinearLayout.HORIZONTAL);
  }

  public EditText getEditText() {
    return editText;
  }

  public void setText(String text) {
    editText.setText(text);
  }

  public void setHint(String hint) {
    editText.setHint(hint);
  }

  private void bindListeners() {
    editText.setOnFocusChangeListener(new InputFocusListener(this));
    editText.addTextChangedListener(new InputTextWatcher(this));

    keyboardButton.setOnClickListener(this);
    moreButton.setOnClickListener(this);
    stickerButton.setOnClickListener(this);
    sendButton.setOnClickListener(this);
  }

  public void clearText() {
    editText.getText().clear();
  }

  public void setOnMessageInputListener(ChatEventCallbacks messageInputCallback) {
    this.messageInputListener = messageInputCallback;
  }

  public void setOnTextEditorFocusedListener(OnInputEditTextListener focusListener) {
    this.focusListener = focusListener;
  }

  public void setOnTextChangedListener(TextInputCallback textChangedListener) {
    this.textChangedListener = textChangedListener;
  }

  /**
   * Each button maps to one callback, and every callback is skipped when no listener is set. Send
   * passes the current text but does not clear the field, so the host has to call clearText.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.keyboard_button:
        if (null != messageInputListener)
          messageInputListener.onAction();
        break;
      case R.id.sticker_button:
        if (null != messageInputListener)
          messageInputListener.onDone();
        break;
      case R.id.more_button:
        if (null != messageInputListener)
          messageInputListener.onCancel();
        break;
      case R.id.send_button:
        String text = editText.getText().toString();
        if (null != messageInputListener)
          messageInputListener.onText(text);
        break;
      default:
        break;
    }
  }

  /**
   * Exactly one of the pair is visible: true shows the keyboard button and hides the sticker
   * button.
   */
  public void setStickerButtonVisibility(boolean visible) {
    if (visible) {
      keyboardButton.setVisibility(View.VISIBLE);
      stickerButton.setVisibility(View.GONE);
    } else {
      stickerButton.setVisibility(View.VISIBLE);
      keyboardButton.setVisibility(View.GONE);
    }
  }

  private void setUIDefaultVisibility() {
    setSendButtonVisibility(false);
    setStickerButtonVisibility(true);
  }

  /**
   * Exactly one of the pair is visible: true shows send and hides more.
   */
  public void setSendButtonVisibility(boolean visible) {
    if (visible) {
      sendButton.setVisibility(View.VISIBLE);
      moreButton.setVisibility(View.GONE);
    } else {
      sendButton.setVisibility(View.GONE);
      moreButton.setVisibility(View.VISIBLE);
    }
  }
}
