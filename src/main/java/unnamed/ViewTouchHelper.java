/*
 * Tests whether a touch lands inside a view by checking the event's raw screen coordinates against
 * the view's on-screen rectangle, excluding its right and bottom edges.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class ViewTouchHelper {
    public static boolean isEventInView(final MotionEvent ev, View view) {
        int[] viewPos = new int[2];
        view.getLocationOnScreen(viewPos);

        Rect rect = new Rect(viewPos[0], viewPos[1], viewPos[0] + view.getWidth(), viewPos[1] + view.getHeight());

        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
