/*
 * UI-thread handler for the end of the suggestion pipeline. A loaded bitmap is stored in state
 * with its url and source "suggest", then shown. A fault or a null image shows an error and clears
 * suggestToken so that a later onShow can retry. A cancel changes nothing, and the progress dialog
 * is dismissed in every case.
 */
package sh.whisper.whipser.create.presenter;

import unnamed.Continuation;
import unnamed.Result;

class SuggestResultCallback implements Continuation<SuggestedImage, Void> {

    final ImageEditStep owner;

    SuggestResultCallback(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public Void then(final Result<SuggestedImage> result) {
        return onSuggestedImageLoaded(result);
    }

    public Void onSuggestedImageLoaded(Result<SuggestedImage> result) {
        if (result.isFaulted()) {
            owner.showError(result.getError());
            owner.suggestToken = null;
        } else if (!result.isCancelled()) {
            SuggestedImage suggestedImage = result.getResult();
            if (suggestedImage != null && suggestedImage.bitmap != null) {
                owner.presenter.state.bitmap = suggestedImage.bitmap;
                owner.presenter.state.selectedImageUrl = suggestedImage.candidate.url;
                owner.presenter.state.source = "suggest";
                // The token stays set after a success, so no further suggestion starts while it
                // remains.
                owner.showBitmap(owner.presenter.state.bitmap);
            } else {
                owner.showError(null);
                owner.suggestToken = null;
            }
        }

        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
            owner.progressDialog = null;
        }
        return null;
    }
}
