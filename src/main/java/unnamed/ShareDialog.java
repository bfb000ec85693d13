/*
 * Dialog that inflates the share_menu layout, exposes its grid so a caller can attach an adapter,
 * and wires the close button to dismiss. The window is set to full width with wrapped height.
 * Releasing the Menu key dismisses the dialog and consumes the event.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

// Share menu dialog with a grid of share options.
@SuppressLint("NewApi")
public class ShareDialog extends Dialog {
    // Close button for the dialog.
    private ImageView closeButton;

    // Grid of share options.
    private GridView grid;

    // Create a share dialog with the given theme.
    public ShareDialog(Context context, int theme) {
        super(context, theme);
        initialize();
    }

    // Initialize member variables and view.
    private void initialize() {
        // Content must be set first: bindListeners uses closeButton, which only exists after
        // setupContent finds it.
        setupContent();
        bindListeners();
        setupWindow();
    }

    private void setupContent() {
        setContentView(R.layout.share_menu);
        closeButton = (ImageView) findViewById(R.id.close);
        grid = (GridView) findViewById(R.id.menu);
    }

    private void setupWindow() {
        // The attributes object is changed in place to full width and wrapped height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new ShareMenuCloseListener(this));
    }

    public GridView getGrid() {
        return grid;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if((event.getKeyCode() == KeyEvent.KEYCODE_MENU)){
            // Only the key-up of Menu is consumed, so its key-down still passes through to the
            // default dispatch below.
            if(event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
