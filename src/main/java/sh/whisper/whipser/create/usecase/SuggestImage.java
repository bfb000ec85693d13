/*
 * Turns SuggestImageClient's callback calls into direct return values. Each method wraps the
 * caller's CancelFlag in a new SourceDeferred, passes that deferred to the client as the place to
 * deliver the candidate list, and then returns what the deferred's get yields. The injected client
 * is set in the constructor through WApplication, so it is in place before any call.
 */
package sh.whisper.whipser.create.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.create.client.SuggestImageClient;
import sh.whisper.whipser.user.model.User;

import unnamed.CancelFlag;
import unnamed.Result;
import unnamed.SourceDeferred;

public class SuggestImage {

    @Inject
    protected SuggestImageClient suggestImageClient;

    public SuggestImage() {
        WApplication.inject(this);
    }

    /**
     * Asks for a window of candidates starting at index with size entries, unlike
     * suggestCandidates, which only caps the count at max.
     */
    public Result<List<SuggestImageClient.Candidate>> suggestCandidatesRanged(User user, String text, 
                                                    int index, int size, CancelFlag cancelFlag) 
    {
        SourceDeferred<List<SuggestImageClient.Candidate>> result;
        // A fresh deferred per call keeps concurrent requests from sharing a result slot.
        result = new SourceDeferred<List<SuggestImageClient.Candidate>>(cancelFlag);
        suggestImageClient.suggestImagesRanged(user, text, index, size, result);
        return result.get();
    }

    public Result<List<SuggestImageClient.Candidate>> suggestCandidates(User user, String text, 
                                                    int max, CancelFlag cancelFlag) 
    {
        SourceDeferred<List<SuggestImageClient.Candidate>> result;
        result = new SourceDeferred<List<SuggestImageClient.Candidate>>(cancelFlag);
        suggestImageClient.suggestImages(user, text, max, result);
        return result.get();
    }
}
