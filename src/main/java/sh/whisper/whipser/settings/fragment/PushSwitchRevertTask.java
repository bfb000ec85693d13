/*
 * Undoes a failed push toggle. It shows an error toast and sets the switch back to the stored
 * preference, which the failed save never changed, defaulting to true.
 */
package sh.whisper.whipser.settings.fragment;

import android.widget.Toast;

import java.util.concurrent.Callable;

import sh.whisper.whipser.R;

class PushSwitchRevertTask implements Callable<Object> {
  final PushSwitchListener owner;

  PushSwitchRevertTask(PushSwitchListener owner) {
    this.owner = owner;
  }

  @Override
  public Object call() {
    Toast.makeText(owner.fragment.getActivity(), R.string.push_setting_change_error,
        Toast.LENGTH_SHORT).show();

    owner.switchView.setChecked(owner.fragment.preferences.getBoolean(owner.prefKey, true));
    return null;
  }
}
