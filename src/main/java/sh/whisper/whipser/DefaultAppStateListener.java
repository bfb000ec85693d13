/*
 * Reports an app-opened analytics event, with the stored user's gender and text-only setting, each
 * time WApplication signals foreground; background signals are ignored.
 */
package sh.whisper.whipser;

import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.SettingsPrefs;

final class DefaultAppStateListener implements AppStateListener {

    @Override
    public void onForeground() {
        User user = UserLocator.getInstance().getUser();
        // No event is sent before a user is stored.
        if (user != null) {
            WApplication.getAnalytics().trackAppOpened(user.gender, SettingsPrefs.getTextOnly(WApplication.getInstance()));
        }
    }

    @Override
    public void onBackground() {

    }
}
