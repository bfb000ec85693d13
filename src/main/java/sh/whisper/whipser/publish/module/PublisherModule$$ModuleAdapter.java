/*
 * Describes PublisherModule to Dagger. The module has no injects, static injections or includes.
 * It contributes four provider bindings, one per publisher type, each keyed by its fully qualified
 * class name and backed by a binding that calls the matching provides method on the given module.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PublisherModule$$ModuleAdapter extends ModuleAdapter<PublisherModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public PublisherModule$$ModuleAdapter() {
    // The false means it overrides nothing. The two true values mark it complete and a library,
    // matching @Module(library = true), so publishers nobody requests are not flagged.
    super(PublisherModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public PublisherModule newModule() {
    return new PublisherModule();
  }

  @Override
  public void getBindings(BindingsGroup map, PublisherModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.publish.usecase.FlagPublisher", new FlagPublisherBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.publish.usecase.HeartPublisher", new HeartPublisherBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.publish.usecase.ReplyPublisher", new ReplyPublisherBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.publish.usecase.WhisperPublisher", new WhisperPublisherBinding(module));
  }
}
