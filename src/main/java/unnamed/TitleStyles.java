/*
 * Picks strings, icons, colors and backgrounds for one of two states, where 1 selects the first
 * option and any other value selects the second.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import sh.whisper.whipser.R;

public class TitleStyles {
    public static SpannableString styledTitle(Context context, int action) {
        // Action 1 gives the cancel wording and any other value gives the delete wording, wrapped
        // in the action format string; the last character is then colored.
        int id = action == 1 ? R.string.action_cancel : R.string.action_delete;
        return colorize(context.getString(R.string.action, context.getString(id)), action);
    }

    public static String getTitle(Context context, int action) {
        int id = action == 1 ? R.string.action_cancel_raw : R.string.action_delete_raw;
        return context.getString(R.string.action, context.getString(id));
    }

    public static SpannableString styledMessage(Context context, int action, String name) {
        // Here action 1 selects delete_message and any other value selects cancel_message,
        // formatted with name.
        int id = action == 1 ? R.string.delete_message : R.string.cancel_message;
        return colorize(context.getString(id, name), action);
    }

    public static String getLabel(Context context, int action) {
        return context.getString(action == 1 ? R.string.delete : R.string.female_label);
    }

    public static int stateIcon(int state) {
        return state == 1 ? R.drawable.ic_black_spread : R.drawable.ic_white_spread;
    }

    public static int alternateStateIcon(int state) {
        return state == 1 ? R.drawable.ic_black_spread_alt : R.drawable.ic_white_spread_alt;
    }

    public static int textColorRes(int state) {
        // Returns a string resource id, not a color resource id.
        return state == 1 ? R.string.red_primary : R.string.black;
    }

    public static int drawableRes(int state) {
        return state == 1 ? R.drawable.button_background_red : R.drawable.button_background_black;
    }

    public static int altDrawableRes(int state) {
        return state == 1 ? R.drawable.button_lightoverlay_background_red : R.drawable.button_lightoverlay_background_black;
    }

    // Colors the last character of the text.
    private static SpannableString colorize(String input, int state) {
        SpannableString string = new SpannableString(input);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. An empty input makes the start -1, and
        // setSpan throws.
        string.setSpan(new ForegroundColorSpan(Color.parseColor(state == 1 ? "#7dd5ff" : "#ffa4cb")), string.length() - 1, string.length(), 17);
        return string;
    }
}
