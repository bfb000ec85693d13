/*
 * Provides a single shared instance of each of the user's two feed clients, and includes
 * HttpClientModule so that whatever those clients inject can be resolved.
 */
package sh.whisper.whipser.mine.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.mine.client.MyHeartsFeedClient;
import sh.whisper.whipser.mine.client.MyWhispersFeedClient;

/**
 * library = true means Dagger does not report an error if some of these bindings go unused in a
 * graph.
 */
@Module(library = true, injects = {
    MyHeartsFeedClient.class, MyWhispersFeedClient.class
}, includes = HttpClientModule.class)
public class MineClientModule {

  // @Singleton means the graph calls this method at most once and reuses the client it returns.
  @Provides @Singleton public MyHeartsFeedClient providesMyHeartsFeedClient() {
    return new MyHeartsFeedClient();
  }

  @Provides @Singleton public MyWhispersFeedClient providesMyWhispersClient() {
    return new MyWhispersFeedClient();
  }
}
