/*
 * Checkbox listener that shows the group name and icon when the box is checked and hides them,
 * keeping their space, when it is not. It never writes state.shareToGroup; ImageEditStep reads the
 * checkbox in onDestroy.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;
import android.widget.CompoundButton;

class ShareCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ImageEditStep owner;

    ShareCheckedListener(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        if (b) {
            owner.groupNameView.setVisibility(View.VISIBLE);
            owner.groupIconView.setVisibility(View.VISIBLE);
        } else {
            owner.groupNameView.setVisibility(View.INVISIBLE);
            owner.groupIconView.setVisibility(View.INVISIBLE);
        }
    }

}
