/*
 * Ties a FooterAnimator to one scrollable list and forwards show, fade and margin calls to it. A
 * flag guards attach and detach, so repeated calls add or remove the footer's scroll listener only
 * once. attach also applies the stored margin and shows the footer. registerObserver suspends
 * footer movement and puts a FooterObserver on the list's adapter.
 */
package unnamed;

import android.database.DataSetObserver;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;

public class ListFooterController {

    protected FooterAnimator footer;
    protected int bottomMargin;
    private boolean attached = false;

    ScrollResponderAttacher listView;

    private DataSetObserver observer = new FooterObserver(this);

    public ListFooterController(FooterAnimator footer, ScrollResponderAttacher view) {
        this.footer = footer;
        this.listView = view;
        // Starts with the default margin from resources. setBottomMargin only stores a new value,
        // which takes effect on the next attach or applyBottomMargin.
        bottomMargin = WApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.default_footer_bottom_margin);
    }

    public void show() {
        footer.show();
    }

    final void resume() {
        footer.resume();
    }

    public void attach() {
        if (!attached) {
            footer.attachTo(listView);
            footer.setBottomMargin(bottomMargin);
            footer.show();
            attached = true;
        }
    }

    public void detach() {
        if (attached) {
            footer.detachFrom(listView);
            attached = false;
        }
    }

    public void registerObserver() {
        suspend();
        // The IllegalStateException that a DataSetObservable throws for an observer already
        // registered is ignored, and the footer stays suspended.
        try {
            listView.getListView().getAdapter().registerDataSetObserver(observer);
        } catch(IllegalStateException e) {
            // ignored
        }
    }

    public void suspend() {
        footer.suspend();
    }

    public void applyBottomMargin() {
        footer.setBottomMargin(bottomMargin);
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void fadeIn() {
        footer.fadeIn();
    }

    public void fadeOut() {
        footer.fadeOut();
    }

    public void hideImmediately() {
        footer.hideImmediately();
    }

}
