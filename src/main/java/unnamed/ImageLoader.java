package unnamed;

import sh.whisper.whipser.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.model.Whisper;

// Renders a Whisper into a bitmap.
public class ImageLoader {

    // Backing context.
    private Context context;

    // Constructor which takes a context that will be used to create the UI for the image.
    public ImageLoader(Context context) {
        this.context = context;
    }

    // Render the specified whisper as an image asynchronously.
    public Result<Bitmap> renderWhisper(Whisper whisper) {
        // The task completes only when the text render finishes; if that never happens, it never
        // completes.
        final Future bitmapFuture = Result.create();
        final View view = LayoutInflater.from(context).inflate(R.layout.whisper_canvas, null);
        WhisperView whisperView = (WhisperView) view.findViewById(R.id.whisper);
        // Zero radii leave the image corners square.
        whisperView.getWhisperImageView().setDrawableRadius(0, 0, 0, 0);
        // The listener is attached before the whisper is bound, so it is in place when binding
        // sets the text.
        whisperView.getWhisperTextView().setOnTextRenderFinishingListener(
                new RenderFinishListener(this, view, bitmapFuture));
        // The inflated view has no parent, so it is measured and laid out by hand to get a size.
        layoutView(view);
        bindWhisper(view, whisper);
        // Returned at once; the bitmap arrives later through the task.
        return bitmapFuture.getTask();
    }

    // View layout method which sizes a view for bitmap capture.
    void layoutView(View view) {
        // The capture is 1080 x 1446 pixels: 1,561,680 pixels, or 6,246,720 bytes as ARGB_8888.
        final int width = 1080;
        final int height = 1446;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // captureBitmap reads the measured size, so layout must run before any capture.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    // Bind the specified whisper to the view.
    private void bindWhisper(View view, final Whisper whisper) {
        BitmapSaver.fillCard(view, whisper);
    }
}
