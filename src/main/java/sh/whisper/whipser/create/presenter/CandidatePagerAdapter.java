/*
 * Fills a ViewPager with image candidates for the search step; each page is 40% of the pager's
 * width. Pages run in this order: an optional initial bitmap at 0, then the loaded candidates,
 * then a progress page while more may come. The adapter has three modes (none, user suggestions,
 * text search). Switching modes cancels the pending request, clears the list and starts a new
 * request, and then() merges each finished batch into the list. Tapping a page selects it and
 * hands its bitmap to the image cropper; getItemPosition then brings every page's checked mark in
 * line during the refresh.
 */
package sh.whisper.whipser.create.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.create.widget.CandidateView;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.CollectionUtils;
import unnamed.Continuation;
import unnamed.Result;
import unnamed.ScreenSize2;
import unnamed.StringUtils;

class CandidatePagerAdapter extends PagerAdapter implements View.OnClickListener, Continuation<List<Candidate>, Void> {

  final SearchStepPresenter presenter;

  /**
   * Current text-search query; showSearchResults compares new text against it to decide whether to
   * reload.
   */
  String query;

  // 0: no suggestions, 1: user suggestions, 2: text search
  private int mode;
  /**
   * Whether a trailing progress page exists. It is set true when a mode starts and false once that
   * mode has nothing more to load.
   */
  private boolean hasMore = true;

  /**
   * Number of search results consumed so far, used as the next page's offset. It stays -1 until
   * the first search sets it to 0.
   */
  private int offset ;
  /**
   * When non-null, this image is page 0 and every candidate page shifts right by one.
   */
  private Bitmap initialBitmap;
  Bitmap selectedBitmap;
  private Candidate selectedCandidate;
  /**
   * Cancel token for the single request in flight; null means no request is pending, which
   * loadMoreIfNeeded requires before it starts another.
   */
  private CancelFlag pendingRequest;

  /**
   * Mode and list index recorded at the moment a candidate is picked.
   */
  int savedMode;
  int selectedPosition;

  private List<Candidate> candidates = new ArrayList<>();

  /**
   * Static forwarders that let other classes in the package reach these private methods.
   */
  static void access$3200(CandidatePagerAdapter adapter, String text) {
    adapter.showSearchResults(text);
  }

  static void access$3300(CandidatePagerAdapter adapter, Candidate candidate) {
    adapter.removeCandidate(candidate);
  }

  CandidatePagerAdapter(SearchStepPresenter presenter, Bitmap initialBitmap) {
    this.offset = -1;
    this.presenter = presenter;
    this.initialBitmap = initialBitmap;
  }

  /**
   * Example: with an initial bitmap, 5 candidates and hasMore set, the count is 1 + 1 + 5 = 7, and
   * the progress page is position 6.
   */
  @Override
  public int getCount() {
    int size = this.hasMore ? 1 : 0;
    if (initialBitmap != null) {
      size++;
    }
    return size + candidates.size();
  }

  @Override
  public float getPageWidth(int position) {
    return 0.4f;
  }

  public Candidate getSelectedCandidate() {
    return selectedCandidate;
  }

