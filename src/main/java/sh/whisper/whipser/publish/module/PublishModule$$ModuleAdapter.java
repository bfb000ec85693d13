/*
 * Describes PublishModule to Dagger at runtime, covering the classes it may members-inject, the
 * modules it includes and its three providers. getBindings registers PublishImageClient,
 * PublishClient and ImageManager, each under its fully qualified class name, through a binding
 * that calls back into the given module instance. INJECTS and INCLUDES here must list the same
 * classes as the @Module annotation on PublishModule.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.common.module.ImageModule;
import sh.whisper.whipser.common.module.JobManagerModule;
import sh.whisper.whipser.feed.module.FeedClientModule;
import sh.whisper.whipser.feed.module.FeedStoreModule;
import sh.whisper.whipser.feed.module.FlagModule;

public final class PublishModule$$ModuleAdapter extends ModuleAdapter<PublishModule> {
  /**
   * The members/ prefix keys members injection for each class, letting the graph fill fields of
   * objects it did not construct.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.publish.usecase.ReplyPublisher", "members/sh.whisper.whipser.publish.usecase.FlagPublisher", "members/sh.whisper.whipser.publish.usecase.HeartPublisher", "members/sh.whisper.whipser.publish.usecase.WhisperPublisher", "members/sh.whisper.whipser.publish.job.PublishWhisperJob", "members/sh.whisper.whipser.publish.job.PublishHeartJob", "members/sh.whisper.whipser.publish.job.PublishFlagJob", "members/sh.whisper.whipser.publish.usecase.ImageManager", "members/sh.whisper.whipser.publish.client.PublishClient", "members/sh.whisper.whipser.publish.client.PublishImageClient" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Bindings from these modules, including PublishLib's PublishStore, are installed alongside this
   * module's own.
   */
  private static final Class<?>[] INCLUDES = { ImageModule.class, JobManagerModule.class, FeedClientModule.class, FeedStoreModule.class, FlagModule.class, HttpClientModule.class, PublishLib.class };

  public PublishModule$$ModuleAdapter() {
    // The trailing false means this is not a library module. The true before it marks it complete,
    // so every dependency must resolve within this module and its includes.
    super(PublishModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public PublishModule newModule() {
    return new PublishModule();
  }

  @Override
  public void getBindings(BindingsGroup map, PublishModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.publish.client.PublishImageClient", new PublishImageClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.publish.client.PublishClient", new PublishClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.publish.usecase.ImageManager", new ImageManagerBinding(module));
  }
}
