package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Interface representing the parent of all content controller hosts.  This allows content controllers
 * to interact with various UI elements that would otherwise violate architectural boundaries, with their host
 * managing those interactions for them.
 */
public interface ControllerHost {
    /**
     * Return the root view container for the controller
     * @return the root view container for the controller
     */
    public View getContentView();

    /**
     * Change the requesting controller
     * @param controller the new controller
     */
    public void setController(ContentController controller);

    /**
     * Make the progress view visible/not visible
     * @param visible visiblity setting for the progressview
     */
    public void setProgressVisible(boolean visible);

    /**
     * Get the enclosing activity for use by sub views
     * @return the parent activity of the fragment
     */
    public Activity getActivity2();

    /**
     * Defer to the fragment host to start an activity for a result - this will ensure it flows back to the ultimate source
     * @param intent intent to start
     * @param requestCode request code for the intent
     */
    public void startActivityForResult(Intent intent, int requestCode);
}
