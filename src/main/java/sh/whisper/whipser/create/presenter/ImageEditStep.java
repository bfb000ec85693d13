/*
 * Controller for the image-editing step of post creation: it wires the toolbar and editor views
 * and fills them from the presenter's shared state (text, bitmap, crop offsets, group and city).
 * setPageAdapter and setViewAnimator must run before onShow, because onShow binds the views they
 * look up. On show it starts an image suggestion when there is no bitmap and a location lookup
 * when there is no city; the results come back through SuggestResultCallback and LocationCallback
 * on the UI thread. Gallery and camera picks return through onActivityResult and load through
 * GalleryTarget or CameraTarget, which write into presenter.state. onDestroy writes the crop and
 * the share choice back.
 */
package sh.whisper.whipser.create.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.location.LocationService;
import sh.whisper.whipser.common.text.TextImageView;
import sh.whisper.whipser.create.widget.ButtonState;
import sh.whisper.whipser.create.widget.CreateWidgetHolder;
import sh.whisper.whipser.create.widget.ImageCropper;
import sh.whisper.whipser.create.widget.ImageEditor;
import sh.whisper.whipser.create.widget.LocationSpinner;
import sh.whisper.whipser.create.widget.NavigationAction;
import sh.whisper.whipser.groups.model.Group;

import unnamed.CancelFlag;
import unnamed.CollectionUtils;
import unnamed.ContentController;
import unnamed.Logger;
import unnamed.Result;
import unnamed.ScreenSize2;

class ImageEditStep implements ContentController, GroupListener {

    final CreatePresenter presenter;
    private CreateWidgetHolder toolbar;

    private ViewAnimator flipper;
    private ImageEditor editor;
    private TextImageView textView;
    private ImageCropper cropper;
    private ViewAnimator optionsFlipper;
    private ViewGroup optionsPanel;
    /**
     * Kept in a field because Picasso holds targets only weakly; a target held only by a local
     * variable could be collected before its load finishes.
     */
    private Target loadTarget;
    private ImageButton galleryButton;
    private ImageButton cameraButton;
    private ImageButton removeButton;
    private CheckBox shareCheckBox;
    private LinearLayout groupRow;
    TextView groupNameView;
    View groupIconView;

    private LocationSpinner locationSpinner;
    /**
     * Non-null while a lookup is pending or after one succeeded, so requestLocation starts at most
     * one. LocationCallback clears it on a fault or a cancel so that a later request can start.
     */
    Result<LocationService.GeoLocation> locationRequest;

    /**
     * Cancel flag of the running suggestion; while it is non-null, startSuggestImage starts
     * nothing new. onHide sets the flag, and SuggestResultCallback clears the field after a
     * failure or an empty result.
     */
    CancelFlag suggestToken;
    /**
     * Created by startSuggestImage only when none exists; SuggestResultCallback dismisses it and
     * sets the field back to null.
     */
    Dialog progressDialog;

