/*
 * Maps each push type to its wire string and back. A static index is built once from values() so
 * fromString can look up a constant. ACTIVITY groups the reply, heart and reply-to-reply types.
 */
package sh.whisper.whipser.push.model;

import java.util.EnumSet;
import java.util.HashMap;

public enum PushType {
  Message("message"),
  Reply("reply"),
  Heart("heart"),
  ReplyToReply("reply_to_reply"),
  NearBy("nearby_whisper");

  private final static HashMap<String, PushType> typeIndex = new HashMap<>();
  public final static EnumSet<PushType> ACTIVITY = EnumSet.of(Reply, Heart, ReplyToReply);

  static {
    PushType[] values = values();
    for (PushType type : values) {
      typeIndex.put(type.getType(), type);
    }
  }

  private final String type;

  PushType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  /**
   * Returns null for any string not in the index; for example "Message" misses, because the key is
   * "message".
   */
  public static PushType fromString(String type) {
    return typeIndex.get(type);
  }
}
