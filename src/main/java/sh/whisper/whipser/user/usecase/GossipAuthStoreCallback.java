/*
 * Copies a fetched gossip key and secret onto the user and persists it with UserLocator.saveUser,
 * which also makes that user the cached current user, then passes the auth on unchanged.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class GossipAuthStoreCallback implements Continuation<GossipAuth, GossipAuth>  {
    final GossipAuthCallback parent;
    final User user;

    GossipAuthStoreCallback(GossipAuthCallback parent, User user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public GossipAuth then(Result<GossipAuth> arg) {
        GossipAuth gossipAuth = arg.getResult();
        user.gossip_key = gossipAuth.gossip_key;
        user.gossip_secret = gossipAuth.gossip_secret;
        parent.locator.saveUser(user);
        return gossipAuth;
    }
}
