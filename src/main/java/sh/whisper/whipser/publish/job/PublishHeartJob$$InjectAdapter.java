/*
 * Dagger members injector for PublishHeartJob: it sets the client, the whispers store and the
 * publish store on a job, then hands the job to the Job members binding. attach resolves all four
 * bindings and must precede injectMembers, and getDependencies lists all four so that the linker
 * resolves them.
 */
package sh.whisper.whipser.publish.job;

import com.path.android.jobqueue.Job;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.store.PublishStore;

/**
 * Injection adapter for Dagger. members/sh.whisper.whipser.publish.job.PublishHeartJob
 */
public final class PublishHeartJob$$InjectAdapter extends Binding implements MembersInjector {

    private Binding<WhisperClient> clientBinding;
    private Binding<PublishStore> publishStoreBinding;
    private Binding<WhispersStore> whispersStoreBinding;
    private Binding<Job> jobBinding;

    public PublishHeartJob$$InjectAdapter() {
        // With a null provide key this binding supplies no PublishHeartJob instances; it only
        // fills fields of jobs built through their constructors.
        super(null, "members/sh.whisper.whipser.publish.job.PublishHeartJob", false, PublishHeartJob.class);
    }

    @Override
    public void injectMembers(Object object) {
        PublishHeartJob objectPublishHeartJob = (PublishHeartJob) object;
        objectPublishHeartJob.client = clientBinding.get();
        objectPublishHeartJob.whispersStore = whispersStoreBinding.get();
        objectPublishHeartJob.publishStore = publishStoreBinding.get();
        // The superclass's fields are injected last, through the Job members binding requested in
        // attach.
        jobBinding.injectMembers(objectPublishHeartJob);
    }

    @Override
    public void attach(Linker linker) {
        clientBinding = (Binding<WhisperClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperClient", PublishHeartJob.class, getClass().getClassLoader());
        whispersStoreBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", PublishHeartJob.class, getClass().getClassLoader());
        publishStoreBinding = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", PublishHeartJob.class, getClass().getClassLoader());
        // false means Job need not have injections of its own, and true marks it as a library
        // binding, so linking succeeds even when Job declares no injectable fields.
        jobBinding = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", PublishHeartJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(clientBinding);
        injectMembersBindings.add(whispersStoreBinding);
        injectMembersBindings.add(publishStoreBinding);
        injectMembersBindings.add(jobBinding);
    }

}
