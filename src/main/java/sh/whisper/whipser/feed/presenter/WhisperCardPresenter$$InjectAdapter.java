package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.FlagWhisper;
import sh.whisper.whipser.feed.usecase.WhisperUpdater;

/**
 * Dagger binding for WhisperCardPresenter: injects its members (MembersInjector) and provides new,
 * injected instances (Provider).
 */
public final class WhisperCardPresenter$$InjectAdapter extends Binding<WhisperCardPresenter> implements MembersInjector<WhisperCardPresenter>, Provider<WhisperCardPresenter> {
  /**
   * These fields are set in attach, which must run before get or injectMembers.
   */
  private Binding<WhisperUpdater> updaterBinding;
  private Binding<FlagWhisper> flagWhisperBinding;
  private Binding<WhisperPresenter> whisperPresenterBinding;

  @Override
  public WhisperCardPresenter get() {
    return newInstance();
  }

  @Override
  public void injectMembers(WhisperCardPresenter object) {
    injectFields(object);
  }

  public WhisperCardPresenter$$InjectAdapter() {
    // Provider and members keys; false means it is not a singleton.
    super("sh.whisper.whipser.feed.presenter.WhisperCardPresenter", "members/sh.whisper.whipser.feed.presenter.WhisperCardPresenter", false, WhisperCardPresenter.class);
  }

  /**
   * Requests the bindings this adapter depends on.
   * @see Binding#attach
   */
  @Override
  public void attach(Linker linker) {
    updaterBinding = (Binding<WhisperUpdater>) linker.requestBinding("sh.whisper.whipser.feed.usecase.WhisperUpdater", WhisperCardPresenter.class, getClass().getClassLoader());
    flagWhisperBinding = (Binding<FlagWhisper>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FlagWhisper", WhisperCardPresenter.class, getClass().getClassLoader());
    // Members-only request for the superclass, so WhisperPresenter's and its parents' fields are
    // also injected.
    whisperPresenterBinding = (Binding<WhisperPresenter>) linker.requestBinding("members/sh.whisper.whipser.feed.presenter.WhisperPresenter", WhisperCardPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Supplies the dependencies this Binding has on other bindings.
   * @see Binding#getDependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(updaterBinding);
    injectMembersBindings.add(flagWhisperBinding);
    // Registered as members-injection dependencies only.
    injectMembersBindings.add(whisperPresenterBinding);
  }

  /**
   * Creates a new instance of WhisperCardPresenter and injects its members.
   */
  public WhisperCardPresenter newInstance() {
    // The constructor chain already calls WApplication.inject; the fields written here overwrite
    // any values set earlier.
    WhisperCardPresenter result = new WhisperCardPresenter();
    injectFields(result);
    return result;
  }

  /**
   * Injects the members of the given object using the objects provided by the bindings.
   */
  public void injectFields(WhisperCardPresenter object) {
    object.updaterFactory = updaterBinding.get();
    object.flagWhisper = flagWhisperBinding.get();
    // This class's fields are filled first, then the superclass chain.
    whisperPresenterBinding.injectMembers(object);
  }
}
