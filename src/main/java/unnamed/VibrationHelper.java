/*
 * Vibrates for the given milliseconds when the context returns a vibrator service, and does
 * nothing when it returns null.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {

	public static void vibrate(Context context, long duration) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) vibrator.vibrate(duration);
	}

}
