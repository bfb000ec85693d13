package sh.whisper.whipser.feed.presenter;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.BasePresenter;

/**
 * Dagger binding for WhisperTrackerPresenter: injects its members (MembersInjector) and provides new,
 * injected instances (Provider).
 */
public final class WhisperTrackerPresenter$$InjectAdapter extends Binding<WhisperTrackerPresenter> implements MembersInjector<WhisperTrackerPresenter>, Provider<WhisperTrackerPresenter> {
  /**
   * Filled in attach, which must run before injection.
   */
  private Binding<JobManager> jobManagerBinding;
  private Binding<BasePresenter> basePresenterBinding;

  @Override
  public WhisperTrackerPresenter get() {
    return newInstance();
  }

  @Override
  public void injectMembers(WhisperTrackerPresenter object) {
    injectFields(object);
  }

  public WhisperTrackerPresenter$$InjectAdapter() {
    // Provider and members keys; false means not a singleton.
    super("sh.whisper.whipser.feed.presenter.WhisperTrackerPresenter", "members/sh.whisper.whipser.feed.presenter.WhisperTrackerPresenter", false, WhisperTrackerPresenter.class);
  }

  /**
   * Requests the bindings this adapter depends on.
   * @see Binding#attach
   */
  @Override
  public void attach(Linker linker) {
    jobManagerBinding = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", WhisperTrackerPresenter.class, getClass().getClassLoader());
    // Members-only request so BasePresenter's fields are also injected.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", WhisperTrackerPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Supplies the dependencies this Binding has on other bindings.
   * @see Binding#getDependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(jobManagerBinding);
    // Both are used only for members injection.
    injectMembersBindings.add(basePresenterBinding);
  }

  /**
   * Creates a new instance of WhisperTrackerPresenter and injects its members.
   */
  public WhisperTrackerPresenter newInstance() {
    // The constructor also calls WApplication.inject; the value from the binding is the one
    // written last.
    WhisperTrackerPresenter result = new WhisperTrackerPresenter();
    injectFields(result);
    return result;
  }

  /**
   * Injects the members of the given object using the objects provided by the bindings.
   */
  public void injectFields(WhisperTrackerPresenter object) {
    object.jobManager = jobManagerBinding.get();
    // The own field comes first, then the superclass members.
    basePresenterBinding.injectMembers(object);
  }
}
