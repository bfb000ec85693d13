/*
 * Inflates the toolbar_title layout, sets its text and adds it to a toolbar, returning the view so
 * callers can adjust or remove it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class ToolbarTitles {
    public static View addTitle(Context context, Toolbar toolbar, int titleId) {
        return addTitle(context, toolbar, context.getResources().getString(titleId));
    }

    public static View addTitle(Context context, Toolbar toolbar, String title) {
        // Inflated without a parent, so the toolbar's addView supplies layout params; each call
        // adds another title view.
        View titleView = View.inflate(context, R.layout.toolbar_title, null);
        ((TextView) titleView.findViewById(R.id.title_text)).setText(title);
        toolbar.addView(titleView);
        return titleView;
    }
}
