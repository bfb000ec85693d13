package sh.whisper.whipser.message.presenter;

import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.concurrent.Callable;

import unnamed.ScreenSize2;

class PhotoLoader implements Callable<Bitmap> {
    final PhotoChoosePresenter presenter;
    final Uri uri;

    PhotoLoader(PhotoChoosePresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    public Bitmap call() throws IOException {
        return loadBitmap();
    }

    /**
     * A blocking Picasso load, so it must run off the UI thread. centerInside scales the image to
     * fit a maxSize square and keeps its aspect ratio. Failures surface as IOException.
     */
    public Bitmap loadBitmap() throws IOException {
        return Picasso.with(presenter.fragment.getActivity()).load(uri)
                .resize(ScreenSize2.maxSize, ScreenSize2.maxSize).centerInside().get();
    }
}
