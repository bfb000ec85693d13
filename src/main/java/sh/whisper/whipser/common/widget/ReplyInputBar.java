/*
 * Compound view that inflates an input bar plus a reply-to banner. It forwards the input bar's
 * events through a ReplyForwardingListener and lets callers show or clear the reply target.
 * setReplyTo switches the banner's visibility and, when clearing with notify on, calls the reset
 * listener.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Reply;

public class ReplyInputBar extends FrameLayout {

    /**
     * Read during construction, after the superclass has set up resources.
     */
    private final float maximumHeight = getResources().getDimension(R.dimen.reply_input_bar_max_height);
    ReplyInputListener inputListener;
    private InputBar inputBar;
    private final View replyContainer;
    private final TextView replyText;
    private final View dismissButton;
    private OnActionListener resetListener;

    public ReplyInputBar(Context context) {
        this(context, null);
    }

    public ReplyInputBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyInputBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout must come before the findViewById calls below, which look up
        // the inflated children.
        inflater.inflate(R.layout.widget_reply_input_bar, this, true);

        this.inputBar = (InputBar) findViewById(R.id.input_bar);

        this.replyContainer = findViewById(R.id.reply_to_container);
        this.replyText = (TextView) findViewById(R.id.reply_to_text);
        this.dismissButton = findViewById(R.id.reply_to_dismiss_button);

        // Runs last because the listeners need dismissButton and inputBar already found.
        setupListeners();
    }

    public float getMaximumHeight() {
        return this.maximumHeight;
    }

    private void setupListeners() {
        this.dismissButton.setOnClickListener(new ClearReplyClickListener(this));
        this.inputBar.setInputListener(new ReplyForwardingListener(this));
    }

    public void setHint(CharSequence hint) {
        this.inputBar.setHint(hint);
    }

    public InputBar getInputBar() {
        return this.inputBar;
    }

    public void setInputListener(ReplyInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setReplyToResetListener(OnActionListener listener) {
        this.resetListener = listener;
    }

    public void setReplyTo(Reply replyTo, boolean notify) {
        if (null != replyTo) {
            this.replyContainer.setVisibility(VISIBLE);
            // The reply_to_prefix format gets the reply's ordinal and text as its two arguments.
            this.replyText.setText(getResources().getString(R.string.reply_to_prefix, replyTo.getOrdinal(), replyTo.getText()));
        } else {
            this.replyContainer.setVisibility(GONE);
        }

        // Only clearing notifies; showing a reply never calls the reset listener, and with no
        // listener set nothing happens. Example: setReplyTo(null, false) just hides the banner.
        if (notify && null == replyTo) {
            if (null != this.resetListener) {
                this.resetListener.onAction();
            }
        }
    }

    /**
     * Notifies by default, so clearing through this overload fires the reset listener.
     */
    public void setReplyTo(Reply replyTo) {
        setReplyTo(replyTo, true);
    }

    public Editable getText() {
        return this.inputBar.getText();
    }
}
