/*
 * Opens one whisper in a screen hosted by a FeedBrowserFragment, either from inside the app or
 * from a push notification. In-app callers use start, which passes a ready argument bundle to
 * launchActivity. Notification callers get an Intent from createIntent, and setupFragmentArguments
 * later repacks its plain extras into the same fragment arguments. Every touch on the screen is
 * also shown to a swipe gesture controller before normal dispatch.
 */
package sh.whisper.whipser.feed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.activity.BaseFragmentActivity;
import sh.whisper.whipser.feed.fragment.FeedBrowserFragment;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.push.model.PushType;

import unnamed.FeedType;
import unnamed.PageRef;
import unnamed.PushNotificationType;
import unnamed.SwipeGestureController;

public class FeedBrowserActivity extends BaseFragmentActivity {

    public static void start(BaseActivity activity, Whisper whisper, PageRef source) {
        Bundle args = new Bundle();
        args.putParcelable(FeedBrowserFragment.ITEM_ARGUMENT_KEY, whisper);
        args.putParcelable(FeedBrowserFragment.SOURCE_ARGUMENT_KEY, source);
        activity.launchActivity(FeedBrowserActivity.class, args);
    }

    /**
     * Wraps the bare id in a new Whisper before opening it. The conversation event is tracked only
     * when the source page is a chat feed, and only after the launch request.
     */
    public static void startWithWid(BaseActivity activity, String wid, PageRef source) {
        start(activity, new Whisper(wid), source);
        if (source.feedType == FeedType.Chat) {
            WApplication.getAnalytics().trackConversationShowWhisper();
        }
    }

    public static Intent createIntent(Context context, String wid, long notificationId, PushType type) {
        Intent ret = new Intent(context, FeedBrowserActivity.class);
        ret.putExtra("wid", wid);
        ret.putExtra("notificationId", notificationId);
        // The page reference comes from two conversions, push type to notification type to
        // PageRef, and travels as a parcelable extra.
        ret.putExtra("source", PageRef.fromPushType(PushNotificationType.fromPushType(type)));
        return ret;
    }

    // Builds the fragment arguments from the extras put in by createIntent.
    @Override
    protected void setupFragmentArguments(Fragment fragment, Intent intent) {
        // Bundles built by start pass through the base class unchanged; otherwise the extras from
        // createIntent are repacked under the fragment's keys.
        if (hasFragmentArguments(intent)) {
            super.setupFragmentArguments(fragment, intent);
        } else {
            String wid = intent.getStringExtra("wid");
            Bundle args = new Bundle();
            Whisper whisper = new Whisper(wid);
            args.putParcelable(FeedBrowserFragment.SOURCE_ARGUMENT_KEY, intent.getParcelableExtra("source"));
            args.putParcelable(FeedBrowserFragment.ITEM_ARGUMENT_KEY, whisper);
            // A missing extra reads as -1, so only positive ids reach the fragment; 0 and -1 both
            // leave the key out.
            long id = intent.getLongExtra("notificationId", -1L);
            if (id > 0) {
                args.putLong(FeedBrowserFragment.NOTIFICATION_ID_ARGUMENT_KEY, id);
            }
            fragment.setArguments(args);
        }
    }

    @Override
    public Fragment createFragment() {
        return new FeedBrowserFragment();
    }

    private SwipeGestureController touchHandler;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Created lazily on the first touch event and reused afterwards.
        if (touchHandler == null) {
            touchHandler = new SwipeGestureController(this);
        }
        // The controller's result is ignored, so it sees every event but never stops normal
        // dispatch.
        touchHandler.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
