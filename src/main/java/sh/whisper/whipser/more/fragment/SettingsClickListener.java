/*
 * Click listener on the settings button that opens SettingsActivity, using the owning MoreFragment
 * both for the context and to start the activity.
 */
package sh.whisper.whipser.more.fragment;

import android.content.Intent;
import android.view.View;

import sh.whisper.whipser.settings.activity.SettingsActivity;

class SettingsClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    SettingsClickListener(MoreFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), SettingsActivity.class);
        fragment.startActivity(intent);

    }
}
