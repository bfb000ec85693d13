package unnamed;

import sh.whisper.whipser.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import sh.whisper.whipser.feed.model.Whisper;

// Displays a share card for a whisper and forwards its save and cancel actions to a listener.
@SuppressLint("NewApi")
public class SaveImageDialog extends Dialog {
    // Listener to call on card actions.
    ShareImageCallback listener;

    // Card displaying this whisper.
    private ShareCardController card;

    // Whisper that will be displayed in this dialog.
    private Whisper whisper;

    // Constructor which takes a context and a whisper.
    public SaveImageDialog(Context context, Whisper whisper) {
        // The dialog is sized to fill the screen, and touch-outside and back do not cancel it on
        // their own.
        super(context, R.style.ShareImageDialog);
        this.whisper = whisper;
        setupCard();
        setFullScreen();
    }

    private void setupCard() {
        View view = View.inflate(getContext(), R.layout.share_card, null);
        // The content view is set before the controller binds to it.
        setContentView(view);
        card = new ShareCardController(view, whisper);
        setCanceledOnTouchOutside(false);
        // Back no longer cancels the dialog, so ShareDialogKeyListener handles it and notifies the
        // listener.
        setCancelable(false);
        // Card actions go through ShareDialogListener to this dialog's listener.
        card.setListener(new ShareDialogListener(this));
        setOnKeyListener(new ShareDialogKeyListener(this));
    }

    private void setFullScreen() {
        // Only the width and height of the window attributes are changed.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    // Allows a caller to respond to share actions.
    public void setListener(ShareImageCallback listener) {
        // With no listener, save does nothing and cancel only dismisses.
        this.listener = listener;
    }
}
