/*
 * Connects a group row to its GroupPresenter. bind sets a row click that shows a group dialog and
 * a load listener that reports join progress; unbind clears both. After a successful join,
 * JoinProgressListener calls joinWithCallback, and dismissing that dialog leads to the main
 * screen.
 */
package sh.whisper.whipser.guide.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.groups.presenter.GroupPresenter;
import sh.whisper.whipser.groups.presenter.JoinListener;

import unnamed.GroupDialogs;

class GroupJoinBinder extends PresenterBinder {

    final GroupGuideActivity activity;

    Context context;

    private View itemView;

    GroupPresenter presenter;

    public GroupJoinBinder(GroupGuideActivity activity, FragmentActivity context,
                           GroupPresenter presenter, View view) {
        super(presenter);
        this.activity = activity;
        this.context = context;
        itemView = view;
        this.presenter = presenter;
    }

    /**
     * Called by JoinClickListener on a row click; it passes this row's presenter to
     * GroupDialogs.showLeaveGroupDialog.
     */
    final void joinGroup() {
        GroupDialogs.showLeaveGroupDialog(context, presenter);
    }

    /**
     * Dismissing this dialog fades out the guide's intro and opens the main screen through
     * JoinDismissListener.
     */
    final void joinWithCallback() {
        GroupDialogs.showGroupDismissDialog(context, presenter, new JoinDismissListener(this));
    }

    @Override
    public void bind() {
        super.bind();
        itemView.setOnClickListener(new JoinClickListener(this));
        presenter.setLoadListener(new JoinProgressListener(this));
    }

    @Override
    public void unbind() {
        super.unbind();
        itemView.setOnClickListener(null);
        presenter.setLoadListener((JoinListener) null);
    }
}
