/*
 * Opens the create screen from a button inside a fragment, passing that fragment to
 * CreateFragment.newInstance, and starts the screen from the button's centre.
 */
package unnamed;

import android.view.View;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.create.fragment.CreateFragment;

class FragmentCreateClickListener implements View.OnClickListener {

    final FragmentCreateBinder binder;

    FragmentCreateClickListener(FragmentCreateBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // This is the centre in window coordinates: a view at (40, 900) sized 100 by 100 gives
        // (90, 950).
        int[] coords = new int[2];
        v.getLocationInWindow(coords);
        int x = coords[0] + (v.getMeasuredWidth()/2);
        int y = coords[1] + (v.getMeasuredHeight()/2);
        // getActivity() is dereferenced here and below, so the fragment must be attached to its
        // activity when the button is tapped.
        CreateFragment createFragment = CreateFragment.newInstance(binder.fragment.getActivity(), binder.fragment, binder.containerId, x, y, binder.label, binder.group);
        WApplication.getAnalytics().trackCreateButtonClicked(binder.sourceHolder.getFeedType());

        // The fixed tag "create" names both the fragment and its back-stack entry, so Back removes
        // it.
        binder.fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, createFragment, "create")
                .addToBackStack("create")
                .commit();
    }
}