  /**
   * Called for each live page on notifyDataSetChanged. It first re-syncs the page's checked mark
   * with selectedCandidate, then returns the page's new position, or POSITION_NONE to have the
   * page destroyed.
   */
  @Override
  public int getItemPosition(Object object) {
    int position = POSITION_NONE;

    CandidateTarget target = ((CandidateTarget)object);

    // 1: initial bitmap, 2: suggested candidate, 3: loading indicator
    switch (target.state) {
      case 1: {
        boolean checked = target.isChecked();
        // The initial image is checked exactly when no candidate is selected; the XOR makes
        // setChecked run only when the mark disagrees with that.
        if (selectedCandidate == null ^ checked) {
          target.setChecked(selectedCandidate != null ? false : true);
        }
        position = 0;
        break;
      }

      case 2: {
        position = candidates.indexOf(target.candidate);
        if (position >= 0) {
          boolean checked = target.isChecked();
          boolean selected = selectedCandidate != null && selectedCandidate.equals(target.candidate);
          if (checked ^ selected) {
            target.setChecked(selected);
          }

          // Example: candidate index 2 with an initial bitmap present is page 3.
          position = initialBitmap != null ? position + 1 : position;

        } else if (position < 0) {
          position = POSITION_NONE;
        }

        break;
      }

      case 3: {
        // Without hasMore, the progress page keeps POSITION_NONE and is removed.
        if (this.hasMore) {
          position = getCount() - 1;
        }
        break;
      }
    }

    return position;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((CandidateTarget) object).getView() == view;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    CandidateTarget result = new CandidateTarget(this);

    // The last page is the progress page only while hasMore is set. Building it is what calls
    // loadMoreIfNeeded, so the next batch is requested when the pager first creates that page.
    if (position == getCount() - 1 && this.hasMore) {
      ProgressBar progressBar = new ProgressBar(presenter.presenter.context);
      progressBar.setIndeterminate(true);

      result.state = 3;
      result.viewRef = new WeakReference<View>(progressBar);

      container.addView(progressBar);
      loadMoreIfNeeded();

    } else {
      int targetPosition = position;
      CandidateView view = new CandidateView(presenter.presenter.context);

      // Page 0 is the initial bitmap when there is one, and it starts checked unless a candidate
      // is already selected.
      if (targetPosition == 0 && this.initialBitmap != null) {
        view.setBitmap(this.initialBitmap);

        result.viewRef = new WeakReference<View>(view);
        result.state = 1;

        if (selectedCandidate == null) {
          view.setChecked(true);
        }

      } else {
        if (initialBitmap != null) {
          targetPosition -= 1;
        }

        Candidate candidate = this.candidates.get(targetPosition);
        result.candidate = candidate;
        result.viewRef = new WeakReference<View>(view);
        result.state = 2;

        // The image is loaded into the CandidateTarget, with a black placeholder until it arrives;
        // onClick selects a candidate only once that target's bitmap is set.
        presenter.presenter.picasso.load(candidate.url)
                .resize(ScreenSize2.maxSize, ScreenSize2.maxSize)
                .centerInside()
                .placeholder(new ColorDrawable(0xff000000))
                .into(result);

        if (candidate.equals(selectedCandidate)) {
          view.setChecked(true);
        }
      }

      // The padding is 6 dip on the left and 3 on the right, converted to pixels through
      // CreatePresenter.dipToPx.
      view.setPadding((int) CreatePresenter.access$2700(presenter.presenter, 6), 0, (int) CreatePresenter.access$2700(presenter.presenter, 3), 0);

      container.addView(view);
      // The tag lets onClick get back from the clicked view to this page's CandidateTarget.
      view.setTag(result);
      view.setOnClickListener(this);
    }

    return result;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    final CandidateTarget target = (CandidateTarget) object;

    target.cancel();

    final View view = target.getView();
    if (view != null) {
      container.removeView(view);
    }
  }

  /**
   * Only an actual removal triggers a refresh; the removed candidate's page then gets
   * POSITION_NONE from getItemPosition.
   */
  private void removeCandidate(Candidate candidate) {
    if (candidates.remove(candidate)) {
      notifyDataSetChanged();
    }
  }

  @Override
  public void onClick(View view) {
    if (view instanceof CandidateView) {
      CandidateTarget target = (CandidateTarget) ((CandidateView)view).getTag();
      boolean notifyDataSetChanged = false;

      switch (target.state) {
        // Tapping the initial image clears any selection and gives the cropper the bitmap held in
        // state; a refresh is needed only if a candidate was selected before.
        case 1: {
          notifyDataSetChanged = selectedCandidate != null;

          this.selectedCandidate = null;
          this.selectedBitmap = null;

          presenter.imageCropper.setBitmap(presenter.presenter.state.bitmap);

          break;
        }

        case 2: {
          // Re-tapping the selected candidate does nothing, and a candidate whose bitmap is still
          // null cannot be selected yet.
          if (!target.candidate.equals(selectedCandidate)) {
            if (target.bitmap != null) {
              this.selectedCandidate = target.candidate;
              this.selectedBitmap = target.bitmap;

              savedMode = mode;
              selectedPosition = this.candidates.indexOf(target.candidate);

              presenter.imageCropper.setBitmap(selectedBitmap);
              notifyDataSetChanged = true;
            }
          }
          break;
        }
      }

      // The next button is refreshed on every tap, even when the selection did not change.
      presenter.updateNextButton();

      if (notifyDataSetChanged) {
        notifyDataSetChanged();
      }
    }
  }

  /**
   * Does nothing while already in mode 1, so repeated clears don't refetch. User suggestions come
   * as one batch: when the progress page is next built, loadMoreIfNeeded ends mode 1 instead of
   * requesting more.
   */
  final void showUserSuggestions() {
    if (this.mode != 1) {
      cancelPending();
      clearCandidates();

      this.mode = 1;
      this.hasMore = true;

      // The flag is set before notifyDataSetChanged, so a progress page built during that refresh
      // finds a pending request and does not start a second one.
      pendingRequest = new CancelFlag();
      notifyDataSetChanged();
      requestUserCandidates(pendingRequest).continueWith(this, Result.UI_THREAD_EXECUTOR);
    }
  }

