/*
 * Animates a colour between two four-float arrays: three HSV channels, plus alpha at index 3.
 */
package unnamed;

import android.graphics.Color;

import com.nineoldandroids.animation.TypeEvaluator;

class HsvColorEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float[] startHsv = (float[]) startValue;
        float[] endHsv = (float[]) endValue;
        // Each value goes through CircleRevealHelper.lerp with the same fraction. Adding 0.5
        // before the int cast rounds alpha, for example 127.6 gives 128.
        return Color.HSVToColor((int) (CircleRevealHelper.lerp(startHsv[3], endHsv[3], fraction) + 0.5), new float[]{CircleRevealHelper.lerp(startHsv[0], endHsv[0], fraction), CircleRevealHelper.lerp(startHsv[1], endHsv[1], fraction), CircleRevealHelper.lerp(startHsv[2], endHsv[2], fraction)});
    }
}
