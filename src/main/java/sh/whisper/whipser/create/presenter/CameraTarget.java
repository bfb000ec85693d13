/*
 * Picasso target for a camera photo. On success it stores the bitmap in the presenter's shared
 * state with source "camera" and hands it to the edit step, which shows it and enables publish. On
 * failure it only shows a short toast, and the placeholder event does nothing.
 */
package sh.whisper.whipser.create.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import sh.whisper.whipser.R;

class CameraTarget implements Target {

    final ImageEditStep owner;

    CameraTarget(ImageEditStep owner) {

        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        owner.presenter.state.bitmap = bitmap;
        owner.presenter.state.source = "camera";
        owner.showBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Toast.makeText(owner.presenter.context, R.string.toast_fail_to_load_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
