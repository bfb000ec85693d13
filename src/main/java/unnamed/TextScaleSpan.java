/*
 * Multiplies the paint's current text size by a fixed factor for both drawing and measuring, so
 * layout and rendering agree; 0.5 turns 32px text into 16px.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that scales the size of the text.
 */
public class TextScaleSpan extends MetricAffectingSpan {

	private final float scale;

	public TextScaleSpan(float scale) {
		this.scale = scale;
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTextSize(tp.getTextSize() * scale);
	}

	@Override
	public void updateMeasureState(TextPaint textPaint) {
		textPaint.setTextSize(textPaint.getTextSize() * scale);
	}

}
