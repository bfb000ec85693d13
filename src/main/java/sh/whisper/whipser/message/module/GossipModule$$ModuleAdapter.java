/*
 * Dagger adapter for GossipModule. It lists GossipReceiver as injectable and pulls in the store,
 * job manager and conversation locator modules. It registers a single provides binding for
 * GossipReceiver.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.JobManagerModule;

public final class GossipModule$$ModuleAdapter extends ModuleAdapter<GossipModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.message.usecase.GossipReceiver", };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
      MessageStoreModule.class,
      JobManagerModule.class,
      ConversationLocatorModule.class,
  };

  public GossipModule$$ModuleAdapter() {
    // complete and library are both true and overrides is false, matching GossipModule's
    // annotation.
    super(GossipModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, GossipModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.GossipReceiver", new GossipReceiverBinding(module));
  }

  @Override public GossipModule newModule() {
    return new GossipModule();
  }
}
