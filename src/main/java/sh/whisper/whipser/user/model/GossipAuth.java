/*
 * Holds the gossip key and secret, mapped from the tt_key and tt_secret JSON fields, and can copy
 * them out of a User.
 */
package sh.whisper.whipser.user.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipAuth {
    @JSONField(name = "tt_secret")
    public String gossip_secret;

    @JSONField(name = "tt_key")
    public String gossip_key;

    public static GossipAuth fromUser(User user) {
        // Stays null unless the user and both values are non-null, so callers get either a full
        // pair or nothing.
        GossipAuth authData = null;
        if (user != null
                && user.gossip_key != null
                && user.gossip_secret != null) {
            authData = new GossipAuth();
            authData.gossip_key = user.gossip_key;
            authData.gossip_secret = user.gossip_secret;
        }

        return authData;
    }
}
