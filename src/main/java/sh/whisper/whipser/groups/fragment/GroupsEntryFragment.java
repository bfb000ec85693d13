/*
 * Entry page for groups. Once its view exists it creates a UserGroupPresenter, subscribes a
 * GroupsEntryRefresher to the presenter's "group" topic, and asks it to load the group on every
 * resume. Visibility changes go to the parent fragment through one shared GroupsEntryRunnable.
 */
package sh.whisper.whipser.groups.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.groups.presenter.UserGroupPresenter;

public class GroupsEntryFragment extends BaseFragment {

  UserGroupPresenter presenter;

  BaseFragment parentFragment;

  private Handler mainHandler;

  Runnable pendingRunnable = new GroupsEntryRunnable(this);

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    mainHandler = new Handler(activity.getMainLooper());
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_groups_entry, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter = new UserGroupPresenter();
    presenter.subscribe("group", new GroupsEntryRefresher(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.loadGroup();
  }

  /**
   * Runs the task inline when the fragment already has a view. Otherwise it posts the task to the
   * main looper, so it runs on a later pass of the message loop. This needs mainHandler, which
   * onAttach sets.
   */
  final void runWhenViewReady(final Fragment fragment, final Runnable runnable) {
    if (fragment.getView() != null) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  @Override
  public void onVisibilityChanged(final boolean visible) {
    super.onVisibilityChanged(visible);
    // Without a parent fragment, a visibility change goes no further than the base class.
    if (parentFragment != null) {
      runWhenViewReady(parentFragment, pendingRunnable);
    }
  }
}
