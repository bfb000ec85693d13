/*
 * Maps gossip wire type names such as "created_message" to enum constants.
 */
package sh.whisper.whipser.message.client;

import java.util.HashMap;
import java.util.Map;

public enum GossipEventType {
    CreatedConversation("created_conversation"),
    DeletedConversation("deleted_conversation"),
    CreatedMessage("created_message"),
    DeletedMessage("deleted_message"),
    UpdatedStatus("updated_status");
    /**
     * Filled once in the static block below from each constant's wire name.
     */
    private static Map<String, GossipEventType> wireNameLookup = new HashMap<String, GossipEventType>();

    static {
        for (GossipEventType type : values()) {
            wireNameLookup.put(type.wireName, type);
        }
    }

    private final String wireName;

    GossipEventType(String wireName) {
        this.wireName = wireName;
    }

    /**
     * Exact, case-sensitive lookup; null input or an unknown name gives null, e.g.
     * "created_message" gives CreatedMessage, but "Created_Message" gives null.
     */
    public static GossipEventType fromWireName(String wireName) {
        if (wireName != null) {
            return wireNameLookup.get(wireName);
        }
        return null;
    }
}
