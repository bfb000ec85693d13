/*
 * Supplies a singleton TextOnlyModePresenter built on the application context, so injection points
 * in one graph share the same text-only state.
 */
package sh.whisper.whipser.settings.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;

/**
 * Dependency Module for Settings presenters
 */
@Module(library = true)
public class SettingsPresenterModule {
    @Provides @Singleton
    TextOnlyModePresenter providesTextOnlyModePresenter(){
        return new TextOnlyModePresenter(WApplication.getInstance());
    }
}
