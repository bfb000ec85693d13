/*
 * Pairs a suggestion candidate with its downloaded bitmap; SuggestResultCallback treats a null
 * bitmap as no result.
 */
package sh.whisper.whipser.create.presenter;

import android.graphics.Bitmap;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;

public class SuggestedImage {
    Candidate candidate;
    Bitmap bitmap;

    public SuggestedImage(Candidate candidate, Bitmap bitmap) {
        this.candidate = candidate;
        this.bitmap = bitmap;
    }
}
