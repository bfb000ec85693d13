/*
 * Hosts the compose screen as a fragment. newInstance packs a start point, a hash tag and a group
 * into the arguments. onCreateView draws the activity's content view into a blurred backdrop that
 * grows from that point. onViewCreated builds a CreatePresenter, seeded either from the arguments
 * or from a saved Bundle. Panels arrive through setController, part of the ControllerHost role the
 * fragment hands to the presenter as this, and the fragment forwards lifecycle calls and activity
 * results to whichever panel is current. setProgressVisible(true) turns the presenter's
 * CreateState into a Draft and publishes it, and PublishCallback passes the new id back to the
 * target fragment or the activity.
 */
package sh.whisper.whipser.create.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ViewAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.create.model.CreateState;
import sh.whisper.whipser.create.model.Draft;
import sh.whisper.whipser.create.presenter.CreatePresenter;
import sh.whisper.whipser.create.widget.CreateWidgetHolder;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.BitmapRecycler;
import unnamed.CacheHolder;
import unnamed.CollectionUtils;
import unnamed.ContentController;
import unnamed.ControllerHost;
import unnamed.FrameCallback;
import unnamed.ImageTransform;
import unnamed.LoadingDialogs;
import unnamed.Logger;
import unnamed.LoggingTransformer;
import unnamed.Result;
import unnamed.TouchFeedbackDrawable;
import unnamed.StringUtils;
import unnamed.TextStyle;

public class CreateFragment extends BaseFragment implements ControllerHost {
    private static final String TAG = CreateFragment.class.getSimpleName();
    /**
     * Set when the fragment is constructed; onCreate, onCreateView and onResume log the
     * milliseconds elapsed since this moment.
     */
    private final long startTime = System.currentTimeMillis();

    /**
     * True until the first onResume, where it chooses between starting the backdrop animation and
     * finishing it at once.
     */
    private boolean firstResume = true;

    /**
     * Both fields are filled by WApplication.inject in onCreate; createBackground and restoreState
     * read mImageService, so they depend on onCreate having run first.
     */
    @Inject WhisperPublisher mPublisher;
    @Inject CacheHolder mImageService;

    private ViewAnimator animator;

    /**
     * Package-private so that PublishCallback can release the presenter after a successful
     * publish.
     */
    CreatePresenter presenter;
    private CreateWidgetHolder widgets;
    private ContentController panel;

    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    public static CreateFragment newInstance(Context context, Fragment target, int requestCode,
                                             int centerX, int centerY, String hashTag, Group hashGroup) {
        Bundle args = new Bundle();
        args.putIntArray("CreateFragment:startPoint", new int[]{centerX, centerY});
        args.putString("CreateFragment:hashTag", hashTag);
        args.putParcelable("CreateFragment:hashGroup", hashGroup);
        // Fragment.instantiate creates the fragment through its no-argument constructor and
        // attaches args, so the start point, hash tag and group survive when the system recreates
        // the fragment.
        CreateFragment fragment = (CreateFragment) Fragment.instantiate(
                context, CreateFragment.class.getName(), args);
        // With no target, deliverResult later falls back to the activity or to a timed dialog.
        if (target != null) {
            fragment.setTargetFragment(target, requestCode);
        }
        return fragment;
    }

    public static CreateFragment newInstance(Context context, int requestCode,
                                             int centerX, int centerY, String hashTag, Group hashGroup) {
        return newInstance(context, null, requestCode, centerX, centerY, hashTag, hashGroup);
    }

    @Override
    public boolean handleBackPressed() {
        // Back presses are consumed only when a panel exists and reports it can go back; with no
        // panel the method returns false.
        return panel != null ? panel.canGoBack() : false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, String.format("onCreate time: %d", (System.currentTimeMillis() - startTime)));

        WApplication.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 준비 시간 측정
        Logger.debug(TAG, String.format("onCreateView time: %d", (System.currentTimeMillis() - startTime)));

        View view = inflater.inflate(2130903082, container, false);
        // TouchBlocker consumes every touch, so taps on empty areas of this screen do nothing.
        view.setOnTouchListener(new TouchBlocker(this));
        // The backdrop is built here, before onViewCreated, because it captures the activity's
        // content view as it is currently laid out.
        view.setBackgroundDrawable(createBackground(savedInstanceState));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.animator = (ViewAnimator) view.findViewById(R.id.viewAnimator);

