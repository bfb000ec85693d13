/*
 * Last step of a push save. On a non-faulted result it writes the value to shared preferences; on
 * a fault it reverts the switch. Either way it passes the result on as a void result.
 */
package sh.whisper.whipser.settings.fragment;

import unnamed.Continuation;
import unnamed.Result;

class SaveSettingCallback implements Continuation<String, Result<Void>> {
  final PushSwitchListener owner;
  final boolean value;

  SaveSettingCallback(PushSwitchListener owner, boolean newValue) {
    this.owner = owner;
    this.value = newValue;
  }

  @Override
  public Result<Void> then(Result<String> result) {
    Result<Void> opResult;

    if (!result.isFaulted()) {
      owner.fragment.preferences.edit().putBoolean(owner.prefKey, value).apply();
      opResult = result.makeVoid();
    } else {
      owner.revertOnError();
      opResult = result.makeVoid();
    }

    return opResult;
  }
}