  /**
   * Reloads when entering mode 2 or when the text differs from the current query; resubmitting the
   * same text keeps the current results. A reload starts again at offset 0 with pages of 10.
   */
  private void showSearchResults(String text) {
    boolean reload;
    if (this.mode != 2) {
      this.mode = 2;
      reload = true;
    } else {
      reload = !StringUtils.isEqual(text, this.query);
    }

    if (reload) {
      cancelPending();
      clearCandidates();

      this.query = text;
      this.pendingRequest = new CancelFlag();
      this.offset = 0;
      this.hasMore = true;

      notifyDataSetChanged();
      requestSearchCandidates(this.query, this.offset, 10, this.pendingRequest).continueWith(this, Result.UI_THREAD_EXECUTOR);

    }
  }

  /**
   * Mode 0 shows no candidates and no progress page, because clearCandidates sets hasMore to
   * false.
   */
  final void reset() {
    if (this.mode != 0) {
      this.mode = 0;

      cancelPending();
      clearCandidates();
    }
  }

  private void clearCandidates() {
    this.candidates.clear();
    this.hasMore = false;
    notifyDataSetChanged();
  }

  private void cancelPending() {
    if (pendingRequest != null) {
      pendingRequest.cancel();
      pendingRequest = null;
    }
  }

  /**
   * Does nothing while a request is pending. In modes 0 and 1 it ends paging and drops the
   * progress page; in mode 2 it fetches the next 10 results from the current offset.
   */
  private void loadMoreIfNeeded() {
    if (pendingRequest == null) {
      switch (this.mode) {
        case 0: {
          hasMore = false;
          notifyDataSetChanged();
          break;
        }

        case 1: {
          hasMore = false;
          notifyDataSetChanged();
          break;
        }

        case 2: {
          pendingRequest = new CancelFlag();
          requestSearchCandidates(this.query, offset, 10, pendingRequest).continueWith(this, Result.UI_THREAD_EXECUTOR);
          break;
        }
      }
    }
  }

  /**
   * Continuation for every request the adapter starts. A failure ends paging. A success appends
   * new candidates, skipping duplicates and the URL already held in state.selectedImageUrl, and an
   * empty batch ends paging.
   */
  @Override
  public Void then(Result<List<Candidate>> result) {

    boolean notifyDataSetChanged = false;
    if (result.isFaulted()) {
      hasMore = false;
      notifyDataSetChanged = true;

      this.pendingRequest = null;

    } else if (result.isCancelled()) {
      notifyDataSetChanged = false;
    } else {
      List<Candidate> list = result.getResult();
      if (CollectionUtils.isEmpty(list)) {
        this.hasMore = false;
      } else {
        // The offset advances by the full batch size, skipped candidates included; for example, a
        // batch of 10 with 2 duplicates adds 8 candidates but moves the offset from 0 to 10.
        this.offset += list.size();
        for (Candidate candidate : list) {
        if (!this.candidates.contains(candidate)) {
            if (!candidate.url.equals(presenter.presenter.state.selectedImageUrl)) {
              this.candidates.add(candidate);
            }
          }
        }
      }

      this.pendingRequest = null;
      notifyDataSetChanged = true;
    }

    if (notifyDataSetChanged) {
      notifyDataSetChanged();
    }

    return null;
  }

  private Result<List<Candidate>> requestUserCandidates(CancelFlag flag) {
    // Waits for the user observable, then runs TextSuggestFunction with this request's cancel
    // flag.
    Result<List<Candidate>> result = UserLocator.getInstance().createUserObservable().onSuccessTask(new TextSuggestFunction(this, flag));
    return result;
  }

  /**
   * Search stops at offset 50: from then on it returns an empty list at once, which then() treats
   * as the end. With full pages of 10, that allows requests at offsets 0, 10, 20, 30 and 40.
   */
  private Result<List<Candidate>> requestSearchCandidates(String text, int offset, int pageSize, CancelFlag flag) {
    Result<List<Candidate>> result;
    if (offset < 50) {
      result = UserLocator.getInstance().createUserObservable()
              .onSuccessTask(new SuggestImageFunction(this, text, offset, pageSize, flag));
    } else {
      result = Result.forResult(new ArrayList<Candidate>());
    }

    return result;
  }
}
