/*
 * Continuation that runs on the UI thread after the user refresh in GuideActivity.createUser and
 * carries the chosen section position.
 */
package sh.whisper.whipser.guide.activity;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Logger;
import unnamed.Result;
import unnamed.UserPrefs;

class UserCreateCallback implements Continuation {

    final GuideActivity activity;

    final int position;

    UserCreateCallback(GuideActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Object then(Result result) {
        return onUserResult(result);
    }

    /**
     * A faulted result shows the error and restores the buttons, and a cancelled one does nothing.
     * Otherwise the new user is passed to the application, the choice is stored again and logged,
     * and the group guide opens. It always returns null.
     */
    public Void onUserResult(Result<User> result) {
        if (result.isFaulted()) {
            activity.showError(result.getError());
        } else if (!result.isCancelled()) {
            WApplication.getInstance().onUserChanged(result.getResult());
            UserPrefs.setGender(activity, position);
            Logger.verbose(GuideActivity.class.getName(), String.format("User created: %s", result
                    .getResult()));
            activity.openGroupGuide();
        }
        return null;
    }
}
