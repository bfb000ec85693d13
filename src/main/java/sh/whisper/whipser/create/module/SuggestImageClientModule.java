/*
 * Library Dagger module that includes HttpClientModule and gives each graph a single
 * SuggestImageClient, whose members the graph may also inject.
 */
package sh.whisper.whipser.create.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.create.client.SuggestImageClient;

@Module(
  includes = {
    HttpClientModule.class
  },
  injects = {
    SuggestImageClient.class
  },
  library = true
)
public class SuggestImageClientModule {

    @Singleton
    @Provides
    public SuggestImageClient provideClient() {
        return new SuggestImageClient();
    }
}
