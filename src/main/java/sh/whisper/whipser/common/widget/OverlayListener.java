/*
 * Callback told when a window overlay's root is shown or hidden.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

public interface OverlayListener {
    void onVisibilityChanged(View view, int visibility);
}
