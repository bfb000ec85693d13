/*
 * Makes a group's name view clickable while bound. bind installs a GroupNameClickListener after
 * the base presenter binding, and unbind removes it before the base unbinding, reversing that
 * order. The click listener reads fragment, group presenter and join mode from the package-private
 * fields.
 */
package sh.whisper.whipser.groups.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

class GroupNameClickBinder extends PresenterBinder {
    final GroupHeaderBinder header;
    final TextView view;
    final BaseFragment fragment;
    final GroupPresenter presenter;
    /**
     * The join button mode handed to the group screen that a click opens.
     */
    final JoinButtonMode listener;

    /**
     * presenter feeds the base binder; groupPresenter is kept for the click.
     */
    GroupNameClickBinder(GroupHeaderBinder header, BasePresenter presenter, TextView view, BaseFragment fragment, GroupPresenter groupPresenter, JoinButtonMode listener) {
        super(presenter);
        this.header = header;
        this.view = view;
        this.fragment = fragment;
        this.presenter = groupPresenter;
        this.listener = listener;
    }

    @Override
    public void bind() {
        super.bind();
        view.setOnClickListener(new GroupNameClickListener(this));
    }

    @Override
    public void unbind() {
        view.setOnClickListener(null);
        super.unbind();
    }
}
