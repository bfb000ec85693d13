/*
 * Second step of a push save. Given the user lookup, it sends the switch's key and value to the
 * user client and returns the update's string result. With no user, it returns an error instead,
 * so the next step reverts the switch.
 */
package sh.whisper.whipser.settings.fragment;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;
import unnamed.ServiceMessageException;

class PushUserLookupCallback implements Continuation<User, Result<String>> {
  final PushSwitchListener owner;
  final boolean value;

  PushUserLookupCallback(PushSwitchListener owner, boolean newValue) {
    this.owner = owner;
    this.value = newValue;
  }

  @Override
  public Result<String> then(Result<User> result) {
    Result<String> opResult;
    // A faulted lookup passes on its own error; a cancelled lookup or a null user becomes a "User
    // not found" error.
    if (!result.isFaulted() && !result.isCancelled() && result.getResult() != null) {
      Deferred<String> deferred = Deferred.create();
      owner.fragment.mClient.updateUserField(result.getResult(), owner.prefKey, value, deferred);
      opResult = deferred.get();
    } else {
      opResult = result.isFaulted()
          ? Result.<String>forError(result.getError())
          : Result.<String>forError(new ServiceMessageException("User not found"));
    }

    return opResult;
  }
}
