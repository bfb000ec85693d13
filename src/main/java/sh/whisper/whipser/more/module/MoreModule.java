/*
 * Dagger module that makes NicknamePresenter injectable and includes UserClientModule to supply
 * its UserClient.
 */
package sh.whisper.whipser.more.module;

import dagger.Module;

import sh.whisper.whipser.more.presenter.NicknamePresenter;
import sh.whisper.whipser.user.module.UserClientModule;

@Module(includes = UserClientModule.class, injects = NicknamePresenter.class)
public class MoreModule {
}
