/*
 * Declares how UserClient is built for injection: one singleton provider, in a library module that
 * pulls in HttpClientModule and lists UserClient as an injection target.
 */
package sh.whisper.whipser.user.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.user.client.UserClient;

/**
 * UserClientModule contains user-related http client configuration.
 */
@Module(
        library = true,
        includes = HttpClientModule.class,
        injects = {UserClient.class}
)
public class UserClientModule {

    @Provides @Singleton
    public UserClient providesClient() {
        return new UserClient();
    }

}
