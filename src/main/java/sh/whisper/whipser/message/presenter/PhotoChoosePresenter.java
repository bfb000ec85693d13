package sh.whisper.whipser.message.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.BasePresenter;

import unnamed.CachedBitmap;
import unnamed.Result;

/**
 * Offers gallery or camera in a dialog, then loads the picked image into photo and publishes it.
 * Request code 0 is the gallery and 1 is the camera.
 */
public class PhotoChoosePresenter extends BasePresenter implements DialogInterface.OnClickListener {
    Fragment fragment;
    private AlertDialog.Builder dialogBuilder;

    CachedBitmap photo;
    private String currentPhotoPath;

    public PhotoChoosePresenter(Fragment fragment) {
        this.fragment = fragment;
        dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        // onClick maps item 0 to the gallery and item 1 to the camera, so the order of
        // choose_photo_options must match.
        dialogBuilder.setTitle(R.string.choose_photo)
                .setItems(R.array.choose_photo_options, this);
    }

    public void show() {
        dialogBuilder.show();
    }

    private void launchGallery() {
        Intent intent = new Intent();
        // Below KitKat GET_CONTENT is used. From KitKat on, OPEN_DOCUMENT with the openable
        // category is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 0);
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no installed app handles image capture.
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            File file = null;
            try {
                file = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (file != null) {
                // The camera writes the image into this file. Its path was stored in
                // currentPhotoPath by createImageFile.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                fragment.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.image_captre_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private File createImageFile() throws IOException {
        // Locale.US keeps the timestamp ASCII. createTempFile adds a unique part, so two shots in
        // the same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File file = null;
        // mkdirs returns false when the directory already exists, so isDirectory decides. When
        // neither holds, null is returned and no path is stored.
        if (!path.mkdirs() && !path.isDirectory()) {
            // directory not available, no file is created
        } else {
            file = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    path      /* directory */
            );
            currentPhotoPath = file.getAbsolutePath();
        }
        return file;
    }

    private Result<Bitmap> loadPhoto(Uri uri) {
        return Result.callInBackground(new PhotoLoader(this, uri));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                launchGallery();
                break;
            case 1:
                launchCamera();
                break;
        }
    }

    /**
     * Cancelled or failed results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        handleUri(uri);
                    }
                }
                break;
            case 1:
                // The image was written to the EXTRA_OUTPUT file, so the stored path is used
                // instead of data. If the presenter was rebuilt, restore the path with
                // setCurrentPhotoPath first, because new File(null) throws.
                handleUri(Uri.fromFile(new File(currentPhotoPath)));
                break;
        }
    }

    private void handleUri(Uri uri) {
        if (uri != null) {
            // The load runs in the background. The callback runs on the UI thread whether the load
            // succeeded, failed or was cancelled.
            loadPhoto(uri)
                    .continueWith(new PhotoLoadCallback(this, uri), Result.UI_THREAD_EXECUTOR);
        }
    }

    public CachedBitmap getPhoto() {
        return photo;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Sets the path that onActivityResult reads for request code 1.
     */
    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }
}
