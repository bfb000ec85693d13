/*
 * Dagger adapter for GroupsPresenterModule. It lists members injection of four group presenters,
 * includes GroupsUseCaseModule and FeedModule, and marks the module complete, non-library and
 * non-overriding. It has no bindings of its own, so the presenters' dependencies come from the
 * included modules; newModule just builds the module.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.feed.module.FeedModule;

/**
 * A manager of modules and provides a way to locate injectable objects.
 */
public final class GroupsPresenterModule$$ModuleAdapter extends ModuleAdapter<GroupsPresenterModule> {
    /**
     * Each key is members/ plus a presenter's fully qualified class name.
     */
    private static final String[] INJECTS = { "members/sh.whisper.whipser.groups.presenter.GroupPresenter", "members/sh.whisper.whipser.groups.presenter.UserGroupPresenter", "members/sh.whisper.whipser.groups.presenter.GroupWhisperPresenter", "members/sh.whisper.whipser.groups.presenter.GroupsPickerPresenter", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { GroupsUseCaseModule.class, FeedModule.class, };

    public GroupsPresenterModule$$ModuleAdapter() {
        super(GroupsPresenterModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
    }

    @Override public GroupsPresenterModule newModule() {
        return new GroupsPresenterModule();
    }
}
