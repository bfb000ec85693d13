/*
 * Registers FeedModule with Dagger's runtime graph. It is the top of the feed feature: its INJECTS
 * list covers the feed use cases, presenters, fragments, adapters, view binder and report job, and
 * its INCLUDES pull in ten other modules for publishing, flagging, feed sources, clients, storage,
 * location, settings, avatar images and the job manager. It contributes five singleton bindings
 * for the finder, updater and reply use cases. These arrays and bindings mirror FeedModule's
 * annotation and @Provides methods, so both have to change together.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.JobManagerModule;
import sh.whisper.whipser.common.module.LocationModule;
import sh.whisper.whipser.publish.module.PublishLib;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.settings.module.SettingsPresenterModule;

/**
 * Module adapters are written in generated code and
 * injected with a module instance to be scraped for bindings.
 */
public final class FeedModule$$ModuleAdapter extends ModuleAdapter<FeedModule> {
  /**
   * Every listed class can have its fields injected from this graph; a class that is missing here
   * cannot be injected through this module.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.feed.usecase.WhisperFinder", "members/sh.whisper.whipser.feed.usecase.WhisperUpdater", "members/sh.whisper.whipser.feed.usecase.RepliesFinder", "members/sh.whisper.whipser.feed.usecase.ReplyCreator", "members/sh.whisper.whipser.feed.presenter.FeedPresenter", "members/sh.whisper.whipser.feed.presenter.FeedItemPresenter", "members/sh.whisper.whipser.feed.presenter.FeedListItemPresenter", "members/sh.whisper.whipser.feed.presenter.FlagWhisperPresenter", "members/sh.whisper.whipser.feed.presenter.WhisperCardPresenter", "members/sh.whisper.whipser.feed.presenter.WhisperPresenter", "members/sh.whisper.whipser.feed.presenter.FeedItemPresenter", "members/sh.whisper.whipser.feed.presenter.SendReplyPresenter", "members/sh.whisper.whipser.feed.fragment.FeedListFragment", "members/sh.whisper.whipser.feed.fragment.FeedBrowserFragment", "members/sh.whisper.whipser.feed.usecase.FlagWhisper", "members/sh.whisper.whipser.feed.adapter.FeedListItemAdapter", "members/sh.whisper.whipser.feed.adapter.RepliesAdapter", "members/sh.whisper.whipser.feed.adapter.ReplyPreviewsAdapter", "members/sh.whisper.whipser.feed.presenter.ReplyItemPresenter", "members/sh.whisper.whipser.feed.binder.WhisperViewBinder", "members/sh.whisper.whipser.feed.usecase.WhisperTracker", "members/sh.whisper.whipser.feed.presenter.WhisperTrackerPresenter", "members/sh.whisper.whipser.feed.job.ReportViewedWhispersJob" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Including FeedClientModule, FeedSourceProviderModule and AvatarPicassoModule places their
   * singleton clients, source provider and avatar Picasso in the same graph as the presenters that
   * use them.
   */
  private static final Class<?>[] INCLUDES = { PublisherModule.class, FlagModule.class, FeedSourceProviderModule.class, FeedClientModule.class, FeedStoreModule.class, LocationModule.class, PublishLib.class, SettingsPresenterModule.class, AvatarPicassoModule.class, JobManagerModule.class };

  public FeedModule$$ModuleAdapter() {
    // The flags are, in order: no overrides, a complete module, and a library module.
    super(FeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, FeedModule module) {
    addBindings(map, module);
  }
  @Override
  public FeedModule newModule() {
    return createModule();
  }




  public FeedModule createModule() {
    return new FeedModule();
  }


  /**
   * Binds the five use cases by class name; FeedFinder is bound here even though it does not
   * appear among the INJECTS entries.
   */
  public void addBindings(BindingsGroup map, FeedModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.WhisperFinder", new WhisperFinderBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.FeedFinder", new FeedFinderBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.WhisperUpdater", new WhisperUpdaterBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.RepliesFinder", new RepliesFinderBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.ReplyCreator", new ReplyCreatorBinding(module));
  }
}
