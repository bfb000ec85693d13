/*
 * Shareable settings for TouchFeedbackDrawable: radius, start and end colours, and changing
 * configurations. Both newDrawable methods build a drawable that copies this state, taking density
 * from the Resources when one is given.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Per-drawable settings. A null source keeps the defaults, including radius -1.
 */
class TouchFeedbackState extends Drawable.ConstantState {
    int changingConfigs;
    int radius = -1;
    int startColor;
    int endColor;

    /**
     * All four fields are copied, so later edits to either state leave the other unchanged.
     */
    public TouchFeedbackState(TouchFeedbackState s) {
        if (s != null) {
            this.changingConfigs = s.changingConfigs;
            this.radius = s.radius;
            this.startColor = s.startColor;
            this.endColor = s.endColor;
        }
    }

    @Override
    public int getChangingConfigurations() {
        return this.changingConfigs;
    }

    @Override
    public Drawable newDrawable() {
        return new TouchFeedbackDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new TouchFeedbackDrawable(this, res);
    }
}
