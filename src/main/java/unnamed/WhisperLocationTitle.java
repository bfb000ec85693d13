/*
 * Picks the location line shown for a whisper.
 */
package unnamed;

import android.content.Context;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Whisper;

public class WhisperLocationTitle {
    public static String getLocationTitle(Context context, Whisper whisper) {
        String result = whisper.getGeoTitle();
        Integer dmiles = whisper.getDistance();
        // The distance string wins only on the nearby feed with a known distance. Otherwise the
        // geo title is used, and the gender label from TitleStyles is the fallback when the geo
        // title is null.
        if (dmiles != null && ObjectUtils.equalsNullSafe(whisper.getFeedId(), FeedTypes.nearByKey)) {
            return context.getString(R.string.title_near_by_subtitle, dmiles);
        }
        if (result == null) {
            return TitleStyles.getLabel(context, whisper.getGender());
        }
        return result;
    }
}
