/*
 * Tells the entry fragment's parent page whether the entry fragment is currently visible to the
 * user.
 */
package sh.whisper.whipser.groups.fragment;

class GroupsEntryRunnable implements Runnable {

  final GroupsEntryFragment fragment;

  GroupsEntryRunnable(final GroupsEntryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.parentFragment.setPageVisible(fragment.isUserVisible());
  }
}
