/*
 * Dagger member injector for LinkOrphanedMessageJob. attach asks the linker for three bindings:
 * ConversationLocator and MessageStore by class name, plus Job's members key. getDependencies
 * reports all three as member-injection dependencies. injectMembers fills the job's two fields and
 * then hands the object to the Job binding. attach must have run before injectMembers, or the
 * bindings are still null.
 */
package sh.whisper.whipser.message.job;

import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.message.store.MessageStore;
import sh.whisper.whipser.message.usecase.ConversationLocator;

/**
 * A {@code Binding<InjectedClass>} implementation which injects the
 * members of instances of {@code InjectedClass}.
 */
public final class LinkOrphanedMessageJob$$InjectAdapter extends Binding<LinkOrphanedMessageJob> implements MembersInjector<LinkOrphanedMessageJob> {
  private Binding<ConversationLocator> locator;
  private Binding<MessageStore> store;
  private Binding<Job> supertype;

  public LinkOrphanedMessageJob$$InjectAdapter() {
    // No provide key is passed and the binding is not a singleton; this adapter only injects
    // members into jobs that already exist.
    super(null, "members/sh.whisper.whipser.message.job.LinkOrphanedMessageJob", false, LinkOrphanedMessageJob.class);
  }

  @Override
  public void attach(Linker linker) {
    locator = (Binding<ConversationLocator>) linker.requestBinding("sh.whisper.whipser.message.usecase.ConversationLocator", LinkOrphanedMessageJob.class, getClass().getClassLoader());
    store = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", LinkOrphanedMessageJob.class, getClass().getClassLoader());
    // Passing false for mustHaveInjections lets Job have no injectable members of its own.
    supertype = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", LinkOrphanedMessageJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(locator);
    injectMembersBindings.add(store);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LinkOrphanedMessageJob object) {
    object.locator = locator.get();
    object.store = store.get();
    supertype.injectMembers(object);
  }

}
