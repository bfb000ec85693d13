/*
 * Shows a splash screen with the action bar hidden, loads the current user once the window is
 * attached, then hands off to the feed or the guide. The load result reaches SplashUserCallback on
 * the UI thread, and that callback calls launch. launch either runs a NavigateRunnable at once or
 * posts it on the decor view with a delay. Back presses are ignored while this is pending.
 */
package sh.whisper.whipser.splash.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.BitmapRecycler;
import unnamed.LoggingTransformer;
import unnamed.Logger;
import unnamed.Result;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar can return null when the theme has no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onAttachedToWindow() {
        loadCurrentUser();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The window background is detached from the decor view before it is handed to
        // BitmapRecycler, so the view no longer holds that drawable.
        View contentView = getWindow().getDecorView();
        Drawable background = contentView.getBackground();
        contentView.setBackgroundDrawable(null);
        BitmapRecycler.recycle(background);
    }

    /**
     * SplashUserCallback calls this on a failed load; the body is empty, so no launch follows.
     */
    final void onUserLoadFailed() {

    }

    final void launch(LaunchTarget target, long delay) {
        Logger.debug(SplashActivity.class.getName(), String.format("launch with %s, %d", target, delay));
        NavigateRunnable runnable = new NavigateRunnable(this, target);
        // A zero or negative delay runs the navigation at once on the calling thread; for example,
        // a load taking 1200 ms gives 1000 - 1200 = -200. Otherwise the runnable is posted to run
        // after delay ms.
        if (delay <= 0) {
            runnable.run();
        } else {
            View contentView = getWindow().getDecorView();
            contentView.postDelayed(runnable, delay);
        }
    }

    /**
     * Only starts and fades; NavigateRunnable calls finish afterwards.
     */
    final void startActivityWithFade(Class<? extends Activity> activityCls) {
        startActivity(new Intent(this, activityCls));
        overridePendingTransition(R.anim.wts_fade_in, R.anim.wts_fade_out);
    }

    private void loadCurrentUser() {
        // The start time lets SplashUserCallback pad the total splash time to about one second.
        final long startTime = System.currentTimeMillis();

        // The callback runs on UI_THREAD_EXECUTOR because it calls activity methods; the last step
        // passes the chain to a logging step under the given key.
        getCurrentUserTask()
                .continueWith(new SplashUserCallback(this, startTime), Result.UI_THREAD_EXECUTOR)
                .continueWithTask(LoggingTransformer.<Void>forVoidKey("SplashActivity.nextActivity"));
    }

    private Result<User> getCurrentUserTask() {
        UserLocator locator = UserLocator.getInstance();
        return locator.createUserObservable();
    }
}
