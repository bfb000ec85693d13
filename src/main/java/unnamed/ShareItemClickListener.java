/*
 * Turns a tap in the share grid into an action on the manager's whisper. The two WECHAT targets
 * open WXEntryActivity, SHARE_TO_SINA opens WBShareActivity, the two QQ targets run a
 * QqShareAction, and SAVE_TO_GALLERY opens the save dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import sh.whisper.whipser.share.activity.WBShareActivity;
import sh.whisper.whipser.share.model.Share;
import sh.whisper.whipser.share.model.ShareTo;
import sh.whisper.whipser.wxapi.WXEntryActivity;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialogManager owner;

    ShareItemClickListener(ShareDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes ShareDialogManager.shares, so it has to match the adapter's order.
        ShareTo shareTo = ShareDialogManager.shares.get(position).shareTo;
        switch (shareTo) {
            case SHARE_TO_WECHAT_FRIEND:
            case SHARE_TO_WECHAT_FRIENDS_ZONE:
                owner.launchShareActivity(WXEntryActivity.class, shareTo);
                break;
            case SHARE_TO_SINA:
                owner.launchShareActivity(WBShareActivity.class, shareTo);
                break;
            case SHARE_TO_QQ_FRIEND:
            case SHARE_TO_QQ_FRIEND_ZONE:
                new QqShareAction(owner.activity, owner.whisper, shareTo).share();
                break;
            case SAVE_TO_GALLERY:
                owner.showSaveDialog();
                break;
        }
        // The share dialog closes after every tap, including the one that opens the save dialog.
        owner.dismissDialog(owner.dialog);
    }
}
