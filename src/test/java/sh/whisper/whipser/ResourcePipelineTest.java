/*
 * Loads the app's resources under Robolectric and checks one string, one drawable's fixed id and
 * that drawable's size in dp.
 */
package sh.whisper.whipser;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void shippedResourcesResolveThroughGeneratedR() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Whisper", res.getString(R.string.app_name));
        // The code uses this drawable by number: public.xml keeps the number.
        assertEquals(2130837756, R.drawable.ic_large_mail);
        assertEquals("ic_large_mail", res.getResourceEntryName(2130837756));
        Drawable d = res.getDrawable(2130837756, null);
        // Converts intrinsic pixels back to dp as px × 160 / dpi; for example, 32 px at 320 dpi
        // gives 16.
        assertEquals(16, d.getIntrinsicWidth() * 160 / res.getDisplayMetrics().densityDpi);
    }
}
