/*
 * Builds a tab indicator view from the tab_indicator layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class TabViews {
    public static View createTabView(TabHost tabHost, int name) {
        // Inflated with the tab widget as parent so it gets layout params, but it is not attached;
        // name is a string resource id passed to setText.
        View view = ((LayoutInflater) tabHost.getContext().getSystemService("layout_inflater")).inflate(R.layout.tab_indicator, tabHost.getTabWidget(), false);
        ((TextView) view.findViewById(android.R.id.title)).setText(name);
        return view;
    }
}
