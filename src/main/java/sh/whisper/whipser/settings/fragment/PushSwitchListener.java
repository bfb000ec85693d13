/*
 * Ties one push-notification switch to a shared-preference key and to the server. bindSwitch finds
 * the switch by id and shows the stored value. Each user toggle records analytics, looks up the
 * current user, and sends the new value to the server under the key. Only on success does it store
 * the value locally. On failure, the switch is set back on the UI thread from the stored value.
 */
package sh.whisper.whipser.settings.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.LoggingTransformer;
import unnamed.PushNotificationType;
import unnamed.Result;

public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final String prefKey;
  /**
   * A view id: bindSwitch looks it up in the layout, and applyToWhisper uses it to pick the
   * analytics type.
   */
  private final Integer settingId;

  final SettingsFragment fragment;
  SwitchCompat switchView;

  public PushSwitchListener(SettingsFragment fragment, String key, Integer settingId) {
    this.fragment = fragment;
    this.prefKey = key;
    this.settingId = settingId;
  }

  /**
   * A missing key reads as true, so every push type starts enabled. The listener is attached only
   * after setChecked, so showing the stored value doesn't trigger a save.
   */
  protected void refreshState() {
    boolean enabled = fragment.preferences.getBoolean(prefKey, true);
    switchView.setChecked(enabled);
    switchView.setOnCheckedChangeListener(this);
    fragment.configureSwitch(switchView);
  }

  public void bindSwitch(View root) {
    // Unhooking the switch from an earlier layout stops it from saving into this key after the
    // view is rebuilt.
    if (switchView != null) {
      switchView.setOnCheckedChangeListener(null);
      switchView = null;
    }

    switchView = (SwitchCompat) root.findViewById(settingId);
    if (switchView != null) {
      refreshState();
    }
  }

  final void revertOnError() {
    Result.call(new PushSwitchRevertTask(this), Result.UI_THREAD_EXECUTOR);
  }

  /**
   * Analytics fires before the server chain starts, so the toggle is counted even if the save
   * later fails. The chain runs lookup, then update, then local save, then logging under one key.
   */
  protected void saveValue(final boolean newValue) {
    applyToWhisper(newValue);

    UserLocator.getInstance().createUserObservable()
        .continueWithTask(new PushUserLookupCallback(this, newValue))
        .continueWithTask(new SaveSettingCallback(this, newValue))
        .continueWithTask(LoggingTransformer.<Void>forVoidKey("MainSettingsFragment.setValue"));
  }

  private void applyToWhisper(boolean newValue) {
    PushNotificationType notificationType = null;

    // An id outside the four push switches leaves the type null, and no event is sent.
    switch (settingId.intValue()) {
      case R.id.chkReply:
        notificationType = PushNotificationType.Reply;
        break;
      case R.id.chkHeart:
        notificationType = PushNotificationType.Heart;
        break;
      case R.id.chkMessage:
        notificationType = PushNotificationType.Message;
        break;
      case R.id.chkNearby:
        notificationType = PushNotificationType.NearBy;
        break;
    }

    if (notificationType != null) {
      if (newValue) {
        WApplication.getAnalytics().trackPushEnabled(notificationType);
      } else {
        WApplication.getAnalytics().trackPushDisabled(notificationType);
      }
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean newValue) {
    saveValue(newValue);
  }
}
