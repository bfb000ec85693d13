/*
 * Stored chat message. state holds a delivery value: succeeded 0, sending 1 or error 2. Read and
 * unread are the bits 32768 and 65536, which do not overlap those values. localCid is what
 * LinkOrphanedMessageJob fills in to tie the message to a local conversation.
 */
package sh.whisper.whipser.message.model;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Date;

public class Message {
    public static final int STATE_SUCCEEDED = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_ERROR = 2;

    public static final int STATE_UNREAD = 1 << 15;
    public static final int STATE_READ = 1 << 16;

    public Long _id;

    public String mid;
    public MessageType type = MessageType.Text;
    public int state;

    public String cid;
    public Long localCid;

    public String body;
    public Date createdAt;
    public boolean byMe;

    public String stickerId;
    public String stickName;

    public String groupId;
    public String uri;
    public transient WeakReference<Bitmap> bitmap;
}
