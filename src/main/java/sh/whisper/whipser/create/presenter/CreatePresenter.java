/*
 * Coordinates the create screen. It owns the CreateState being edited, a dedicated Picasso
 * instance, and three step controllers that it swaps into the ControllerHost through setCallback.
 * Construction injects dependencies, adopts or creates the state, builds Picasso, restores the
 * step named by state.callback and starts loading the user's current group. Classes in this
 * package call its package-private helpers to clear the image, save the crop, show progress and
 * fetch image suggestions; repeating the same query reuses one request. release has to be the last
 * call, since it nulls state and shuts Picasso down.
 */
package sh.whisper.whipser.create.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.location.LocationDelegator;
import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.create.model.CreateState;
import sh.whisper.whipser.create.usecase.SuggestImage;
import sh.whisper.whipser.create.widget.ImageCropper;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.usecase.UserGroupFinder;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.ContentController;
import unnamed.ControllerHost;
import unnamed.ExitConfirmTimer;
import unnamed.LoadingDialogs;
import unnamed.RateLimiter;
import unnamed.Result;
import unnamed.StringUtils;
import unnamed.TextRenderer;

public class CreatePresenter {

  @Inject
  protected TextRenderer mTextRender;

  @Inject
  protected SuggestImage mSuggestImage;

  @Inject
  protected LocationDelegator locationDelegator;

  @Inject
  protected UserGroupFinder mUserGroupFinder;

  Context context;
  LayoutInflater inflater;
  CreateState state;
  ControllerHost view;
  Picasso picasso;
  private Result<Group> groupsRequest;
  Result<List<Candidate>> pendingSuggestions;
  private String lastQuery;
  RateLimiter rateLimiter = new RateLimiter(7, 15);
  ExitConfirmTimer debouncer = new ExitConfirmTimer(1500L);

  /**
   * Each step is built eagerly with a back reference to this presenter; applyState tells them
   * apart only by getTitle().
   */
  ContentController cameraCallback = new SearchStepPresenter(this);
  ContentController galleryCallback = new ImageEditStep(this);
  ContentController cropCallback = new TextStepPresenter(this);

  GroupListener searchBar;

  /**
   * Package-wide entry to the private dipToPx; CandidatePagerAdapter uses it for page padding.
   */
  static float access$2700(CreatePresenter presenter, int dip) {
    return presenter.dipToPx(dip);
  }

  /**
   * Lets other classes in the package switch the active step through the private setCallback.
   */
  static void access$3700(CreatePresenter presenter, ContentController callback) {
    presenter.setCallback(callback);
  }

  public CreatePresenter(Context context, ControllerHost view) {
    this(context, view, null);
  }

  /**
   * A non-null draft is used as is, so later edits change the caller's object; null builds a fresh
   * state carrying the current user's nickname.
   */
  public CreatePresenter(Context context, ControllerHost view, CreateState draft) {
    // Injection comes first because loadUserGroups, at the end of the constructor, needs
    // mUserGroupFinder.
    WApplication.inject(this);

    this.context = context;
    this.view = view;
    this.inflater = LayoutInflater.from(context);

    if (draft == null) {
      state = createDefaultState();
    } else {
      state = draft;
    }

    this.picasso = createPicasso(context);
    // applyState goes through setCallback, which writes state.callback and calls view, so both
    // state and view must be assigned before this line.
    applyState(state);
    loadUserGroups();
  }

  public CreateState getState() {
    return this.state;
  }

  /**
   * Detaches the active step from the host first, then drops references and shuts Picasso down;
   * any later call that touches state or picasso would throw NullPointerException.
   */
  public void release() {
    this.setCallback(null);

    pendingSuggestions = null;
    cameraCallback = null;
    galleryCallback = null;
    galleryCallback = null;

    picasso.shutdown();
    picasso = null;
    state = null;
  }

  /**
   * The first step whose title equals state.callback wins, and anything unmatched falls back to
   * cropCallback. For a fresh state, callback is null, getTitle().equals(null) is false for all
   * three steps, and cropCallback is chosen.
   */
  private void applyState(CreateState state) {
    final String callback = state.callback;
    if (cameraCallback.getTitle().equals(callback)) {
      this.setCallback(cameraCallback);
    } else if (galleryCallback.getTitle().equals(callback)) {
      this.setCallback(galleryCallback);
    } else if (cropCallback.getTitle().equals(callback)) {
      this.setCallback(cropCallback);
    } else {
      this.setCallback(cropCallback);
    }
  }

