/*
 * Dagger members injector for PublishFlagJob: it fills the job's client and its two stores, then
 * lets the Job members binding handle the superclass. attach looks up all four bindings and must
 * run before injectMembers, and getDependencies reports all four to the linker.
 */
package sh.whisper.whipser.publish.job;

import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.store.FlagStore;
import sh.whisper.whipser.publish.store.PublishStore;

/**
 * Injection adapter for Dagger. members/sh.whisper.whipser.publish.job.PublishFlagJob
 */
public final class PublishFlagJob$$InjectAdapter extends Binding implements MembersInjector {

    private Binding<WhisperClient> clientBinding;
    private Binding<FlagStore> flagStoreBinding;
    private Binding<PublishStore> publishStoreBinding;
    private Binding<Job> jobBinding;

    public PublishFlagJob$$InjectAdapter() {
        // The provide key is null, so this binding cannot create a PublishFlagJob; it only injects
        // jobs built elsewhere through their constructors.
        super(null, "members/sh.whisper.whipser.publish.job.PublishFlagJob", false, PublishFlagJob.class);
    }

    @Override
    public void injectMembers(Object object) {
        PublishFlagJob objectPublishFlagJob = (PublishFlagJob) object;
        objectPublishFlagJob.client = clientBinding.get();
        objectPublishFlagJob.flagStore = flagStoreBinding.get();
        objectPublishFlagJob.publishStore = publishStoreBinding.get();
        // The superclass's members are injected after the three subclass fields, through the Job
        // members binding.
        jobBinding.injectMembers(objectPublishFlagJob);
    }

    @Override
    public void attach(Linker linker) {
        clientBinding = (Binding<WhisperClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperClient", PublishFlagJob.class, getClass().getClassLoader());
        flagStoreBinding = (Binding<FlagStore>) linker.requestBinding("sh.whisper.whipser.feed.store.FlagStore", PublishFlagJob.class, getClass().getClassLoader());
        publishStoreBinding = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", PublishFlagJob.class, getClass().getClassLoader());
        // The two extra arguments mark the Job members binding as not required to have injections
        // and as coming from a library, so a Job without injectable fields still links.
        jobBinding = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", PublishFlagJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(clientBinding);
        injectMembersBindings.add(flagStoreBinding);
        injectMembersBindings.add(publishStoreBinding);
        injectMembersBindings.add(jobBinding);
    }

}
