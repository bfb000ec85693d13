/*
 * Receives the outcome of sending a push token to the API and only records it. A success is
 * tracked and logged at verbose level, and an ApiException is tracked as a registration failure
 * and logged with the error.
 */
package sh.whisper.whipser.push;

import sh.whisper.whipser.WApplication;

import unnamed.ApiException;
import unnamed.ResultListener;
import unnamed.Logger;

class ApnsTokenListener implements ResultListener<String> {
    final ApnsRegisterCallback parent;

    ApnsTokenListener(ApnsRegisterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String s) {
        WApplication.getAnalytics().trackPushRegistered();
        Logger.verbose("MiMessageReceiver", "Register apns token to whisper api");
    }

    @Override
    public void onError(ApiException e) {
        WApplication.getAnalytics().trackPushRegistrationFailed();
        Logger.debugWithError("MiMessageReceiver", "Register apns token failed", e);
    }
}
