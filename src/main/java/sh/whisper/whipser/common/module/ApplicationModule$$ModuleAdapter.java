/*
 * Describes ApplicationModule to Dagger's runtime graph: which classes it injects, which modules
 * it pulls in and how to instantiate it. It contributes no provides bindings of its own.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.groups.module.GroupsUseCaseModule;
import sh.whisper.whipser.message.module.GossipModule;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.user.module.UserModule;

public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.WApplication", "members/sh.whisper.whipser.ServiceStarter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * These classes must match the includes list on ApplicationModule's annotation, so that the same
   * six modules are pulled into the graph.
   */
  private static final Class<?>[] INCLUDES = { JobManagerModule.class, LocationModule.class, GossipModule.class, PublisherModule.class, GroupsUseCaseModule.class, UserModule.class, };

  @Override public ApplicationModule newModule() {
    return new ApplicationModule();
  }

  public ApplicationModule$$ModuleAdapter() {
    // Arguments in order: module class, injectable keys, static injections, overrides false,
    // includes, complete true, library false.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
}
