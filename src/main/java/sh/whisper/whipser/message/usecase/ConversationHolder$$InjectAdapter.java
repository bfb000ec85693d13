/*
 * Dagger binding that only injects a ConversationHolder's locator field; it never constructs
 * holders, whose constructor needs a ChatModel.
 */
package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ConversationHolder$$InjectAdapter extends Binding<ConversationHolder>
    implements MembersInjector<ConversationHolder> {
  private Binding<ConversationLocator> locator;

  public ConversationHolder$$InjectAdapter() {
    // The null provide key means this binding supplies no instances, and false marks it as not a
    // singleton.
    super(null, "members/sh.whisper.whipser.message.usecase.ConversationHolder", false, ConversationHolder.class);
  }

  @Override
  public void attach(Linker linker) {
    locator = (Binding<ConversationLocator>) linker.requestBinding("sh.whisper.whipser.message.usecase.ConversationLocator", ConversationHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(locator);
  }

  @Override
  public void injectMembers(ConversationHolder object) {
    // attach must run first, because until then locator is null and this call fails.
    object.locator = locator.get();
  }

}
