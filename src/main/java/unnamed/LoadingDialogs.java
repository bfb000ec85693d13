/*
 * Static helpers for two kinds of dialog: loading dialogs that close themselves, and confirm
 * alerts. The loading helpers narrow down step by step, each adding a default duration, layout or
 * icon, until showAnimatedDialog inflates the layout, sets the message and a spinning icon, shows
 * the dialog and posts its dismissal. The confirm helpers turn a resource message into text and
 * fill absent listeners with null, ending in showTextAlert, which builds an AlertDialog with
 * confirm and cancel buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class LoadingDialogs {

    /**
     * Puts an existing view into a dialog with the plain dialog style; the caller must still show
     * it.
     */
    public static Dialog createDialog(Context context, View v) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(v);
        return dialog;
    }

    public static Dialog showTimedDialog(final Context c, final int resId) {
        // Shows the small loading layout with the given message for 1000 milliseconds.
        return showLayoutDialog(c, resId, 1000);
    }

    public static Dialog showLayoutDialog(final Context c, final int resId,
            long time) {
        // Uses the loading_small layout; showImageDialog then adds the default icon.
        return showImageDialog(c, R.layout.loading_small, resId, time);
    }

    /**
     * 显示指定布局和信息，{@link #showAnimatedDialog}的简化方法
     */
    public static Dialog showImageDialog(final Context c, final int layoutId,
            final int resId, long duration) {
        // The icon is always the appbar_refresh drawable.
        return showAnimatedDialog(c, layoutId, R.drawable.appbar_refresh,
                resId, duration);
    }

    /**
     * 显示指定布局、图标和信息的dialog，duration毫秒后自动关闭
     */
    public static Dialog showAnimatedDialog(final Context c, final int layoutId,
            final int imageId, final int resId, long duration) {
        final Resources resources = c.getResources();
        final LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(layoutId, null);
        // The layout must contain views with the ids tv_loading and iv_loading; otherwise
        // findViewById returns null and the next calls throw.
        final TextView text = (TextView) view.findViewById(R.id.tv_loading);
        final String message = resources.getString(resId);
        text.setText(message);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_loading);
        iv.setImageDrawable(resources.getDrawable(imageId));
        final Animation a = AnimationUtils.loadAnimation(c, R.anim.rotate);
        // The rotate animation keeps the icon spinning while the dialog is on screen.
        iv.startAnimation(a);

        final Dialog dialog = new Dialog(c, R.style.dialog_loading);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        boolean shown = false;
        try {
            // show throws BadTokenException when the context's window token is no longer valid,
            // such as after an activity has finished; the exception is caught so the caller still
            // gets the dialog object.
            dialog.show();
            shown = true;
        } catch (final WindowManager.BadTokenException e) {
            shown = false;
        }
        if (shown) {
            // The Handler binds to the calling thread's looper, so this must run on a looper
            // thread, normally the UI thread; the dismissal is scheduled only when show succeeded.
            final Handler handler = new Handler();
            handler.postDelayed(new DialogDismisser(dialog), duration);
        }
        return dialog;
    }

    public static void showResIdConfirm(Context context, int message,
            final DialogInterface.OnClickListener onYesClickListener) {
        // A null negative listener still shows a cancel button, which only closes the dialog.
        showResIdDualConfirm(context, message, onYesClickListener, null);
    }

    public static void showResIdDualConfirm(Context context, int message,
            final DialogInterface.OnClickListener onYesClickListener, final DialogInterface.OnClickListener onNoClickListener) {
        showTextDualConfirm(context, context.getResources().getString(message),
                onYesClickListener, onNoClickListener);
    }

    public static void showTextConfirm(Context context, String message,
            DialogInterface.OnClickListener onYesClickListener) {
        showTextDualConfirm(context, message, onYesClickListener, null);
    }

    public static void showTextDualConfirm(Context context, String message,
            DialogInterface.OnClickListener onYesClickListener, DialogInterface.OnClickListener onNoClickListener) {
        showTextAlert(context, message, onYesClickListener, onNoClickListener,
                null);
    }

    public static void showTextAlert(final Context context,
            final String message, DialogInterface.OnClickListener onYesClickListener,
            DialogInterface.OnClickListener onNoClickListener,
            DialogInterface.OnCancelListener cancelable) {
        // Both buttons are always added; a null listener makes its button close the dialog with no
        // callback, and a null cancel listener makes back-press cancellation go unreported.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onYesClickListener)
                .setNegativeButton(R.string.cancel, onNoClickListener)
                .setOnCancelListener(cancelable).show();
    }
}
