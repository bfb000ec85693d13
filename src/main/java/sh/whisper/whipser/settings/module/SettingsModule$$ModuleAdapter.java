/*
 * Describes SettingsModule to Dagger's runtime without reflection: it names SettingsFragment's
 * members as the injection target, lists the feed, user and settings-presenter modules it pulls
 * in, and creates module instances.
 */
package sh.whisper.whipser.settings.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.feed.module.FeedClientModule;
import sh.whisper.whipser.user.module.UserClientModule;

/**
 * Dagger module adapter for {@link SettingsModule}.
 */
public final class SettingsModule$$ModuleAdapter extends ModuleAdapter<SettingsModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.settings.fragment.SettingsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    FeedClientModule.class,
    UserClientModule.class,
    SettingsPresenterModule.class,
  };

  public SettingsModule$$ModuleAdapter() {
    // The flags mark the module as not overriding, complete and not a library, which are the
    // defaults left by its @Module annotation.
    super(SettingsModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public SettingsModule newModule() {
    return new SettingsModule();
  }
}
