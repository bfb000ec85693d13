/*
 * Singleton library binding keyed by GossipReceiver's class name. Each get calls
 * GossipModule.provideGossipReceiver, which creates a new receiver, so one instance per graph
 * depends on the singleton flag.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.GossipReceiver;

public final class GossipReceiverBinding extends ProvidesBinding<GossipReceiver> implements Provider<GossipReceiver> {
  private final GossipModule module;

  public GossipReceiverBinding(GossipModule module) {
    super("sh.whisper.whipser.message.usecase.GossipReceiver", true, "sh.whisper.whipser.message.module.GossipModule", "provideGossipReceiver");
    this.module = module;
    setLibrary(true);
  }

  @Override public GossipReceiver get() {
    return module.provideGossipReceiver();
  }
}
