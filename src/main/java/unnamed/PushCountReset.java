/*
 * Clears the activity and message counters in PushCount. Only the two clearActivityCountAt paths
 * also store a last-read time; clearActivityCountNow uses the current clock.
 */
package unnamed;

import android.content.Context;

import sh.whisper.whipser.push.model.PushCount;

public class PushCountReset {

    public static void clearActivityCount() {
        PushCount.ActivityCount.clear();
    }

    public static void clearActivityCountNow(Context context) {
        clearActivityCountAt(context, System.currentTimeMillis());
    }

    public static void clearActivityCountAt(Context context, long timestamp) {
        PushCount.ActivityCount.clear();
        PreferenceStore.setLastReadTime(context, timestamp);
    }

    public static void clearMessageCount(Context context) {
        PushCount.MessageCount.clear();
    }

}
