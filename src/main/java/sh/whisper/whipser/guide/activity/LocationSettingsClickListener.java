/*
 * Opens the system location settings from the location dialog. The dialog stays open, and
 * GroupGuideActivity.onResume checks location again when the user returns.
 */
package sh.whisper.whipser.guide.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {

    final GroupGuideActivity activity;

    LocationSettingsClickListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(viewIntent);
    }
}
