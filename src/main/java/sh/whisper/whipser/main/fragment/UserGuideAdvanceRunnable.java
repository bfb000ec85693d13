/*
 * Calls advance on its UserGuide; the guide posts it with postDelayed to move on automatically.
 */
package sh.whisper.whipser.main.fragment;

class UserGuideAdvanceRunnable implements Runnable {
    final UserGuide guide;

    UserGuideAdvanceRunnable(UserGuide guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        guide.advance();
    }
}
