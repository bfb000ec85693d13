/*
 * Dagger adapter for PushModule. It declares PushRegistrationClient as the module's one
 * member-injection target, lists HttpClientModule as an included module, and makes a new
 * PushModule on each newModule call.
 */
package sh.whisper.whipser.push.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;

public final class PushModule$$ModuleAdapter extends ModuleAdapter<PushModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.push.client.PushRegistrationClient", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      HttpClientModule.class,
  };

  public PushModule$$ModuleAdapter() {
    super(PushModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public PushModule newModule() {
    return new PushModule();
  }
}
