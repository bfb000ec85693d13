/*
 * Picasso target for one candidate page of CandidatePagerAdapter. It feeds the placeholder, loaded
 * and failed events into that page's CandidateView. The view is held weakly, so every callback and
 * the checked-state helpers do nothing when the view is gone or is not a CandidateView. After
 * cancel has run, all three Picasso callbacks ignore further events.
 */
package sh.whisper.whipser.create.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.create.widget.CandidateView;

class CandidateTarget implements Target {
    final CandidatePagerAdapter owner;

    public int state;
    public Candidate candidate;
    public WeakReference<View> viewRef;
    Bitmap bitmap;
    /**
     * Set by cancel and never reset.
     */
    private boolean cancelled;

    CandidateTarget(CandidatePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (!cancelled) {
            View view = getView();
            if (view != null && view instanceof CandidateView) {
                ((CandidateView) view).setBitmap(bitmap);
                // The bitmap is kept only when it actually reached a CandidateView.
                this.bitmap = bitmap;
            }
        }
    }

    public boolean isChecked() {
        View view = getView();
        if (view != null && view instanceof CandidateView) {
            return ((CandidateView) view).isChecked();
        }
        return false;
    }

    /**
     * Returns whether the value reached a view. False means the view was collected or is of
     * another type, and nothing changed.
     */
    public boolean setChecked(boolean value) {
        View view = getView();
        boolean success;
        if (view != null && view instanceof CandidateView) {
            ((CandidateView) view).setChecked(value);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        if (!cancelled) {
            // The failed candidate goes back to the adapter through
            // CandidatePagerAdapter.access$3300.
            CandidatePagerAdapter.access$3300(owner, candidate);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        if (!cancelled) {
            View view = getView();
            if (view != null && view instanceof CandidateView) {
                ((CandidateView) view).setDrawable(placeHolderDrawable);
            }
        }
    }

    final View getView() {
        // viewRef must be assigned before any callback or helper runs; a null viewRef throws here.
        return viewRef.get();
    }

    final void cancel() {
        cancelled = true;
        // Only state 2 issues a Picasso cancelRequest for this target; in any other state cancel
        // just sets the flag.
        switch (state) {
            case 2:
                owner.presenter.presenter.picasso.cancelRequest(this);
                break;
            default:
                break;
        }

    }
}
