package sh.whisper.whipser.publish.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.publish.store.PublishStore;

/**
 * library = true lets this module provide bindings that no injected class in it uses.
 */
@Module(library = true)
public class PublishLib {
    /**
     * One PublishStore is shared by every class that injects it.
     */
    @Provides @Singleton
    public PublishStore providesPublishStore() {
        return new PublishStore();
    }
}