    ImageEditStep(CreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPageAdapter(CreateWidgetHolder toolbar) {
        this.toolbar = toolbar;
        toolbar.naviButton.setState(NavigationAction.BACK);
        // Publish is enabled only if the state already holds a bitmap.
        updateDoneButton();
        toolbar.publishButton.setState(ButtonState.PUBLISH);

        // The options layout is inflated straight into the toolbar frame. The location spinner is
        // looked up there, so bindBottomListeners has to run after this.
        presenter.inflater.inflate(R.layout.image_option, toolbar.frameLayout, true);
        locationSpinner = (LocationSpinner) toolbar.frameLayout.findViewById(R.id.location_spinner);

        bindBottomListeners();
    }

    @Override
    public void setViewAnimator(ViewAnimator animator) {
        Window window = presenter.view.getActivity2().getWindow();

        // Keeps the keyboard hidden and pans the window instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        flipper = animator;
        // Each lookup below starts from the editor or the options panel, so the layout must nest
        // these ids this way or the casts produce null views.
        editor = (ImageEditor) flipper.findViewById(R.id.image_edit);
        textView = (TextImageView) editor.findViewById(R.id.text_view);
        cropper = (ImageCropper) editor.findViewById(R.id.image_crop);
        optionsFlipper = (ViewAnimator) editor.findViewById(R.id.options_flipper);
        optionsPanel = (ViewGroup) optionsFlipper.findViewById(R.id.options);
        galleryButton = (ImageButton) optionsPanel.findViewById(R.id.gallery_button);
        cameraButton = (ImageButton) optionsPanel.findViewById(R.id.camera_button);
        removeButton = (ImageButton) optionsPanel.findViewById(R.id.remove_button);
        shareCheckBox  = (CheckBox) optionsPanel.findViewById(R.id.checkbox);
        groupRow = (LinearLayout) optionsPanel.findViewById(R.id.group_view);
        groupNameView = (TextView) groupRow.findViewById(R.id.name_text);
        groupIconView = groupRow.findViewById(R.id.people_button);

        bindEditorListeners();

        // Registers this step as the presenter's searchBar so GroupSelectFunction can call
        // onGroupSelected; onDestroy unregisters it.
        presenter.searchBar = this;

        // Switches both animators so that the editor and its options panel are the children on
        // display.
        animator.setDisplayedChild(animator.indexOfChild(editor));
        optionsFlipper.setDisplayedChild(optionsFlipper.indexOfChild(optionsPanel));
    }

    @Override
    public void onShow() {
        bindText();

        // With no bitmap yet, an image is suggested automatically from the post text.
        if (presenter.state.bitmap == null) {
            startSuggestImage();
        }

        if (presenter.state.city == null) {
            requestLocation();
        }
    }

    @Override
    public void onGroupSelected(Group group) {
        bindGroup();
    }

    private void requestLocation() {
        if (locationRequest == null) {
            // The value 1000 is passed unchanged as the timeout for the location delegator.
            long timeout = 1000L;
            locationRequest = presenter.locationDelegator.getLocation(timeout);
            // The continuation runs on the UI thread because LocationCallback rebinds the spinner.
            locationRequest.continueWith(new LocationCallback(this), Result.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onHide() {
        // Cancelling only sets the flag and leaves the field non-null, so a later onShow does not
        // start another suggestion while this token remains.
        if (suggestToken != null) {
            suggestToken.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Hands the cropper to the presenter so that the current crop is kept before the view goes
        // away.
        presenter.saveCrop(cropper);

        if (shareCheckBox.isChecked()) {
            presenter.state.shareToGroup = true;
        } else {
            presenter.state.shareToGroup = false;
        }

        // After this, group results that arrive later skip the view update in GroupSelectFunction.
        presenter.searchBar = null;
    }

    @Override
    public boolean canGoBack() {
        // Passes cropCallback to CreatePresenter.access$3700 and always reports that going back is
        // allowed.
        CreatePresenter.access$3700(presenter, presenter.cropCallback);
        return true;
    }

    @Override
    public String getTitle() {
        return "edit";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored. Request code 0 matches openGallery and 1 matches
        // openCamera.
        if (resultCode == Activity.RESULT_OK) {
            WApplication.getAnalytics().trackCreateCustomImageSelected();
            switch (requestCode) {
                case 0: // picked from the gallery
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            loadFromUri(uri);
                        }
                    }
                    break;
                case 1: // taken with the camera
                    // No intent data is read for the camera case; the photo is read from the path
                    // that createImageFile stored in state and sent as EXTRA_OUTPUT.
                    File file = new File(presenter.state.currentPhotoPath);
                    loadFromFile(file);
                    break;
            }
        }
    }

    private void loadFromUri(Uri imageUri) {
        WApplication.getAnalytics().trackUserUploadImage();
        // The image is scaled down to fit a maxSize square, keeping its aspect ratio, before
        // GalleryTarget stores it.
        int maxSize = ScreenSize2.maxSize;
        loadTarget = new GalleryTarget(this);
        presenter.picasso.load(imageUri).resize(maxSize, maxSize).centerInside().into(loadTarget);
    }

    void showBitmap(Bitmap bitmap) {
        cropper.setBitmap(bitmap);
        // Callers set state.bitmap first, so this enables publish.
        updateDoneButton();
    }

    private void loadFromFile(File file) {
        WApplication.getAnalytics().trackUserUploadImage();
        int maxSize = ScreenSize2.maxSize;
        loadTarget = new CameraTarget(this);
        presenter.picasso.load(file).resize(maxSize, maxSize).centerInside().into(loadTarget);
    }

    private void bindText() {
        // Crop offsets are restored only together with a stored bitmap.
        textView.setText(presenter.state.text, presenter.state.textStyle.getCode(), presenter.mTextRender);
        if (presenter.state.bitmap != null) {
            cropper.setBitmap(presenter.state.bitmap);
            cropper.setCropPosition(presenter.state.offsetX, presenter.state.offsetY);
        }

        bindGroup();
        bindLocation();
    }

    private void bindGroup() {
        // With no feeds, both share controls are hidden but keep their layout space, because
        // INVISIBLE is used rather than GONE.
        if (CollectionUtils.isEmpty(presenter.state.feeds)) {
            shareCheckBox.setVisibility(View.INVISIBLE);
            groupRow.setVisibility(View.INVISIBLE);
        } else {
            shareCheckBox.setVisibility(View.VISIBLE);
            groupRow.setVisibility(View.VISIBLE);
            shareCheckBox.setChecked(presenter.state.shareToGroup);
            // Only the first feed is shown, matching GroupSelectFunction, which stores a single
            // group.
            Group group = presenter.state.feeds.get(0);
            groupNameView.setText(group.getDisplayName());
            groupNameView.setSelected(true);
            // The name and icon follow the saved share choice; ShareCheckedListener keeps them in
            // step afterwards.
            if (presenter.state.shareToGroup) {
                groupNameView.setVisibility(View.VISIBLE);
                groupIconView.setVisibility(View.VISIBLE);
            } else {
                groupNameView.setVisibility(View.INVISIBLE);
                groupIconView.setVisibility(View.INVISIBLE);
            }
        }
    }

    final void bindLocation() {
        // The spinner exists only after setPageAdapter; before that, this method does nothing.
        if (locationSpinner != null) {
            if (presenter.state.city != null) {
                locationSpinner.setVisibility(View.VISIBLE);
                // The adapter gets a list with only the city, so position 0 is the city, which
                // LocationSelectListener reads as showing the location.
                locationSpinner.getAdapter().setItems(Arrays.asList(presenter.state.city));
                if (presenter.state.showLocation) {
                    locationSpinner.setSelection(0);
                }
            } else {
                locationSpinner.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindBottomListeners() {
        // The spinner, the back button and the publish button all live in the toolbar frame from
        // setPageAdapter.
        locationSpinner.setOnItemSelectedListener(new LocationSelectListener(this));
        toolbar.naviButton.setOnClickListener(new BackClickListener(this));
        toolbar.publishButton.setOnClickListener(new ValidatedNextClickListener(this));
    }

    private void bindEditorListeners() {
        galleryButton.setOnClickListener(new CloseClickListener(this));
        cameraButton.setOnClickListener(new BackClickListener2(this));
        removeButton.setOnClickListener(new DoneClickListener(this));
        // The share choice is copied into state only in onDestroy, from the checkbox's checked
        // state.
        shareCheckBox.setOnCheckedChangeListener(new ShareCheckedListener(this));
    }

    private void startSuggestImage() {
        WApplication.getAnalytics().trackImageSuggest();

        if (suggestToken == null) {
            // Assigned before the pipeline starts, so repeat calls made during the load are
            // ignored.
            CancelFlag token = suggestToken = new CancelFlag();
            if (progressDialog == null) {
                Context context = presenter.context;
                String message = context.getResources().getString(R.string.toast_searching);
                // Indeterminate and not cancelable by the user; SuggestResultCallback dismisses it
                // when the pipeline ends.
                progressDialog = ProgressDialog.show(
                        context,
                        null,
                        message,
                        true, false);
            }

            // The query is the post text held in state when the suggestion starts.
            SuggestPipeline pipeline = new SuggestPipeline(presenter, presenter.state.text);
            Result<SuggestedImage> pendingSuggesting = pipeline.suggest(token);
            // Handled on the UI thread because the callback updates views and the progress dialog.
            pendingSuggesting.continueWith(new SuggestResultCallback(this), Result.UI_THREAD_EXECUTOR);
        }
    }

    void showError(Exception e) {
        WApplication.getAnalytics().trackImageSuggestFailed();
        // A null e means the pipeline ended without a usable image; only real errors are logged.
        if (e != null) {
            Logger.debugWithError(CreatePresenter.class.getName(), "suggest image error", e);
        }

        Toast.makeText(presenter.context, R.string.toast_no_result_send, Toast.LENGTH_SHORT).show();
    }

    private void updateDoneButton() {
        if (hasBitmap()) {
            toolbar.publishButton.setEnabled(true);
        } else {
            toolbar.publishButton.setEnabled(false);
        }
    }

    final boolean hasBitmap() {
        return presenter.state.bitmap != null;
    }

    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image MIME type; the pick returns to onActivityResult with request code 0.
        intent.setType("image/*");

        // A null resolveActivity means no app can handle the intent, so a toast is shown instead.
        if (intent.resolveActivity(presenter.context.getPackageManager()) != null) {
            presenter.launchActivity(intent, 0);
        } else {
            Toast.makeText(presenter.context, R.string.toast_gallery_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(presenter.context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException is logged and then handled the same way as a null file.
                photoFile = createImageFile();
            } catch (IOException e) {
                Logger.debugWithError(CreatePresenter.class.getName(), "createImageFile error", e);
            }
            if (photoFile != null) {
                // The camera app writes the photo to this file, and onActivityResult reads it back
                // through currentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                presenter.launchActivity(takePictureIntent, 1);
            } else {
                Toast.makeText(presenter.context, R.string.toast_create_camera_file_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(presenter.context, R.string.toast_camera_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = null;
        // mkdirs returns false when the directory already exists, so isDirectory covers that case.
        // If neither holds, null is returned and openCamera shows the camera-file error toast.
        if (storageDir.mkdirs() || storageDir.isDirectory()) {
            // createTempFile puts a unique string between the prefix and the suffix, so repeated
            // shots in the same second get different names.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

            // Stored in state so that onActivityResult can open this path after the camera
            // returns.
            presenter.state.currentPhotoPath = image.getAbsolutePath();
        }
        return image;
    }

}
