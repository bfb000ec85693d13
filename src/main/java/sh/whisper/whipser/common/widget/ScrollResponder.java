/*
 * Base class for views that move in step with a list's scrolling, attached at its header or
 * footer. On each scroll or over-scroll callback it reads the total scrollY from the calculator
 * that the attacher set. The subclass's HeaderState turns the negated value and the translation
 * size into a delta, and the view is shifted by that delta. Until a calculator is set, scrollY
 * reads as 0.
 */
package sh.whisper.whipser.common.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

public abstract class ScrollResponder implements AbsListView.OnScrollListener, ScrollStateListener {

    private ScrollYCalculator calculator;

    public void setCalculator(ScrollYCalculator calculator) {
		this.calculator = calculator;
	}

	public void clearCalculator() {
		this.calculator = null;
	}

	protected AttachPosition position;
    protected HeaderState translator;
    protected View view;

	public ScrollResponder(View view, AttachPosition position) {
		this.view = view;
        this.position = position;
        // createTranslator is called from this constructor, so a subclass override runs before
        // that subclass's own fields are initialised.
        translator = createTranslator();
	}
	
	/**
	 * Returning 0 adds nothing to the attacher's spacer-height sum for this responder.
	 */
	public int getSize() {
		return 0;
	}
	
	public int getTranslationSize() {
		return getSize();
	}

    public AttachPosition getPosition() {
		return position;
	}

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void translate(int translation) {
        // Through API 11, a zero-duration TranslateAnimation that fills after holds the view at
        // the offset; later versions set translationY directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            TranslateAnimation anim = new TranslateAnimation(0, 0, translation, translation);
            anim.setFillAfter(true);
            anim.setDuration(0);
            view.startAnimation(anim);
        } else {
            view.setTranslationY(translation);
        }
    }

    protected void updateTranslation() {
    	// The value is negated: content scrolled by 120 gives -120 to computeDelta.
    	int scrollY = -getScrollY();
        int translation = translator.computeDelta(scrollY, getTranslationSize());
        translate(translation);
    }

	protected int getScrollY() {
		return calculator != null ? calculator.getScrollY() : 0;
	}

    protected abstract HeaderState createTranslator();

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		updateTranslation();
	}

    @Override
    public void onScrollChanged(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        updateTranslation();
    }

    public void saveState(Bundle state) {
        translator.saveState(state);
    }

    public void restoreState(Bundle state) {
        translator.restoreState(state);
    }

    public boolean shouldSaveState() {
        return true;
    }
}