        // UI initializing
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        widgets = CreateWidgetHolder.bind(view.findViewById(R.id.fl_both_update_button));
        // The presenter is created after widgets is bound, because setController uses widgets when
        // a panel is installed.
        presenter = createPresenter(savedInstanceState);
    }

    private CreatePresenter createPresenter(Bundle savedInstanceState) {
        CreatePresenter presenter;

        // A fresh start seeds the state from the arguments; a recreation rebuilds the whole state
        // from the saved Bundle and ignores the arguments.
        if (savedInstanceState == null) {
            presenter = new CreatePresenter(getActivity(), this);

            Bundle args = getArguments();
            if (args != null) {
                CreateState state = presenter.getState();
                state.hashTag = args.getString("CreateFragment:hashTag");
                // A non-empty hash tag is prefilled as the text. For example, a hashTag of "#cats"
                // gives the text "#cats", so buildDraft's contains check passes unless the user
                // removes it.
                if (!StringUtils.isEmpty(state.hashTag)) {
                    state.text = state.hashTag;
                }
                state.hashGroup = args.getParcelable("CreateFragment:hashGroup");
            }
        } else {
            presenter = new CreatePresenter(getActivity(), this, restoreState(savedInstanceState));
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (panel != null) {
            panel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 준비 시간 측정
        Logger.debug(TAG, String.format("onResume time: %d", (System.currentTimeMillis() - startTime)));

        // Only the first resume plays the reveal; later resumes show it finished at once.
        if (firstResume) {
            firstResume = false;
            backdrop.setPressed(true);
        } else {
            backdrop.finishRipple();
        }

        // The current panel is shown on every resume and hidden on every pause.
        if (panel != null) {
            panel.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (panel != null) {
            panel.onHide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BitmapRecycler.recycle(backdrop);

        if (panel != null) {
            panel.onDestroy();
        }

        // Resets the activity window's soft input mode, which onViewCreated had changed for this
        // screen.
        restoreSoftInputMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        saveState(presenter.getState(), outState);
    }

    private void restoreSoftInputMode() {
        // UI cleanup
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //-----------------------------------------------------------------------------
    // SaveState

    private CreateState restoreState(Bundle savedInstanceState) {
        // Reads back the same keys that saveState writes; keys that are absent come back as null,
        // false or 0, except the coordinates handled below.
        CreateState state = new CreateState();

        state.text = savedInstanceState.getString("text");
        state.textDraft = savedInstanceState.getString("textDraft");
        state.nickname = savedInstanceState.getString("nickname");

        // Missing coordinates are turned into null. Any saved value, including a western longitude
        // or southern latitude, is kept.
        state.longitude = savedInstanceState.getDouble("longitude", -1.f);
        if (!savedInstanceState.containsKey("longitude")) {
            state.longitude = null;
        }
        state.latitude = savedInstanceState.getDouble("latitude", -1.f);
        if (!savedInstanceState.containsKey("latitude")) {
            state.latitude = null;
        }
        state.city = savedInstanceState.getString("city");
        state.showLocation = savedInstanceState.getBoolean("showLocation");

        state.searchTerm = savedInstanceState.getString("searchTerm");
        state.selectedImage = savedInstanceState.getInt("selectedImage");
        state.selectedImageUrl = savedInstanceState.getString("selectedImageUrl");
        state.source = savedInstanceState.getString("source");

        String bitmapFile = savedInstanceState.getString("bitmap");
        int bitmapWidth = savedInstanceState.getInt("bitmapWidth", -1);
        int bitmapHeight = savedInstanceState.getInt("bitmapHeight", -1);
        // The bitmap is restored only when both saved sizes are positive and the image cache still
        // returns the file. The offsets, crop rect, text style and converted sizes are read only
        // in that case; otherwise they keep CreateState's defaults.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            Bitmap bitmap = mImageService.getImageCache().getBitmap(bitmapFile, bitmapWidth, bitmapHeight);
            if( bitmap != null ) {
                state.bitmap = bitmap;
                state.offsetX = savedInstanceState.getInt("offsetX");
                state.offsetY = savedInstanceState.getInt("offsetY");
                state.cropRect = savedInstanceState.getParcelable("cropRect");
                state.textStyle = (TextStyle) savedInstanceState.getSerializable("textStyle");
                state.convertedWidth = savedInstanceState.getInt("convertedWidth");
                state.convertedHeight = savedInstanceState.getInt("convertedHeight");
            }
        }

        state.shareToGroup = savedInstanceState.getBoolean("shareToGroup");
        state.callback = savedInstanceState.getString("callback");
        state.currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        state.hashTag = savedInstanceState.getString("hashTag");
        state.hashGroup = savedInstanceState.getParcelable("hashGroup");

        // saveState leaves out an empty feed list, so a missing key keeps the default feeds of the
        // new CreateState.
        ArrayList<Group> groups = savedInstanceState.getParcelableArrayList("feeds");
        if (groups != null) {
            state.feeds = groups;
        }
        return state;
    }

    private void saveState(CreateState state, Bundle outState) {
        outState.putString("text", state.text);
        outState.putString("textDraft", state.textDraft);
        outState.putString("nickname", state.nickname);

        // Null coordinates are left out so restoreState finds no key and sets null.
        if (state.longitude != null) {
            outState.putDouble("longitude", state.longitude);
        }
        if (state.latitude != null) {
            outState.putDouble("latitude", state.latitude);
        }
        outState.putString("city", state.city);
        outState.putBoolean("showLocation", state.showLocation);

        outState.putString("searchTerm", state.searchTerm);
        outState.putInt("selectedImage", state.selectedImage);
        outState.putString("selectedImageUrl", state.selectedImageUrl);
        outState.putString("source", state.source);

        if (state.bitmap != null) {
            // The cache key is "img_" plus the save time, formatted yyyyMMdd_HHmmss in Locale.US,
            // plus "_". Only the name and the dimensions go into the Bundle, so restoring depends
            // on the cache still holding the bitmap.
            String fileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
            mImageService.getImageCache().putBitmap(fileName, state.bitmap);
            outState.putString("bitmap", fileName);
            outState.putInt("bitmapWidth", state.bitmap.getWidth());
            outState.putInt("bitmapHeight", state.bitmap.getHeight());
        }
        // These values are written even when there is no bitmap, but restoreState reads them only
        // when it restores one.
        outState.putInt("offsetX", state.offsetX);
        outState.putInt("offsetY", state.offsetY);
        outState.putParcelable("cropRect", state.cropRect);
        outState.putSerializable("textStyle", state.textStyle);
        outState.putInt("convertedWidth", state.convertedWidth);
        outState.putInt("convertedHeight", state.convertedHeight);

        outState.putBoolean("shareToGroup", state.shareToGroup);
        outState.putString("callback", state.callback);
        outState.putString("currentPhotoPath", state.currentPhotoPath);
        outState.putString("hashTag", state.hashTag);
        outState.putParcelable("hashGroup", state.hashGroup);

        if (!CollectionUtils.isEmpty(state.feeds)) {
            // The cast requires state.feeds to be an ArrayList at run time.
            outState.putParcelableArrayList("feeds", (ArrayList<? extends Parcelable>) state.feeds);
        }
    }

    //-----------------------------------------------------------------------------
    // Background

    TouchFeedbackDrawable backdrop;
    private Drawable createBackground(Bundle savedInstanceState) {
        Drawable drawable0 = null;
        Bitmap bitmap = null;

        // Requires the fragment to have arguments, as newInstance always provides; startPoint
        // holds centerX and centerY in that order.
        int[] point = getArguments().getIntArray("CreateFragment:startPoint");

        View decorView = getActivity().getWindow().getDecorView();
        // Captures only android.R.id.content, the activity's content area, not the whole decor
        // view.
        decorView = decorView.findViewById(android.R.id.content);
        try {
            int width = decorView.getMeasuredWidth();
            int height = decorView.getMeasuredHeight();
            // Before the first layout the measured size is 0, so no snapshot is taken and the
            // fallbacks below are used.
            if (width > 0 && height > 0) {
                // Draws what is on screen into a full-size ARGB_8888 bitmap and also stores it in
                // the image cache under "create_background".
                Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                decorView.draw(new Canvas(background));
                mImageService.getImageCache().putBitmap("create_background", background);

                // blurred bitmap
                bitmap = ImageTransform.scaleAndBlur(background, 20, true);
                // drawable background image
                drawable0 = new BitmapDrawable(getResources(), background);
            }
        } catch (OutOfMemoryError oom) {
        }
        // Without a snapshot, the sharp layer becomes plain gray and the blurred layer a decoded
        // resource image.
        if (drawable0 == null) {
            drawable0 = new ColorDrawable(Color.GRAY);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), 2130837657);
        }

        backdrop = new TouchFeedbackDrawable(Color.argb(255, 0x6c, 0x2a, 0x6e),
                Color.argb(125, 0, 0, 0), drawable0, bitmap);
        // The backdrop's origin is the start point passed to newInstance, when one was given.
        if (point != null) {
            backdrop.setOrigin(point[0], point[1]);
        }
        return backdrop;
    }

    //-----------------------------------------------------------------------------
    // Panel

    @Override
    public void setController(ContentController nextPanel) {
        // Setting the same panel again does nothing. Otherwise the old panel is hidden and
        // destroyed before the new one takes over, and a null nextPanel just clears the frame.
        if (this.panel != nextPanel) {
            if (panel != null) {
                panel.onHide();
                panel.onDestroy();
            }

            panel = nextPanel;
            // Clears the previous panel's views and shows the publish and navigation buttons again
            // before the new panel is given the animator and widgets.
            widgets.frameLayout.removeAllViews();
            widgets.publishButton.setVisibility(View.VISIBLE);
            widgets.naviButton.setVisibility(View.VISIBLE);

            if (panel != null) {
                panel.setViewAnimator(animator);
                panel.setPageAdapter(widgets);
                panel.onShow();
            }
        }
    }

    @Override
    public View getContentView() {
        return getView();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The current panel is torn down in both cases: true publishes, and false pops this
        // fragment off the back stack.
        if (panel != null) {
            panel.onHide();
            panel.onDestroy();
        }

        if (visible) {
            publish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    //-----------------------------------------------------------------------------
    // Publish

    private void publish() {
        CreateState state = presenter.getState();
        // buildDraft runs before updateNickname because it compares state.nickname with the user's
        // stored nickname to decide whether the draft carries it.
        Draft draft = buildDraft(state);

        updateNickname(state);
        submitDraft(draft);
    }

    private void updateNickname(CreateState state) {
        User user = UserLocator.getInstance().getUser();
        // The nickname is saved and the change tracked only when a user exists and state.nickname
        // is non-null and differs from the user's nickname.
        if (user != null && state.nickname != null && !StringUtils.isEqual(state.nickname, user.nickname)) {
            UserLocator.getInstance().setNickname(state.nickname);
            WApplication.getAnalytics().trackCreateNicknameChange();
        }
    }

    private void submitDraft(Draft draft) {
        // PublishCallback runs on the UI thread executor; a logging step keyed
        // "CreateActivity.publish" is chained after it.
        mPublisher.publish(draft)
                .continueWith(new PublishCallback(this), Result.UI_THREAD_EXECUTOR)
                .continueWithTask(LoggingTransformer.forKey("CreateActivity.publish"));
    }

    /**
     * Delivers the new id to the first receiver available, in this order: the target fragment
     * (RESULT_OK, extra "publicationId", the original request code), the activity if it is a
     * FrameCallback, and otherwise a timed dialog.
     */
    void deliverResult(long mediaId) {
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent intent = new Intent();
            intent.putExtra("publicationId", mediaId);
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof FrameCallback) {
                ((FrameCallback)activity).onTick(mediaId);
            } else {
                Logger.verbose(TAG, String.format("Cannot find targetFragment. Created %d and show dialog", mediaId));
                LoadingDialogs.showTimedDialog(activity, 2131099894);
            }
        }
    }

    private Draft buildDraft(CreateState state) {
        Draft draft = new Draft();
        draft.text = state.text;
        draft.bitmap = state.bitmap;
        // state.textStyle must be set here, because getCode is called on it without a null check.
        draft.fontType = state.textStyle.getCode();
        draft.convertedHeight = state.convertedHeight;
        draft.convertedWidth = state.convertedWidth;

        // Works on a copy, so state.cropRect is unchanged. The rect is moved to the origin, then
        // shifted by the negative offsets. For example, (10,20,110,220) with offsetX 5 and offsetY
        // 8 becomes (0,0,100,200), then (-5,-8,95,192).
        Rect cropRect = new Rect(state.cropRect);
        cropRect.offset(-cropRect.left, -cropRect.top);
        cropRect.offset(-state.offsetX, -state.offsetY);
        draft.cropRect = cropRect;

        // Location goes into the draft only when the user chose to show it and a city is known;
        // the city also serves as the geoTitle.
        if (state.showLocation && state.city != null) {
            draft.city = state.city;
            draft.geoTitle = state.city;
            draft.latitude = state.latitude;
            draft.longitude = state.longitude;
        }

        draft.searchTerm = state.searchTerm;
        draft.selectedImage = state.selectedImage;
        draft.selectedImageUrl = state.selectedImageUrl;
        draft.source = state.source;
        draft.nickname = state.nickname;
        User user = UserLocator.getInstance().getUser();
        // With a known user, the nickname is sent only when it is set and differs from the current
        // one; with no user, state.nickname is sent as it is.
        if (user != null && (state.nickname == null || StringUtils.isEqual(state.nickname, user.nickname))) {
            draft.nickname = null;
        }

        // Without group sharing, the draft starts from a new empty list instead of the state's
        // feeds.
        if (state.shareToGroup) {
            draft.feeds = state.feeds;
        } else {
            draft.feeds = new ArrayList<Group>();
        }
        if (!StringUtils.isEmpty(state.hashTag) && state.text.contains(state.hashTag)) {
            draft.feeds.add(state.hashGroup);
        }
        return draft;
    }
}
