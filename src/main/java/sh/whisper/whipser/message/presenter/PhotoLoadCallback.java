package sh.whisper.whipser.message.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import sh.whisper.whipser.R;

import unnamed.CachedBitmap;
import unnamed.Logger;
import unnamed.Result;
import unnamed.Continuation;

class PhotoLoadCallback implements Continuation<Bitmap, Void> {
    final PhotoChoosePresenter presenter;
    final Uri uri;

    PhotoLoadCallback(PhotoChoosePresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    public Void then(Result<Bitmap> bitmapResult) {
        return onLoaded(bitmapResult);
    }

    /**
     * Runs on the UI thread after every load. A fault or a null bitmap shows the error toast, and
     * cancellation stays silent.
     */
    public Void onLoaded(Result<Bitmap> b) {
        boolean error = false;
        if (b.isFaulted()) {
            Logger.verboseWithError(PhotoChoosePresenter.class.getSimpleName(), String.format("load %s error", uri), b.getError());
            error = true;
        } else if (b.isCancelled()) {
            // canceled
        } else {
            Bitmap bitmap = b.getResult();
            if (bitmap != null) {
                // Keyed by the uri string. Publishing "photo" lets listeners read the image
                // through getPhoto().
                presenter.photo = new CachedBitmap(uri.toString(), bitmap);
                presenter.publish("photo");
            } else {
                error = true;
            }
        }

        if (error) {
            Toast.makeText(presenter.fragment.getActivity(), R.string.toast_photo_error, Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
