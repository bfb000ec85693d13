/*
 * Wires a create button to open the create screen, choosing the activity-based or the
 * fragment-based child binder by constructor. Each constructor adds exactly one child binder. The
 * activity form uses the caller's tag for the fragment transaction, while the fragment form always
 * uses "create". The shortest constructor passes a null label and a null group.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.groups.model.Group;

public class CreateButtonBinder extends CompositeBinder {


    public CreateButtonBinder(FragmentActivity activity, String tag, View button, int containerId,
                              String placeHolder, Group group, FeedSourceHolder sourceHolder) {
        add(new ActivityCreateBinder(this, button, activity, containerId, placeHolder, group, sourceHolder, tag));
    }

    public CreateButtonBinder(Fragment fragment, View button, int containerId,
                              String placeHolder, Group group, FeedSourceHolder sourceHolder) {
        add(new FragmentCreateBinder(this, button, fragment, containerId, placeHolder, group, sourceHolder));
    }

    public CreateButtonBinder(Fragment fragment, View button, int containerId,
                              FeedSourceHolder sourceHolder) {
        this(fragment, button, containerId, null, null, sourceHolder);
    }
}
