/*
 * Dagger binding that supplies GroupsFinder by delegating to GroupsUseCaseModule: get() forwards
 * to provideGroupsFinder(), which calls the module's factory method.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.groups.usecase.GroupsFinder;

public final class GroupsFinderProvider
		extends ProvidesBinding<GroupsFinder>
		implements Provider<GroupsFinder> {
	private final GroupsUseCaseModule module;

	public GroupsFinderProvider(GroupsUseCaseModule module)
	{
		// The true argument marks the binding as a singleton, so Dagger keeps the first
		// GroupsFinder instead of asking the module again.
		super("sh.whisper.whipser.groups.usecase.GroupsFinder", true, "sh.whisper.whipser.groups.module.GroupsUseCaseModule", "providesGroupsFinder");
		this.module = module;
		setLibrary(false);
	}
	
	@Override
	public GroupsFinder get()
	{
		return provideGroupsFinder();
	}
	
	public GroupsFinder provideGroupsFinder()
	{
		return this.module.provideGroupsFinder();
	}
}
