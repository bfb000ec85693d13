package sh.whisper.whipser.main.fragment;

class HideFragmentRunnable implements Runnable {
    final MainPagerAdapter adapter;

    HideFragmentRunnable(MainPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Reads currentFragment when it runs, not when it was created.
        adapter.currentFragment.setPageVisible(false);
    }
}
