/*
 * Dagger module that injects MineFragment and supplies its feed clients and the feed source
 * provider.
 */
package sh.whisper.whipser.mine.module;

import dagger.Module;

import sh.whisper.whipser.feed.module.FeedSourceProviderModule;
import sh.whisper.whipser.mine.fragment.MineFragment;

@Module(injects = MineFragment.class,
    includes = {MineClientModule.class, FeedSourceProviderModule.class})
public class MineModule {

}
