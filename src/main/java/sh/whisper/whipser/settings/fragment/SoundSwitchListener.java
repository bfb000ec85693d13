/*
 * Ties the sound switch to the stored sound setting. bindSwitch finds the switch by the id given
 * at construction and shows the stored value. Each toggle records an enabled or disabled analytics
 * event for Sound and saves the new value locally at once, with no server call.
 */
package sh.whisper.whipser.settings.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import sh.whisper.whipser.WApplication;

import unnamed.PreferenceStore;
import unnamed.PushNotificationType;

public class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * A view id; SettingsFragment passes R.id.chkSound.
   */
  private final int prefId;

  final SettingsFragment fragment;
  private SwitchCompat switchView;

  public SoundSwitchListener(SettingsFragment fragment, int prefKey) {
    this.fragment = fragment;
    this.prefId = prefKey;
  }

  protected void refreshState() {
    boolean soundEnabled = PreferenceStore.getSound(fragment.getActivity());
    switchView.setChecked(soundEnabled);
    // The listener is attached only after setChecked, so showing the stored value records no event
    // and saves nothing.
    switchView.setOnCheckedChangeListener(this);
    fragment.configureSwitch(switchView);
  }

  public void bindSwitch(View root) {
    // Unhooks a switch from an earlier view so it can no longer write the setting.
    if (switchView != null) {
      switchView.setOnCheckedChangeListener(null);
      switchView = null;
    }

    switchView = (SwitchCompat) root.findViewById(prefId);
    if (switchView != null) {
      refreshState();
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean newValue) {
    if (newValue) {
      WApplication.getAnalytics().trackPushEnabled(PushNotificationType.Sound);
    } else {
      WApplication.getAnalytics().trackPushDisabled(PushNotificationType.Sound);
    }

    PreferenceStore.setSound(fragment.getActivity(), newValue);
  }
}
