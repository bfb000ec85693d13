/*
 * Turns a loaded user into its gossip credentials: it returns the ones already on the user, or
 * else requests them through UserClient and passes the answer to GossipAuthStoreCallback.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class GossipAuthCallback implements Continuation<User, Result<GossipAuth>> {
    final UserLocator locator;

    GossipAuthCallback(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public Result<GossipAuth> then(Result<User> arg) {
        User user = arg.getResult();
        if (user != null) {
            GossipAuth gossipAuth = user.getGossipAuth();
            if (gossipAuth != null) {
                return Result.forResult(gossipAuth);
            }

            // fetchGossipAuth fills this deferred, and its result feeds the store callback, which
            // copies the key and secret onto this same user.
            Deferred<GossipAuth> deferred = new Deferred<GossipAuth>();
            locator.client.fetchGossipAuth(user.uid, deferred);
            return deferred.get().onSuccess(new GossipAuthStoreCallback(this, user));
        } else {
            // With no user, the result holds null instead of starting a fetch.
            return Result.forResult((GossipAuth) null);
        }
    }
}
