/*
 * Binds a GroupPresenter and, while bound, installs a GroupJoinListener as its load listener so
 * join progress and outcome reach the user. That listener reads activity, resources and presenter
 * from this binder. GroupToolbarBinder extends it with the toolbar menu.
 */
package sh.whisper.whipser.groups.binder;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

public class GroupPresenterBinder extends PresenterBinder {
    protected final GroupPresenter presenter;

    final Resources resources;
    FragmentActivity activity;

    public GroupPresenterBinder(FragmentActivity activity, GroupPresenter presenter, View view) {
        super(presenter);
        this.presenter = presenter;
        this.resources = view.getResources();
        this.activity = activity;
    }

    @Override
    public void bind() {
        super.bind();
        presenter.setLoadListener(new GroupJoinListener(this));
    }

    @Override
    public void unbind() {
        // Removed before the base unbind, the reverse of the order in bind.
        presenter.setLoadListener(null);
        super.unbind();
    }
}
