package unnamed;

import android.content.Intent;
import android.widget.ViewAnimator;

import sh.whisper.whipser.create.widget.CreateWidgetHolder;

/**
 * A unit of content shown inside a ViewAnimator, with lifecycle hooks for show, hide and destroy,
 * activity results and back navigation.
 */
public interface ContentController {
    /**
     * Return the appropriate title for the given controller
     * @return the title of the current controller
     */
    public String getTitle();

    /**
     * Called when the {@link android.widget.ViewAnimator} associated with the controller is shown
     * @param lastContainer the view animator associated with the controller
     */
    public void setViewAnimator(ViewAnimator lastContainer);

    /**
     * Hands the controller the holder it uses for its pages.
     */
    public void setPageAdapter(CreateWidgetHolder createPageAdapter);

    /**
     * Called when an activity started using {@link android.app.Activity#startActivityForResult(android.content.Intent, int)} is finished
     * @param requestCode request code passed to startActivityForResult
     * @param resultCode result code set interally - from the new Activity
     * @param data data passed to returnActivity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Called when the {@link android.widget.ViewAnimator} associated with the controller becomes active
     */
    public void onShow();

    /**
     * Called when the {@link android.widget.ViewAnimator} associated with the controller becomes inactive
     */
    public void onHide();

    /**
     * Called when the {@link android.widget.ViewAnimator} associated with the controller is destroyed
     */
    public void onDestroy();

    /**
     * Determine whether it's possible to "go back" to the previous controller
     * @return whether it's possible to "go back" to the previous controller
     */
    public boolean canGoBack();
}
