/*
 * Dagger module for the create screen. It includes the image, location, publishing,
 * suggestion-client, text-rendering and group modules, names the four classes the graph may
 * inject, and supplies SuggestImage and ImageManager through provider methods. @Singleton makes
 * each graph create every one of them once and hand out that shared instance afterwards.
 */
package sh.whisper.whipser.create.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.ImageModule;
import sh.whisper.whipser.common.module.LocationModule;
import sh.whisper.whipser.common.module.TextRenderModule;
import sh.whisper.whipser.create.fragment.CreateFragment;
import sh.whisper.whipser.create.presenter.CreatePresenter;
import sh.whisper.whipser.create.usecase.ImageManager;
import sh.whisper.whipser.create.usecase.SuggestImage;
import sh.whisper.whipser.groups.module.GroupsUseCaseModule;
import sh.whisper.whipser.publish.module.PublisherModule;

import de.greenrobot.event.EventBus;

@Module(includes = {
        ImageModule.class,
        LocationModule.class,
        PublisherModule.class,
        SuggestImageClientModule.class,
        TextRenderModule.class,
        GroupsUseCaseModule.class
}, injects = {
        SuggestImage.class, ImageManager.class, CreateFragment.class,
        CreatePresenter.class
})
public class CreateModule {
    private static EventBus helper = new EventBus();

    @Singleton
    @Provides
    public SuggestImage provideSuggestImage () {
        // A new instance is made only on the graph's first request, because the method is scoped
        // @Singleton.
        return new SuggestImage();
    }

    @Singleton
    @Provides
    public ImageManager provideImageManager () {
        return new ImageManager();
    }

}
