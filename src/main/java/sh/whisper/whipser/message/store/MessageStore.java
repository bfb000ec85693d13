/*
 * Stores messages and conversations in one SQLite database through Cupboard. onCreate adds indexes
 * to the tables of the two registered entities, and the remaining methods query, put and update
 * those rows. A message belongs to a conversation through localCid, which holds the conversation's
 * local _id, so conversation deletes remove messages by that column first. The unique indexes on
 * mid, on cid, and on masterWid with peerId can make puts fail with SQLException, and putMessage
 * and putConversation answer that by returning the row already stored.
 */
package sh.whisper.whipser.message.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.CupboardUtils;
import unnamed.DatabaseHolder;
import unnamed.IoUtils;
import unnamed.Logger;

public class MessageStore extends DatabaseHolder {

    @Override
    protected String getDatabaseName() {
        return "messages.db";
    }

    @Override
    protected int getVersion() {
        return 4;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        super.onCreate(db);

        // The statements below assume the Message and Conversation tables already exist when
        // super.onCreate returns.
        String messageTableName = getCupboard().getTable(Message.class);
        String conversationTableName = getCupboard().getTable(Conversation.class);
        // cid is unique, and so is the pair of masterWid and peerId; putConversation looks up a
        // clash by the same columns.
        db.execSQL(
                "CREATE UNIQUE INDEX unique_conversation_cid ON "
                        + conversationTableName + " ( cid )");
        db.execSQL(
                "CREATE UNIQUE INDEX unique_conversation_masterWid_and_peerId  ON "
                        + conversationTableName + " ( masterWid, peerId )");
        db.execSQL(
                "CREATE INDEX conversation_state  ON "
                        + conversationTableName + " ( state )");
        db.execSQL(
                "CREATE INDEX conversation_favorite  ON "
                        + conversationTableName + " ( favorite )");

        // A unique mid lets putMessage fall back to the stored row when an insert clashes.
        db.execSQL(
                "CREATE UNIQUE INDEX unique_message_mid ON "
                        + messageTableName + " ( mid )");
        db.execSQL(
                "CREATE INDEX message_cid ON "
                        + messageTableName + " (cid)");
        db.execSQL(
                "CREATE INDEX message_localCid ON "
                        + messageTableName + " (localCid)");
        db.execSQL(
                "CREATE INDEX message_state ON "
                        + messageTableName + " ( state )");
    }

    @Override
    protected void registerEntities(Cupboard cupboard) {
        cupboard.register(Message.class);
        cupboard.register(Conversation.class);
    }

    public Message getMessageById(Long id) {
        return getCompartment().query(Message.class)
                .byId(id).get();
    }

    public Message getMessageByMid(String mid) {
        return getCompartment().query(Message.class)
                .withSelection("mid = ?", mid).get();
    }

    public List<Message> listPendingMessages(Long cid) {
        // Messages are matched on localCid, the conversation's local _id, and on the unread state.
        return getCompartment().query(Message.class)
                .withSelection("localCid =? and state = ?",
                        String.valueOf(cid), String.valueOf(Message.STATE_UNREAD))
                .list();
    }

    /**
     * Pages backwards through one conversation, taking the count rows with the highest _id below
     * id, or the newest count rows when id is null.
     */
    public List<Message> listMessagesBefore(Long cid, Long id, int count) {
        DatabaseCompartment.QueryBuilder builder =
                getCompartment().query(Message.class).orderBy("_id DESC").limit(count);
        List<Message> result = id != null ?
                builder.withSelection("localCid = ? and _id < ?",
                        String.valueOf(cid), String.valueOf(id)).list()
                : builder.withSelection("localCid = ?",
                String.valueOf(cid)).list();

        // The query sorts newest first so the limit keeps the rows nearest id, and reversing
        // returns them oldest first. Example: ids 1 to 10, id 8, count 3 gives 7, 6, 5, returned
        // as 5, 6, 7.
        Collections.reverse(result);
        return result;
    }

    /**
     * Unlike listMessagesBefore there is no limit and id is a primitive; every later message is
     * returned in ascending _id order.
     */
    public List<Message> listMessagesAfter(Long cid, long id) {
        return getCompartment().query(Message.class)
                .withSelection("localCid = ? and _id > ?",
                        String.valueOf(cid), String.valueOf(id))
                .orderBy("_id ASC")
                .list();
    }

