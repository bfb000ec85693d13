/*
 * Continuation that runs after the user's auth lookup finishes. With a valid auth it registers the
 * stored push token through the receiver's shared registrationClient and hands the outcome to
 * ApnsTokenListener. On a faulted auth it tracks the failure in analytics and logs the error.
 * Either way it returns the auth result as a void result, so the chain can continue.
 */
package sh.whisper.whipser.push;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Result;
import unnamed.Logger;

class ApnsRegisterCallback implements Continuation {
    final MiMessageReceiver receiver;
    final String token;

    ApnsRegisterCallback(MiMessageReceiver receiver, String token) {
        this.receiver = receiver;
        this.token = token;
    }

    @Override
    public Object then(Result result) {
        return registerApnsToken(result);
    }

    public Result<Void> registerApnsToken(Result<WhisperAuth> whisperAuthResult) {
        if (!whisperAuthResult.isFaulted()) {
            receiver.registrationClient.registerPushToken(whisperAuthResult.getResult(),
                    token, new ApnsTokenListener(this));
        } else {
            WApplication.getAnalytics().trackPushRegistrationFailed();
            Logger.debugWithError("MiMessageReceiver", "Register apns token failed",
                    whisperAuthResult.getError());
        }
        return whisperAuthResult.makeVoid();
    }
}
