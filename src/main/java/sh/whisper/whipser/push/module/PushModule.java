/*
 * Dagger module that lets PushRegistrationClient be injected, and brings in HttpClientModule's
 * bindings.
 */
package sh.whisper.whipser.push.module;

import dagger.Module;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.push.client.PushRegistrationClient;

@Module(
    includes = {
        HttpClientModule.class
    },
    injects = {
        PushRegistrationClient.class
    }
)
public class PushModule {
}
