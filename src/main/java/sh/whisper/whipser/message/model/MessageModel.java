/*
 * Display-side message record that adds the sender's nickname, gender and wid to the message
 * fields, with flags for animation and unread state.
 */
package sh.whisper.whipser.message.model;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Date;

public class MessageModel {

    public static final long STARTER_MESSAGE_ID = -1;

    public Long id;

    public String messageId;
    public MessageType type = MessageType.Text;
    public int state;

    public boolean animate;
    public boolean unread;
    public String stickerId;
    public String message;
    public String uri;
    public WeakReference<Bitmap> bitmapCache;

    public String masterWid;
    public String wid;

    public String nickname;
    public int gender;

    public Date createdAt;
    public boolean byMe;
    public String groupId;

    /**
     * The comparison unboxes id, so id must be non-null. It is true only for the id -1.
     */
    public boolean isStarter() {
        return id == STARTER_MESSAGE_ID;
    }
}
