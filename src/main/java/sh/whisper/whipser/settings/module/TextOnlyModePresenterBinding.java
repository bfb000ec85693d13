/*
 * Adapts SettingsPresenterModule's provider method into a Dagger binding: the constructor records
 * the key, the singleton flag, the module and the method name, and get() delegates to the module
 * on each call.
 */
package sh.whisper.whipser.settings.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;

/**
 * A binding representation of a method that defines a Dagger provider.
 * @see dagger.Provides
 */
public final class TextOnlyModePresenterBinding extends ProvidesBinding<TextOnlyModePresenter> implements Provider<TextOnlyModePresenter> {
  private final SettingsPresenterModule module;

  public TextOnlyModePresenterBinding(SettingsPresenterModule module) {
    super("sh.whisper.whipser.settings.presenter.TextOnlyModePresenter", true, "sh.whisper.whipser.settings.module.SettingsPresenterModule", "providesTextOnlyModePresenter");
    this.module = module;
    // Marked as library to match the module's own flag.
    setLibrary(true);
  }

  @Override public TextOnlyModePresenter get() {
    return module.providesTextOnlyModePresenter();
  }
}
