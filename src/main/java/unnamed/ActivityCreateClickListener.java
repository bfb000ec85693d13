/*
 * Opens the create screen over the whole activity when the button is tapped, starting it from the
 * button's centre, and records the tap in analytics with the current feed type.
 */
package unnamed;

import android.view.View;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.create.fragment.CreateFragment;

class ActivityCreateClickListener implements View.OnClickListener {

    final ActivityCreateBinder binder;

    ActivityCreateClickListener(ActivityCreateBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // This is the centre of the tapped view in window coordinates. A view at (100, 1600)
        // measuring 200 by 120 gives x = 100 + 100 = 200 and y = 1600 + 60 = 1660.
        int[] coords = new int[2];
        v.getLocationInWindow(coords);
        int x = coords[0] + (v.getMeasuredWidth()/2);
        int y = coords[1] + (v.getMeasuredHeight()/2);
        CreateFragment fragment = CreateFragment.newInstance(binder.activity, binder.containerId, x, y, binder.label, binder.group);
        WApplication.getAnalytics().trackCreateButtonClicked(binder.sourceHolder.getFeedType());
        // Adding to android.R.id.content places the screen above the activity's content, and the
        // back-stack entry lets Back remove it.
        binder.activity.getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, binder.tag)
                .addToBackStack(binder.tag)
                .commit();
    }
}
