/*
 * Handles the publish result on the UI thread for a CreateFragment. A fault shows a short toast
 * and a cancellation does nothing. A success delivers the publication id, releases the presenter
 * and pops the fragment off the back stack immediately.
 */
package sh.whisper.whipser.create.fragment;

import android.widget.Toast;

import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class PublishCallback implements Continuation<WhisperPublication, Void> {
    final CreateFragment fragment;

    PublishCallback(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void then(Result<WhisperPublication> result) {
        return onPublishResult(result);
    }

    public Void onPublishResult(Result<WhisperPublication> result) {
        if (result.isFaulted()) {
            Toast.makeText(fragment.getActivity(), 2131099703, Toast.LENGTH_SHORT).show();
        } else if (!result.isCancelled()) {
            WhisperPublication publication = result.getResult();
            fragment.deliverResult(publication._id);
            fragment.presenter.release();
            fragment.getFragmentManager().popBackStackImmediate();
        }
        return null;
    }
}
