/*
 * On a click, captures the card and passes it to the listener. No bitmap is made when no listener
 * is set.
 */
package unnamed;

import android.view.View;

class ShareCardSaveListener implements View.OnClickListener {
    final ShareCardController owner;

    ShareCardSaveListener(ShareCardController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onSave(owner.captureCard());
        }
    }
}
