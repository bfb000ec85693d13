/*
 * Handles a back tap for a FeedBrowserFragment: when its fragment manager's back stack is empty,
 * the host activity is finished; otherwise the top back-stack entry is popped.
 */
package sh.whisper.whipser.feed.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FeedBrowserFragment fragment;
    BackClickListener(FeedBrowserFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        if (fragment.getFragmentManager().getBackStackEntryCount() == 0) {
            fragment.getActivity().finish();
        } else {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
