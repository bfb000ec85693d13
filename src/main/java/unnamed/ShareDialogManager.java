/*
 * Singleton that shows the share grid dialog for one whisper and remembers the activity and
 * whisper that the listeners act on. A new dialog gets the fixed shares list plus click and
 * dismiss listeners. ShareItemClickListener picks from the same list by position, so the list's
 * order ties grid cells to actions. ShareDismissListener clears the dialog field, so the next show
 * builds a fresh dialog.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;

import java.util.ArrayList;

import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.share.activity.ShareBaseActivity;
import sh.whisper.whipser.share.model.Share;
import sh.whisper.whipser.share.model.ShareTo;

public class ShareDialogManager {

    private static ShareDialogManager instance;

    Activity activity;
    Whisper whisper;
    ShareDialog dialog;
    private GridView gridView;
    SaveImageDialog saveDialog;

    /**
     * Creates the instance on the first call, and takes the lock only while the instance is still
     * null.
     */
    public static ShareDialogManager getInstance() {
        if (instance == null) {
            synchronized (ShareDialogManager.class) {
                if (instance == null) {
                    instance = new ShareDialogManager();
                }
            }
        }
        return instance;
    }

    public void show(Activity activity, Whisper whisper) {
        // Overwrites the earlier activity and whisper, so later share or save actions use the
        // latest call's values.
        this.activity = activity;
        this.whisper = whisper;
        showDialog(activity);
    }

    static ArrayList<Share> shares = new ArrayList<Share>();

    static {
        shares.add(new Share(ShareTo.SHARE_TO_WECHAT_FRIEND, R.drawable.ic_wechat, R.string.share_to_wechat_friend));
        shares.add(new Share(ShareTo.SHARE_TO_WECHAT_FRIENDS_ZONE, R.drawable.ic_wechat_moments, R.string.share_to_wechat_friends_zone));
        shares.add(new Share(ShareTo.SHARE_TO_SINA, R.drawable.ic_weibo, R.string.share_to_weibo));
        shares.add(new Share(ShareTo.SHARE_TO_QQ_FRIEND, R.drawable.ic_qq, R.string.share_to_qq));
        shares.add(new Share(ShareTo.SHARE_TO_QQ_FRIEND_ZONE, R.drawable.ic_qqzone, R.string.share_to_qq_zone));
        shares.add(new Share(ShareTo.SAVE_TO_GALLERY, R.drawable.ic_download, R.string.save_to_phone));
    }

    private void showDialog(Context context) {
        // A dialog that is already visible is left as it is, so repeated calls do not stack
        // dialogs.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        } else {
            dialog = new ShareDialog(context, R.style.DialogFullscreen);
            gridView = dialog.getGrid();
            ShareGridAdapter adapter = new ShareGridAdapter(context, shares);
            gridView.setAdapter(adapter);
            bindListeners();
        }
        try {
            // Any exception from show is printed and dropped.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        dialog.setOnDismissListener(new ShareDismissListener(this));
    }

    void launchShareActivity(Class shareClass, ShareTo shareTo) {
        // Does nothing until show has supplied an activity.
        if (activity != null) {
            ShareBaseActivity.startShareActivity(activity, whisper, shareClass, shareTo);
        }
    }

    void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            try {
                // Any exception while closing is swallowed, so callers can pass a dialog in any
                // state.
                dialog.hide();
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }


    final void showSaveDialog() {
        // Relies on show having run first, because it uses the stored activity and whisper. The
        // new dialog replaces any earlier saveDialog.
        saveDialog = new SaveImageDialog(activity, whisper);
        saveDialog.setListener(new SaveImageCallback(this));
        saveDialog.show();
    }

}