    /**
     * Counts the unread messages whose conversation row still exists; the inner join drops
     * messages whose conversation is gone.
     */
    public int countUnreadMessages() {
        Cursor cursor = null;
        try {
            String convTable = getCupboard().getTable(Conversation.class);
            String msgTable = getCupboard().getTable(Message.class);
            String table = msgTable + " AS m INNER JOIN " + convTable + " AS c ON c._id = m.localCid";

            cursor = getWritableDatabase().query(table,
                    new String[] {"count(*)"},
                    "m.localCid NOT NULL AND m.state = ?",
                    new String[] { String.valueOf(Message.STATE_UNREAD) },
                    null, null, null);

            // count(*) gives one row, so 0 is only a fallback for an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            IoUtils.closeCursor(cursor);
        }
    }

    public int updateMessageStates(Collection<Long> ids, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        // The ids are copied into a list for updateWhereIn, whose result is returned; every listed
        // _id gets the same state.
        return CupboardUtils.updateWhereIn(getCompartment(), Message.class, "_id", new ArrayList<>(ids), values);
    }

    public void updateMessage(long id, ContentValues values) {
        // This writes _id into the caller's map. Cupboard's update(Class, ContentValues) then
        // picks the row by that _id and writes the other columns.
        values.put("_id", id);

        getCompartment().update(Message.class, values);
    }

    public Message setMessageState(Message message, int state) {
        // The object changes first, so the returned message shows the new state, though only the
        // state column is written.
        message.state = state;

        ContentValues values = new ContentValues();
        values.put("state", state);

        updateMessage(message._id, values);

        return message;
    }

    public Message putMessage(Message message) {
        try {
            getCompartment().put(message);
        } catch (SQLException e) {
            Logger.verboseWithError(MessageStore.class.getName(), "putMessage: ", e);

            // Recovery needs a mid: the row stored under it is returned in place of the argument,
            // so callers must use the return value. Without a mid, the exception is rethrown.
            if (message.mid != null) {
                // get rid of constraint conflict
                message = getMessageByMid(message.mid);
            } else {
                throw e;
            }
        }

        return message;
    }

    public int deleteMessagesByLocalCid(long cid) {
        return getCompartment().delete(Message.class, "localCid = ?", String.valueOf(cid));
    }

    /**
     * Matches on masterWid and peerId. For an existing row only cid is copied and written, other
     * fields of the argument are not stored, and the stored object is returned.
     */
    public Conversation saveConversation(Conversation conversation) {
        Conversation saved = getConversation(conversation.masterWid, conversation.peerId);
        if (saved != null) {
            ContentValues values = new ContentValues();
            saved.cid = conversation.cid;
            values.put("cid", saved.cid);
            values.put("_id", saved._id);

            getCompartment().update(Conversation.class, values);
        } else {
            saved = putConversation(conversation);
        }

        return saved;
    }

    public Conversation getConversation(String masterWid, String peerId) {
        return getCompartment().query(Conversation.class)
                .withSelection("masterWid = ? and peerId = ?", masterWid, peerId)
                .get();
    }

    public Conversation getConversationByCid(String cid) {
        return getCompartment().query(Conversation.class)
                .withSelection("cid = ?", cid)
                .get();
    }

    /**
     * The extra unreadCount column is mapped back onto Conversation by withCursor. Rows are
     * ordered favorites first, then by unreadCount, then by newest message createdAt.
     */
    public List<Conversation> listConversations() {
        String convTable = getCupboard().getTable(Conversation.class);
        String msgTable = getCupboard().getTable(Message.class);
        String table = convTable + " AS c LEFT JOIN " + msgTable + " AS m ON c._id = m.localCid";

        // Groups by c._id with a left join, so conversations without messages are kept with a
        // count of 0. Rows in state -1, the deleted state, are excluded.
        Cursor cursor = getWritableDatabase().query(table,
                new String[]{"c.*", "count(case m.state when 32768 then 1 else null end) as unreadCount"},
                "c.state <> ?",
                new String[]{String.valueOf(-1)}, "c._id", null,
                "favorite desc, unreadCount desc, max(m.createdAt) desc");

        try {
            return getCupboard().withCursor(cursor).list(Conversation.class);
        } finally {
            IoUtils.closeCursor(cursor);
        }
    }

