/*
 * Dagger binding that creates and fills SettingsFragment. attach asks the linker for bindings of
 * the user client, the whisper client, the text-only presenter and BaseFragment's members.
 * getDependencies reports these four. get builds a fragment with the no-arg constructor and
 * injects it. attach must run before get or injectMembers, because the bindings stay null until
 * then.
 */
package sh.whisper.whipser.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;
import sh.whisper.whipser.user.client.UserClient;

public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
  private Binding<UserClient> mClient;
  private Binding<WhisperClient> mWhisperClient;
  private Binding<TextOnlyModePresenter> mTextOnlyModePresenter;
  private Binding<BaseFragment> supertype;

  public SettingsFragment$$InjectAdapter() {
    // The first key names the provider binding and the second the members binding. NOT_SINGLETON
    // makes each get call build a new fragment.
    super("sh.whisper.whipser.settings.fragment.SettingsFragment", "members/sh.whisper.whipser.settings.fragment.SettingsFragment", NOT_SINGLETON, SettingsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mClient = (Binding<UserClient>) linker.requestBinding("sh.whisper.whipser.user.client.UserClient", SettingsFragment.class, getClass().getClassLoader());
    mWhisperClient = (Binding<WhisperClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperClient", SettingsFragment.class, getClass().getClassLoader());
    mTextOnlyModePresenter = (Binding<TextOnlyModePresenter>) linker.requestBinding("sh.whisper.whipser.settings.presenter.TextOnlyModePresenter", SettingsFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/sh.whisper.whipser.common.fragment.BaseFragment", SettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into the get set, since building the fragment
    // needs no constructor arguments.
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mWhisperClient);
    injectMembersBindings.add(mTextOnlyModePresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsFragment get() {
    SettingsFragment result = new SettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsFragment object) {
    // Fills the three annotated fields first, then lets the BaseFragment binding inject the fields
    // that the superclass declares.
    object.mClient = mClient.get();
    object.mWhisperClient = mWhisperClient.get();
    object.mTextOnlyModePresenter = mTextOnlyModePresenter.get();
    supertype.injectMembers(object);
  }
}