  private CreateState createDefaultState() {
    CreateState state = new CreateState();
    final User user = UserLocator.getInstance().getUser();
    // When getUser returns null, the nickname stays null.
    if (user != null) {
      state.nickname = user.nickname;
    }
    return state;
  }

  /**
   * Candidate images are cached in a create_cache folder under the app's cache directory; the
   * result of mkdirs is not checked.
   */
  private Picasso createPicasso(Context context) {
    final File cacheDirectory = new File(context.getCacheDir(), "create_cache");
    if (!cacheDirectory.exists()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDirectory.mkdirs();
    }

    final OkHttpDownloader downloader = new OkHttpDownloader(cacheDirectory);
    return new Picasso.Builder(context)
            .downloader(downloader)
            .loggingEnabled(true)
            .build();
  }

  final boolean hasContent() {
    // True when there is non-empty text or an image.
    return !StringUtils.isEmpty(state.text) || state.bitmap != null;
  }

  final void clearImage() {
    if (state.bitmap != null) {
      // The bitmap is recycled and the reference is dropped from state.
      state.bitmap.recycle();
      state.bitmap = null;
    }

    view.setProgressVisible(false);
  }

  final void showProgress() {
    view.setProgressVisible(true);
  }

  final void launchActivity(Intent intent, int requestCode) {
    this.view.startActivityForResult(intent, requestCode);
  }

  /**
   * A null callback clears the host's controller but leaves state.callback unchanged.
   */
  private void setCallback(ContentController callback) {
    if (callback != null) {
      state.callback = callback.getTitle();
    }
    this.view.setController(callback);
  }

  /**
   * Converts density-independent pixels to pixels with the current display metrics; for example, 6
   * dip at a density of 2.0 gives 12.0.
   */
  private float dipToPx(int dip) {
    final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    return px;
  }

  /**
   * The null check means the group lookup starts at most once per presenter; GroupSelectFunction
   * runs only on success, on Result.UI_THREAD_EXECUTOR.
   */
  private void loadUserGroups() {
    if (groupsRequest == null) {
      groupsRequest = mUserGroupFinder.findCurrentGroup();
      groupsRequest.onSuccess(new GroupSelectFunction(this), Result.UI_THREAD_EXECUTOR);
    }
  }

  /**
   * term must be non-null. Repeating the previous term returns the stored pendingSuggestions
   * without a new request, and the flag passed with the repeat goes unused. A new term fetches 10
   * candidates and returns the request with ClearSuggestionsFunction chained after it.
   */
  final Result<List<Candidate>> searchCandidates(User user, String term, CancelFlag flag) {
    Result<List<Candidate>> result;
    if (term.equals(lastQuery)) {
      result = pendingSuggestions;
    } else {
      lastQuery = term;
      pendingSuggestions = mSuggestImage.suggestCandidates(user, term, 10, flag);
      result = pendingSuggestions.continueWithTask(new ClearSuggestionsFunction(this), Result.UI_THREAD_EXECUTOR);
    }

    return result;
  }

  /**
   * Each cropper getter fills its out-parameter and returns whether it did; when one returns
   * false, the matching state fields keep their old values. Width and height are truncated, so
   * 199.7 becomes 199.
   */
  final void saveCrop(ImageCropper cropper) {
    Point p = new Point();
    if (cropper.getCropPoint(p)) {
      state.offsetX = p.x;
      state.offsetY = p.y;
    }

    RectF rectF = new RectF();
    if (cropper.getCropRect(rectF)) {
      state.convertedWidth = (int) rectF.width();
      state.convertedHeight = (int) rectF.height();
    }

    Rect rect = new Rect();
    if (cropper.copyCropBounds(rect)) {
      state.cropRect = rect;
    }
  }

  /**
   * Records the publish click in analytics, then shows the confirm dialog with a
   * CancelClickListener bound to this presenter.
   */
  final void showConfirmDialog() {
    WApplication.getAnalytics().trackPublishButtonClicked();
    LoadingDialogs.showResIdConfirm(context, R.string.create_msg_confirm_complete, new CancelClickListener(this));
  }

}
