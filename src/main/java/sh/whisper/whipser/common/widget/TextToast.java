/*
 * Window overlay showing one centered text message, light 16sp text on the color scheme's dark
 * primary background; setMessage changes the text once the overlay is attached.
 */
package sh.whisper.whipser.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class TextToast extends WindowOverlay {

    private TextView messageView;

    public TextToast(Activity activity) {
        super(activity, createMessageView(activity));
    }

    /**
     * Static because it runs inside the super call, before the instance exists.
     */
    private static TextView createMessageView(Context ctx) {
        TextView messageView = new TextView(ctx);
        messageView.setGravity(Gravity.CENTER);
        messageView.setBackgroundColor(ctx.getResources().getColor(R.color.color_scheme_1_primary_dark));
        messageView.setTextColor(ctx.getResources().getColor(R.color.color_scheme_1_text_light));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return messageView;
    }

    @Override
    public void onAttach(Activity activity, View overlayView) {
        super.onAttach(activity, overlayView);
        // The cast relies on the overlay view being the TextView passed to the superclass;
        // setMessage needs this to have run first.
        this.messageView = (TextView) overlayView;
    }

    public void setMessage(int resId) {
        this.messageView.setText(resId);
    }

    public void setMessage(CharSequence text) {
        this.messageView.setText(text);
    }
}
