/*
 * Declares the singleton UserStore and UserLocator providers and includes UserClientModule, so
 * UserLocator's client dependency can be satisfied.
 */
package sh.whisper.whipser.user.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.UserStore;

/**
 * UserModule contains user management configuration.
 */
@Module(
        injects = {UserLocator.class},
        includes = {UserClientModule.class}
)
public class UserModule {
    @Provides
    @Singleton
    public UserStore providesStore() {
        // The store gets whatever WApplication.getInstance returns at the first request, and
        // @Singleton keeps that one store from then on.
        return new UserStore(WApplication.getInstance());
    }

    @Provides
    @Singleton
    public UserLocator providesUserLocator() {
        return new UserLocator();
    }
}
