/*
 * Fragment counterpart of the activity create binder: it keeps the hosting fragment and the
 * create-screen parameters. bind installs a FragmentCreateClickListener on the button, and unbind
 * clears it. It carries no tag, because its listener always uses "create".
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.groups.model.Group;

class FragmentCreateBinder implements Binder {

    final CreateButtonBinder owner;
    final View view;
    final Fragment fragment;
    final int containerId;
    final String label;
    final Group group;
    final FeedSourceHolder sourceHolder;

    FragmentCreateBinder(CreateButtonBinder owner, View view, Fragment fragment,
                         int containerId, String label, Group group, FeedSourceHolder sourceHolder) {
        this.owner = owner;
        this.view = view;
        this.fragment = fragment;
        this.containerId = containerId;
        this.label = label;
        this.group = group;
        this.sourceHolder = sourceHolder;
    }

    @Override
    public void bind() {
        view.setOnClickListener(new FragmentCreateClickListener(this));
    }

    @Override
    public void unbind() {
        view.setOnClickListener(null);
    }
}
