/*
 * Dagger module that names GroupsPickerSearchBarBinder as an injection target and includes
 * FeedClientModule; it provides nothing itself.
 */
package sh.whisper.whipser.groups.module;

import dagger.Module;

import sh.whisper.whipser.feed.module.FeedClientModule;
import sh.whisper.whipser.groups.binder.GroupsPickerSearchBarBinder;

@Module(
        includes = {
                FeedClientModule.class
        },
        injects = {
                GroupsPickerSearchBarBinder.class
        }
)
public class GroupsBinderModule {
}
