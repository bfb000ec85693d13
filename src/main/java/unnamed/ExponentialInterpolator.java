/*
 * Animation curve that starts slowly and speeds up towards the end.
 */
package unnamed;

import android.view.animation.Interpolator;

class ExponentialInterpolator implements Interpolator {
    ExponentialInterpolator() {
    }

    // (5^x - 1) / 4 maps 0 to 0 and 1 to 1
    @Override
    public float getInterpolation(float input) {
        // An input of exactly 1 is returned as is; for example 0.5 gives (2.236 - 1) / 4, about
        // 0.309.
        return input != 1.0f ? (float) ((Math.pow(5.0d, (double) input) - 1.0d) / 4) : input;
    }
}
