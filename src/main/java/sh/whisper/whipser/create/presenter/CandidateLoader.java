/*
 * Background task that downloads one suggestion candidate's image through the presenter's Picasso
 * instance and pairs it with that candidate. SuggestPipeline.loadNext runs it with
 * Result.callInBackground, and an IOException from the download propagates out of call.
 */
package sh.whisper.whipser.create.presenter;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.concurrent.Callable;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;

import unnamed.ScreenSize2;

class CandidateLoader implements Callable<SuggestedImage> {

    final SuggestPipeline owner;
    final Candidate candidate;

    CandidateLoader(SuggestPipeline owner, Candidate candidate) {
        this.owner = owner;
        this.candidate = candidate;
    }

    @Override
    public SuggestedImage call() throws IOException {
        return loadBitmap();
    }

    public SuggestedImage loadBitmap() throws IOException {
        // Both sides are bounded by ScreenSize2.maxSize, and centerInside keeps the aspect ratio.
        // Picasso's get() blocks until the image arrives, which is why this runs off the UI
        // thread.
        int size = ScreenSize2.maxSize;
        Bitmap bitmap = owner.presenter.picasso.load(candidate.url).resize(size, size).centerInside().get();
        return new SuggestedImage(candidate, bitmap);
    }

}
