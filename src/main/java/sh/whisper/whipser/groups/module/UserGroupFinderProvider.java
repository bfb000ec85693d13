/*
 * Dagger binding that supplies UserGroupFinder by delegating to GroupsUseCaseModule: get()
 * forwards to provideUserGroupFinder(), which calls the module's factory method.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.groups.usecase.UserGroupFinder;

public final class UserGroupFinderProvider
		extends ProvidesBinding<UserGroupFinder>
		implements Provider<UserGroupFinder> {
	private final GroupsUseCaseModule module;

	
	public UserGroupFinderProvider(GroupsUseCaseModule module)
	{
		// The true argument marks the binding as a singleton, so Dagger reuses the first
		// UserGroupFinder rather than calling the module on each request.
		super("sh.whisper.whipser.groups.usecase.UserGroupFinder", true, "sh.whisper.whipser.groups.module.GroupsUseCaseModule", "providesUserGroupsFinder");
		this.module = module;
		setLibrary(false);
	}
	
	@Override
	public UserGroupFinder get()
	{
		return provideUserGroupFinder();
	}
	
	public UserGroupFinder provideUserGroupFinder()
	{
		return this.module.provideUserGroupFinder();
	}
}