    public Conversation putConversation(Conversation conversation) {
        try {
            // On success the new _id from put is set on the argument, which is returned.
            conversation._id = getCompartment().put(conversation);
        } catch (SQLException e) {
            // catch conflict exception, get rid of constraint conflict
            Logger.verbose(MessageStore.class.getName(), "putConversation: " + e.toString());
            // Lookup tries cid, then masterWid with peerId, matching the two unique indexes;
            // without a cid it goes straight to the pair.
            Conversation alternation = conversation.cid != null ?
                    getConversationByCid(conversation.cid) : null;
            if (alternation == null) {
                alternation =
                        getConversation(conversation.masterWid, conversation.peerId);
            }

            // till now? it's really an anomaly
            if (alternation == null) {
                Logger.verbose(MessageStore.class.getName(),
                        "putConversation: unable to resolve conflict, something seriously wrong");
            }

            // The result is the stored conversation, or null when neither lookup finds one.
            conversation = alternation;
        }

        return conversation;
    }

    /**
     * Each put runs on its own, so one clash does not stop the rest, and successful puts set _id
     * on their objects.
     */
    public void putConversations(List<Conversation> conversations) {
        for (Conversation conversation : conversations) {
            putConversation(conversation);
        }
    }

    /**
     * Like updateMessage, this writes _id into the caller's map, then returns Cupboard's update
     * count.
     */
    public int updateConversation(Long id, ContentValues values) {
        values.put("_id", id);

        return getCompartment().update(Conversation.class, values);
    }

    public void setConversationFavorite(Conversation conversation, boolean favorite) {
        // The object is changed first, then only the favorite column is written, as 1 or 0.
        conversation.favorite = favorite;
        ContentValues values = new ContentValues();
        values.put("favorite", favorite ? 1 : 0);

        updateConversation(conversation._id, values);
    }

    public void setConversationDraft(Conversation conversation, String draft) {
        conversation.draft = draft;
        conversation.draftUpdatedAt = new Date();

        ContentValues values = new ContentValues();
        values.put("draft", conversation.draft);
        // The timestamp is stored as epoch milliseconds from Date.getTime.
        values.put("draftUpdatedAt", conversation.draftUpdatedAt.getTime());

        updateConversation(conversation._id, values);
    }

    public void clearConversationDraft(Conversation conversation) {
        conversation.draft = null;
        conversation.draftUpdatedAt = null;

        ContentValues values = new ContentValues();
        // Both columns become SQL NULL, matching the nulls set on the object.
        values.putNull("draft");
        values.putNull("draftUpdatedAt");

        updateConversation(conversation._id, values);
    }

    /**
     * Soft delete: the messages are removed, but the row stays with state -1, which
     * listConversations filters out, so its cid and masterWid/peerId still hold their unique
     * slots.
     */
    public void markConversationDeleted(Long cid) {
        deleteMessagesByLocalCid(cid);

        ContentValues values = new ContentValues();
        values.put("state", -1);

        updateConversation(cid, values);
    }

    /**
     * Hard delete: the messages are removed by localCid first, then the conversation row is
     * deleted by the same _id.
     */
    public void deleteConversation(Long cid) {
        deleteMessagesByLocalCid(cid);
        getCompartment().delete(Conversation.class, cid);
    }

    public long countConversations() {
        Cursor cursor = getCompartment().query(Conversation.class)
                .withProjection("count(*) as count")
                .getCursor();

        // count(*) returns exactly one row; the count has no selection, so rows in state -1 are
        // included.
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();

        return count;
    }

    public void markAllMessagesRead() {
        ContentValues values = new ContentValues();
        values.put("state", Message.STATE_ERROR);

        // Changes only the sending messages to the error state; messages in any other state are
        // left as they are.
        getCompartment().update(Message.class, values,
                "state = ?", String.valueOf(Message.STATE_SENDING));
    }
}
