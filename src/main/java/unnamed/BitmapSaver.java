/*
 * Fills a card view with a whisper's location title, its text and its nickname, draws a measured
 * view into an ARGB bitmap, and writes bitmaps as PNG files in an app folder on external storage.
 * saveAndScan runs saveBitmap and then broadcasts a media-scan request, but only when a path comes
 * back. saveResourceImage decodes a drawable and saves it under its resource id. saveBitmap
 * recycles the bitmap after it tries to write it, but not when the file already exists. toPngBytes
 * recycles only when asked. Every fillCard call shares the two static nickname span objects.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.model.Whisper;

public class BitmapSaver {
    // Alpha span to use for the nickname.
    private static final AlphaSpan colorSpan = new AlphaSpan(128);

    // Scale span to use for the nickname.
    private static final TextScaleSpan sizeSpan = new TextScaleSpan(.8f);

    // Fill the card with information in the whisper.
    public static void fillCard(View view, Whisper whisper) {
        WhisperView whisperView = (WhisperView) view.findViewById(R.id.whisper);
        TextView whisperTextView = (TextView) view.findViewById(R.id.card_title);
        whisperTextView.setText(WhisperLocationTitle.getLocationTitle(WApplication.getInstance(), whisper));
        CharSequence text = whisper.getText();
        // A null text becomes empty, so the length and builder below still work and the card shows
        // only the nickname line.
        if (text == null) {
            text = "";
        }
        // The length is taken before the append so the spans cover only the appended nickname
        // line. For example, text "hi" (2 chars) plus "\n—Bo—" (5 chars) gives a builder of 7, and
        // the spans cover [2, 7).
        int length = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(String.format("\n—%s—", whisper.getNickname()));
        // With inclusive-exclusive spans, text inserted at the start of the nickname range takes
        // the fade and scale, and text added after its end does not.
        builder.setSpan(colorSpan, length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(sizeSpan, length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        whisperView.setImageUrl(whisper.getImageUrl(), false);
        whisperView.setText(builder, whisper.getFontType());
    }

    // Capture a bitmap of a view.
    public static Bitmap captureBitmap(final View view) {
        // The size comes from the last measure pass, so the view must be measured and laid out
        // first. A zero width or height makes createBitmap throw.
        Bitmap toReturn =
                Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(toReturn);
        view.draw(canvas);
        return toReturn;
    }

    // Save image and scan media file.
    public static boolean saveAndScan(Bitmap bitmap, String fileName) {
        String path = saveBitmap(bitmap, fileName);
        // A null or empty path means nothing was written, so no scan is sent.
        if (StringUtils.isEmpty(path)) {
            return false;
        }

        scanMediaFile(path);

        return true;
    }

    public static String saveResourceImage(int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(WApplication.getInstance().getResources(), drawableId);
        // The file name is the decimal resource id, so repeat calls point at the same file.
        // Because saveBitmap skips files that already exist, the first saved copy is kept.
        return saveBitmap(bitmap, "" + drawableId);
    }

    // Save bitmap to the sdcard. Returns null if writing the file fails.
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        String path = null;
        FileOutputStream output = null;
        if (bitmap != null) {
            File dir = new File(Environment.getExternalStorageDirectory(),
                    "/sh.whisper.whipser/images");
            // The result of mkdirs is ignored. If the folder can't be made, opening the stream
            // throws below and null is returned.
            if (!dir.isDirectory() || !dir.exists()) {
                dir.mkdirs();
            }
            if (StringUtils.isEmpty(fileName)) {
                // With no name given, the current time in milliseconds keeps each file distinct.
                fileName = "" + System.currentTimeMillis();
            }

            File file = new File(dir, fileName + ".png");

            // An existing file is not overwritten. Its path is returned, and the bitmap is neither
            // written nor recycled.
            if (!file.exists()) {
                try {
                    output = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    output.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Path is still null here. The finally block still closes the stream and
                    // recycles the bitmap before the return.
                    return path;
                } finally {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Recycling runs on success and on failure, so the caller's bitmap can't be
                    // drawn after a write attempt.
                    bitmap.recycle();
                }
            }
            // Reached only when the file already existed or was written without an exception.
            path = file.getAbsolutePath();
        }
        return path;
    }

    private static void scanMediaFile(String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        scanIntent.setData(uri);
        WApplication.getInstance().sendBroadcast(scanIntent);
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Safe to recycle here, because compress has already copied the pixels into the stream.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
