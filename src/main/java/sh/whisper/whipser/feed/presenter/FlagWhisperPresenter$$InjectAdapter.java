/*
 * Lets the object graph both create and inject FlagWhisperPresenter. attach resolves the
 * FlagWhisper binding and BasePresenter's members binding, and getDependencies reports them. get
 * builds a presenter with its no-argument constructor and passes it through injectMembers, which
 * sets flagWhisper and then lets the BasePresenter binding inject superclass fields. attach must
 * have run before get or injectMembers, as the bindings are null until then.
 */
package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.usecase.FlagWhisper;

/**
 * Code to inject dependencies into the flag whisper presenter
 * @see sh.whisper.whipser.feed.presenter.FlagWhisperPresenter
 */
public final class FlagWhisperPresenter$$InjectAdapter extends Binding<FlagWhisperPresenter> implements Provider<FlagWhisperPresenter>, MembersInjector<FlagWhisperPresenter> {
  private Binding<FlagWhisper> flagWhisper;
  private Binding<BasePresenter> supertype;

  public FlagWhisperPresenter$$InjectAdapter() {
    // Unlike the other presenter adapters here, the provide key is set, so FlagWhisperPresenter
    // can be requested by type as well as injected into.
    super("sh.whisper.whipser.feed.presenter.FlagWhisperPresenter", "members/sh.whisper.whipser.feed.presenter.FlagWhisperPresenter", false, FlagWhisperPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    flagWhisper = (Binding<FlagWhisper>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FlagWhisper", FlagWhisperPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", FlagWhisperPresenter.class, getClass().getClassLoader(), /* mustHaveInjections=*/ false, /* library=*/ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(flagWhisper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FlagWhisperPresenter get() {
    // The constructor itself calls WApplication.inject, and injectMembers then sets the fields
    // again.
    FlagWhisperPresenter result = new FlagWhisperPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FlagWhisperPresenter object) {
    object.flagWhisper = flagWhisper.get();
    supertype.injectMembers(object);
  }

}
