package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class ViewAlphaHelper {
    public static void setViewAlpha(View view, float alpha) {
        // API 10 and below have no View.setAlpha, so a zero-length alpha animation that fills
        // after is used to hold the view at the given alpha.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // If lower than or including API level 10, use alpha animation to make view translucent.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        } else {
            view.setAlpha(alpha);
        }
    }
}
