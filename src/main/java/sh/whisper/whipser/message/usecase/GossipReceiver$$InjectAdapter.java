/*
 * Dagger binding that injects the message store, conversation locator and job manager fields of a
 * GossipReceiver. It has no provide key and no get method, so it never builds receivers, whose
 * constructor needs an EventBus; it only fills the fields of existing ones.
 */
package sh.whisper.whipser.message.usecase;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.message.store.MessageStore;

public final class GossipReceiver$$InjectAdapter extends Binding<GossipReceiver>
    implements MembersInjector<GossipReceiver> {
  private Binding<MessageStore> messageStore;
  private Binding<ConversationLocator> locator;
  private Binding<JobManager> jobManager;

  public GossipReceiver$$InjectAdapter() {
    // The null first argument is the missing provide key, and false marks the binding as not a
    // singleton.
    super(null, "members/sh.whisper.whipser.message.usecase.GossipReceiver", false, GossipReceiver.class);
  }

  @Override
  public void attach(Linker linker) {
    messageStore = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", GossipReceiver.class, getClass().getClassLoader());
    locator = (Binding<ConversationLocator>) linker.requestBinding("sh.whisper.whipser.message.usecase.ConversationLocator", GossipReceiver.class, getClass().getClassLoader());
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", GossipReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(messageStore);
    injectMembersBindings.add(locator);
    injectMembersBindings.add(jobManager);
  }

  @Override
  public void injectMembers(GossipReceiver object) {
    // attach must already have run, since the three bindings are null until it does.
    object.messageStore = messageStore.get();
    object.locator = locator.get();
    object.jobManager = jobManager.get();
  }

}
