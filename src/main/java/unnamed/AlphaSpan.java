/*
 * Character span that draws the text it covers at one fixed alpha level.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class AlphaSpan extends CharacterStyle implements UpdateAppearance {
    private final int alpha;

    public AlphaSpan(final int alpha) {
        this.alpha = alpha;
    }

    @Override public void updateDrawState(final TextPaint tp) {
        // Alpha runs from 0, transparent, to 255, opaque, and the paint's colour channels stay as
        // they are.
        tp.setAlpha(alpha);
    }
}
