/*
 * Callback the invite banner uses to report that its fade-out has stopped.
 */
package sh.whisper.whipser.groups.binder;

public interface BannerListener {
	void onHidden();
}
