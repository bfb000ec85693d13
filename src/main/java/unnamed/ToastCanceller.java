/*
 * Cancels the given toast when run, so a posted delay can cut its display short.
 */
package unnamed;

import android.widget.Toast;

final class ToastCanceller implements Runnable {

    final Toast toast;

    ToastCanceller(Toast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
