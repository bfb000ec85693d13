/*
 * Connects a create button inside an activity to a click handler, and holds every value that
 * handler reads when the button is pressed. bind installs a fresh ActivityCreateClickListener on
 * the view, and unbind clears it, so clicks do nothing between unbind and the next bind.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.groups.model.Group;

class ActivityCreateBinder implements Binder {

    final CreateButtonBinder owner;
    final View view;
    final FragmentActivity activity;
    final int containerId;
    final String label;
    final Group group;
    final FeedSourceHolder sourceHolder;
    /**
     * Used both as the fragment tag and as the back-stack entry name when the create screen is
     * added.
     */
    final String tag;

    ActivityCreateBinder(CreateButtonBinder owner, View view, FragmentActivity activity,
                        int containerId, String label, Group group, FeedSourceHolder sourceHolder, String tag) {
        this.owner = owner;
        this.view = view;
        this.activity = activity;
        this.containerId = containerId;
        this.label = label;
        this.group = group;
        this.sourceHolder = sourceHolder;
        this.tag = tag;
    }

    @Override
    public void bind() {
        view.setOnClickListener(new ActivityCreateClickListener(this));
    }

    @Override
    public void unbind() {
        view.setOnClickListener(null);
    }
}
