/*
 * Dagger member-injection binding for PublishWhisperJob: attach looks up one binding for each of
 * the five injected fields plus the Job superclass members, getDependencies exposes them to the
 * graph, and injectMembers fills the job's fields from them. The linker has to call attach before
 * injectMembers, since until then every binding field is null.
 */
package sh.whisper.whipser.publish.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.client.PublishClient;
import sh.whisper.whipser.publish.client.PublishImageClient;
import sh.whisper.whipser.publish.store.PublishStore;

public final class PublishWhisperJob$$InjectAdapter extends Binding<PublishWhisperJob>
        implements MembersInjector<PublishWhisperJob> {
    private Binding<PublishStore> publishStoreBinding;
    private Binding<PublishClient> publishClientBinding;
    private Binding<PublishImageClient> publishImageClientBinding;
    private Binding<JobManager> jobManagerBinding;
    private Binding<WhispersStore> whisperStoreBinding;

    private Binding<Job> jobBinding;

    public PublishWhisperJob$$InjectAdapter() {
        // Registered only under the members key, with no provide key and no singleton flag, so
        // this binding fills fields of an existing job rather than creating one.
        super(null, "members/sh.whisper.whipser.publish.job.PublishWhisperJob", false, PublishWhisperJob.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name, and the job class is named as the requester
        // of the binding.
        publishStoreBinding = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", PublishWhisperJob.class, getClass().getClassLoader());
        publishClientBinding = (Binding<PublishClient>) linker.requestBinding("sh.whisper.whipser.publish.client.PublishClient", PublishWhisperJob.class, getClass().getClassLoader());
        publishImageClientBinding = (Binding<PublishImageClient>) linker.requestBinding("sh.whisper.whipser.publish.client.PublishImageClient", PublishWhisperJob.class, getClass().getClassLoader());
        jobManagerBinding = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", PublishWhisperJob.class, getClass().getClassLoader());
        whisperStoreBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", PublishWhisperJob.class, getClass().getClassLoader());
        // The superclass is requested by its members key with mustHaveInjections false and library
        // true, so a Job with no injected members of its own still links.
        jobBinding = (Binding<Job>) linker.requestBinding("members/com.path.android.jobqueue.Job", PublishWhisperJob.class, getClass().getClassLoader(), /* mustHaveInjections= */ false, /* library= */ true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // All six go into the members set and none into the provide set, because this adapter only
        // injects members.
        injectMembersBindings.add(publishStoreBinding);
        injectMembersBindings.add(publishClientBinding);
        injectMembersBindings.add(publishImageClientBinding);
        injectMembersBindings.add(jobManagerBinding);
        injectMembersBindings.add(whisperStoreBinding);
        injectMembersBindings.add(jobBinding);
    }

    @Override
    public void injectMembers(PublishWhisperJob object) {
        object.publishStore = publishStoreBinding.get();
        object.publishClient = publishClientBinding.get();
        object.publishImageClient = publishImageClientBinding.get();
        object.jobManager = jobManagerBinding.get();
        object.whisperStore = whisperStoreBinding.get();
        // Superclass members are injected last, after the job's own fields.
        jobBinding.injectMembers(object);
    }
}
