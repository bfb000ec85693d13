/*
 * Runs the first-use guide on the main feed only when UserGuide says it should be shown; otherwise
 * no child binder is added and nothing happens. When shown, the guide appears once the feed has
 * items. showGuide sets it up in the fragment's root view, and after 1000 ms on the main-thread
 * handler, GuideSetupRunnable starts polling for the anchor so it can advance the guide.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.main.fragment.MainFragment;
import sh.whisper.whipser.main.fragment.UserGuide;

public class UserGuideBinder extends CompositeBinder {

    /**
     * Main-looper handler, shared with GuideSetupRunnable for its retries.
     */
    Handler handler;

    public UserGuideBinder(MainFragment fragment, FeedPresenter presenter) {
        handler = new Handler(Looper.getMainLooper());
        UserGuide userGuide = new UserGuide(fragment.getActivity());
        if(userGuide.shouldShow()) {
            add(new GuidePresenterBinder(this, presenter, presenter, fragment, userGuide));
        }
    }

    final void showGuide(MainFragment fragment, UserGuide userGuide) {
        // The fragment's root view must exist and be a ViewGroup for this cast.
        userGuide.setup((ViewGroup) fragment.getView());
        handler.postDelayed(new GuideSetupRunnable(this, fragment, userGuide), 1000);
    }
}
