/*
 * Click listener that dismisses the owning share dialog.
 */
package unnamed;

import android.view.View;

class ShareMenuCloseListener implements View.OnClickListener {
    final ShareDialog owner;

    ShareMenuCloseListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
