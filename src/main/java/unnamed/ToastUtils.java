/*
 * Shows toasts centred on screen, using the application instance as the context.
 */
package unnamed;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import sh.whisper.whipser.WApplication;

public class ToastUtils {

    public static void showToast(final CharSequence message, final int duration) {
        showToast(message, duration, false);
    }

    /**
     * Resolves the string resource through the application and shows it with LENGTH_SHORT.
     */
    public static void showToastResource(int resource) {
        showToast(WApplication.getInstance().getString(resource), Toast.LENGTH_SHORT);
    }

    public static void showToast(final CharSequence message, final int duration, boolean mulitpleToasts) {
        final Toast toast = Toast.makeText(WApplication.getInstance(), message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        if(mulitpleToasts) {
            // new Handler() binds to the calling thread's looper, so this path needs a thread with
            // a Looper. The toast is cancelled after duration milliseconds.
            Handler handler = new Handler();
            handler.postDelayed(new ToastCanceller(toast), duration);
        }
    }
}
