/*
 * Marks the adapter's current page visible, reading currentFragment when it runs rather than when
 * it is created.
 */
package sh.whisper.whipser.main.fragment;

class ShowFragmentRunnable implements Runnable {
    final MainPagerAdapter adapter;

    ShowFragmentRunnable(MainPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.currentFragment.setPageVisible(true);
    }
}
