/*
 * Connects ScrollResponders to an OverScrollListView. It installs fan-out listener lists as the
 * list's scroll and over-scroll listeners, with a shared ScrollYCalculator added to both before
 * any responder. Optional blank header and footer spacer views are sized to the summed sizes of
 * the header-position and footer-position responders. It also saves and restores calculator and
 * responder state in a Bundle, and holds posted tasks until scrolling is idle.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

public class ScrollResponderAttacher {

	private List<ScrollResponder> responders = new ArrayList<ScrollResponder>();
	private View headerView;
	private View footerView;
	private ScrollYCalculator calculator;
	
	OverScrollListView listView;
    List<Runnable> pendingRunnables = new ArrayList<Runnable>();
	/**
	 * Written by the calculator on every scroll-state change. It starts at 0, which equals
	 * SCROLL_STATE_IDLE, so tasks posted before any scroll are posted at once.
	 */
	int scrollState;
    private AbsListScrollListenerList scrollDispatcher;
    private ScrollListenerList overScrollDispatcher;

    public ScrollResponderAttacher(OverScrollListView listView) {
        this(listView, true);
    }

	/**
	 * With attachHeaderFooterViews false, both spacers stay null and updatePadding does nothing.
	 */
	public ScrollResponderAttacher(OverScrollListView listView, boolean attachHeaderFooterViews) {
        calculator = new ScrollYCalculator(this);

		this.listView = listView;
		final Context context = listView.getContext();

        if (attachHeaderFooterViews) {
            headerView = new View(context);
            this.listView.addHeaderView(headerView);

            footerView = new View(context);
            this.listView.addFooterView(footerView);
        }

        scrollDispatcher = new AbsListScrollListenerList();
		this.listView.setOnScrollListener(scrollDispatcher);
		scrollDispatcher.add(calculator);

        overScrollDispatcher = new ScrollListenerList();
		this.listView.setOnOverScrollListener(overScrollDispatcher);
		overScrollDispatcher.add(calculator);
	}

	public void addResponder(ScrollResponder responder) {
		// Duplicates are ignored, so a responder is never registered twice with either dispatcher.
		if (responders.contains(responder)) return;

		// The calculator is set before the responder is registered, so its first callback reads
		// the shared scrollY.
		responder.setCalculator(calculator);
		addScrollListener(responder);
        addOverScrollListener(responder);
		responders.add(responder);
		// Spacer heights are recomputed from all responders on every add and remove; getSize is
		// read only at these points.
		updatePadding();
	}

	public void removeResponder(ScrollResponder responder) {
		if (!responders.contains(responder)) return;

		responder.clearCalculator();
        removeOverScrollListener(responder);
		removeScrollListener(responder);
		responders.remove(responder);
		updatePadding();
	}

	public void addScrollListener(AbsListView.OnScrollListener listener) {
		scrollDispatcher.add(listener);
	}
	
	public void removeScrollListener(AbsListView.OnScrollListener listener) {
		scrollDispatcher.remove(listener);
	}

	public void addOverScrollListener(ScrollStateListener listener) {
		overScrollDispatcher.add(listener);
	}
	
	public void removeOverScrollListener(ScrollStateListener listener) {
		overScrollDispatcher.remove(listener);
	}
	
	private void updatePadding() {
		if (headerView == null || footerView == null) return;
		
		int headerHeight = 0;
		int footerHeight = 0;
		// Two header responders of sizes 50 and 30 give a header spacer of 80; footer sizes are
		// summed separately.
		for (ScrollResponder responder : responders) {
			switch (responder.getPosition()) {
			case HEADER:
				headerHeight += responder.getSize();
				break;
			case FOOTER:
				footerHeight += responder.getSize();
				break;
			}
		}
		
		setHeight(headerView, headerHeight);
		setHeight(footerView, footerHeight);
	}

	// A spacer keeps the params the list gave it, which mark it as a header or footer for the
	// list's recycler; only their height changes.
	private static void setHeight(View spacer, int height) {
		ViewGroup.LayoutParams params = spacer.getLayoutParams();
		// A spacer not yet laid out gets full-width list layout params.
		if (params == null) {
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		spacer.setLayoutParams(params);
	}
	
	public static final String STATE_SCROLL_RESPONDERS = "ScrollResponderAttacher.STATE_SCROLL_RESPONDERS";
	public void saveState(Bundle state) {
		calculator.saveState(state);
		
		// Bundles are added in responder order, skipping responders whose shouldSaveState is
		// false.
		ArrayList<Parcelable> responderState = new ArrayList<Parcelable>();
		for (ScrollResponder responder : responders) {
	        if (responder.shouldSaveState()) {
		        Bundle bundle = new Bundle();
	        	responder.saveState(bundle);
	        	responderState.add(bundle);
	        }
		}
		state.putParcelableArrayList(STATE_SCROLL_RESPONDERS, responderState);
	}
	
	public void restoreState(Bundle state) {
		calculator.restoreState(state);
		
		// Restoring relies on the same responders having been added in the same order as when
		// saving. The index i advances only for responders that saved state.
		ArrayList<Parcelable> responderState = state.getParcelableArrayList(STATE_SCROLL_RESPONDERS);
		int i = 0;
		for (ScrollResponder responder : responders) {
            if (responder.shouldSaveState()) {
        		responder.restoreState((Bundle) responderState.get(i++));
            }
		}
	}

	public void post(Runnable runnable) {
		// When idle, the task is posted to the list right away; otherwise it waits until the
		// calculator sees the scroll go idle.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			listView.post(new DeferredRunnable(this, runnable));
		} else {
			pendingRunnables.add(new PendingRunnable(this, runnable));
		}
	}

	public OverScrollListView getListView() {
		return listView;
	}
}
