/*
 * Sends a tap on the chat toolbar's navigation icon to the activity's own back handling, the same
 * as pressing Back.
 */
package unnamed;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ChatHeaderBinder owner;

    BackClickListener(ChatHeaderBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.onBackPressed();
    }
}
