package sh.whisper.whipser.mine.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.mine.client.MyHeartsFeedClient;

/**
 * Singleton binding for the {@link MyHeartsFeedClient} provider method of {@link MineClientModule}.
 */
public final class MyHeartsFeedClientBinding extends ProvidesBinding<MyHeartsFeedClient> implements Provider<MyHeartsFeedClient> {
  private final MineClientModule module;

  public MyHeartsFeedClientBinding(MineClientModule module) {
    // The true flag makes this binding a singleton, and the last two strings name the module and
    // method for error messages.
    super("sh.whisper.whipser.mine.client.MyHeartsFeedClient", true, "sh.whisper.whipser.mine.module.MineClientModule", "providesMyHeartsFeedClient");
    this.module = module;
    // Matches the library flag on MineClientModule so an unused binding is not an error.
    setLibrary(true);
  }

  /**
    * Used internally to obtain instances for this binding/provider.
    * There are no dependencies to provide.
    */
  @Override
  public MyHeartsFeedClient get() {
    // No dependencies are needed; the module method builds the client directly.
    return provideFeedClient();
  }

  public MyHeartsFeedClient provideFeedClient() {
    return module.providesMyHeartsFeedClient();
  }
}
