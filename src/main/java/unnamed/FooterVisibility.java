/*
 * Shows a row's footer_view only at the last position and marks it GONE elsewhere, so it takes no
 * space. Rows without that view are left alone; with count 5, only position 4 shows it.
 */
package unnamed;

import android.view.View;

import sh.whisper.whipser.R;

public class FooterVisibility {

    public static void setFooterVisibility(int count, int position, View convertView) {
        View refreshHeader = convertView.findViewById(R.id.footer_view);
        if (refreshHeader != null) {
            if (position == count - 1) {
                refreshHeader.setVisibility(View.VISIBLE);
            } else {
                refreshHeader.setVisibility(View.GONE);
            }
        }
    }

}
