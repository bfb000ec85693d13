/*
 * Declares the Dagger graph for the settings screen, which injects SettingsFragment using bindings
 * from the feed, user and settings-presenter modules.
 */
package sh.whisper.whipser.settings.module;

import dagger.Module;

import sh.whisper.whipser.feed.module.FeedClientModule;
import sh.whisper.whipser.settings.fragment.SettingsFragment;
import sh.whisper.whipser.user.module.UserClientModule;

@Module(
        injects = { SettingsFragment.class },
        includes = { FeedClientModule.class, UserClientModule.class, SettingsPresenterModule.class})
public class SettingsModule {
}
