package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

/**
 * What a {@link ScaledBitmapDrawable} draws and how; the shader is rebuilt on the next draw while
 * shaderDirty is set.
 */
class BitmapState {
    Bitmap bitmap;
    Paint paint;
    Shader.TileMode tileModeX;
    Shader.TileMode tileModeY;
    ImageView.ScaleType scaleType;
    boolean shaderDirty = true;
    int density;

    BitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        if (bitmap != null) {
            density = bitmap.getDensity();
        }
    }

    BitmapState(BitmapState other) {
        this(other.bitmap);
        paint = new Paint(other.paint);
        tileModeX = other.tileModeX;
        tileModeY = other.tileModeY;
        scaleType = other.scaleType;
        density = other.density;
    }
}
