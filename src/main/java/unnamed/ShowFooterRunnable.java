/*
 * Resumes scroll-driven movement on the observer's controller, then shows the footer, so later
 * scrolls can move it again.
 */
package unnamed;

class ShowFooterRunnable implements Runnable {

    final FooterObserver observer;

    ShowFooterRunnable(FooterObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.controller.resume();
        observer.controller.show();
    }
}
