package sh.whisper.whipser.main.fragment;

import sh.whisper.whipser.common.fragment.BaseFragment;

class HideFragmentRunnable implements Runnable {
    final MainPagerAdapter adapter;
    private final BaseFragment fragment;

    HideFragmentRunnable(MainPagerAdapter adapter) {
        this.adapter = adapter;
        this.fragment = adapter.currentFragment;
    }

    @Override
    public void run() {
        // Hides the currentFragment taken when it was created, not the one current when it runs.
        fragment.setPageVisible(false);
    }
}
