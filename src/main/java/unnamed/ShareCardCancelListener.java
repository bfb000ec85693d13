/*
 * On a click, reports cancel to the controller's listener if one is set. Otherwise the click does
 * nothing.
 */
package unnamed;

import android.view.View;

class ShareCardCancelListener implements View.OnClickListener {
    final ShareCardController owner;

    ShareCardCancelListener(ShareCardController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
