/*
 * Combines three inputs into one visibility flag: resumed, set in onResume and onPause; the
 * pager's user-visible hint; and pageVisible from the host page. Every input change calls
 * updateVisibility. That method recomputes the flag and reports only real transitions, first to
 * onVisibilityChanged and then to the callback.
 */
package sh.whisper.whipser.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import sh.whisper.whipser.common.activity.BaseFragmentActivity;

/**
 * Base of the app's fragments. A fragment counts as visible to the user while it is resumed, its
 * pager shows it and its host page is shown; each change of that is reported to
 * onVisibilityChanged and to the visibility callback.
 */
public class BaseFragment extends Fragment {

    private boolean resumed;
    /**
     * Starts true, so a fragment that no page ever hides depends only on being resumed and on the
     * hint.
     */
    private boolean pageVisible = true;
    private boolean userVisible;
    private VisibilityCallback visibilityCallback;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    /**
     * Called by the page holding this fragment when the page is shown or hidden.
     */
    public void setPageVisible(boolean visible) {
        pageVisible = visible;
        updateVisibility();
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    private void updateVisibility() {
        boolean visible = resumed && pageVisible && getUserVisibleHint();
        // Only transitions are reported: for example, a hint change while paused fires nothing,
        // since the flag stays false.
        if (visible != userVisible) {
            userVisible = visible;
            onVisibilityChanged(visible);
            if (visibilityCallback != null) {
                visibilityCallback.onVisibilityChanged(visible);
            }
        }
    }

    /**
     * A hook for subclasses. It runs before the VisibilityCallback sees the same value.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    public void setVisibilityCallback(VisibilityCallback callback) {
        this.visibilityCallback = callback;
    }

    /**
     * Returns true when the fragment consumed the back press.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public void startFragmentActivityForResult(Class<? extends BaseFragmentActivity> activityClass, int requestCode, Bundle fragmentArguments) {
        // The result comes back to this fragment's onActivityResult with requestCode.
        startActivityForResult(BaseFragmentActivity.createIntent(getActivity(), activityClass, fragmentArguments), requestCode);
    }
}
