/*
 * Callback through which ConfirmDialog reports the button that was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public interface ConfirmListener {
		/**
		 * @param which
		 *            which=0选择了positive，which=1选择了negative
		 */
		public void onChoice(DialogInterface dialog, int which);
}
