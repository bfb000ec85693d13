/*
 * Registers MoreModule with Dagger: it names NicknamePresenter's members as the only injection
 * entry, includes UserClientModule, declares no static injections, and marks the module complete
 * and not a library; newModule builds the instance.
 */
package sh.whisper.whipser.more.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.user.module.UserClientModule;

public final class MoreModule$$ModuleAdapter extends ModuleAdapter<MoreModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.more.presenter.NicknamePresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      UserClientModule.class
  };

  public MoreModule$$ModuleAdapter() {
    super(MoreModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public MoreModule newModule() {
    return new MoreModule();
  }
}
