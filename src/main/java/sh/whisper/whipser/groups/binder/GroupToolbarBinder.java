/*
 * Extends the group binding with a toolbar whose menu clicks, while bound, open the leave-group
 * dialog.
 */
package sh.whisper.whipser.groups.binder;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import sh.whisper.whipser.groups.presenter.GroupPresenter;

public class GroupToolbarBinder extends GroupPresenterBinder {
    Fragment fragment;
    private Toolbar toolbar;

    public GroupToolbarBinder(GroupPresenter presenter, View view, Fragment fragment) {
        // The activity comes from the fragment here, so the fragment must already be attached; the
        // view must be a Toolbar for the cast below.
        super(fragment.getActivity(), presenter, view);
        this.toolbar = (Toolbar) view;
        this.fragment = fragment;
    }

    @Override
    public void bind() {
        super.bind();
        toolbar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this));
    }

    @Override
    public void unbind() {
        toolbar.setOnMenuItemClickListener(null);
        super.unbind();
    }
}
