/*
 * Passes adapter change notifications to ListFooterController by posting a ShowFooterRunnable on
 * the controller's list view.
 */
package unnamed;

import android.database.DataSetObserver;

/**
 * When the list's data changes, brings the footer back on the next pass of the main loop, after
 * the list has laid out the new rows.
 */
class FooterObserver extends DataSetObserver {

    final ListFooterController controller;
    private final Runnable showFooter = new ShowFooterRunnable(this);

    FooterObserver(ListFooterController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged() {
        // Removing the callback first means a burst of changes leaves only one pending run instead
        // of one per change.
        controller.listView.getListView().removeCallbacks(showFooter);
        controller.listView.getListView().post(showFooter);
    }
}
