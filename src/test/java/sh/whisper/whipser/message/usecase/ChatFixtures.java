/*
 * Builds chat test data in the shared message store and drives asynchronous Result values to
 * completion on Robolectric's paused main looper. A test first makes a ChatModel with chat, stores
 * its Conversation with conversation, then adds peer messages with received. received takes the
 * stored conversation's local _id, so conversation must run before it. await and waitUntil poll a
 * condition while idling the main looper, so work posted back to the main thread actually runs.
 */
package sh.whisper.whipser.message.usecase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Date;
import java.util.function.BooleanSupplier;

import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.store.MessageStore;
import unnamed.Result;

/**
 * Chats, conversations and messages for the message tests.
 */
public class ChatFixtures {

    /**
     * The app's message store, the one the chat code reads and writes. Tests share it (it lives in
     * the app's object graph), so each test uses its own whispers and peers.
     */
    public static MessageStore store() {
        // Reads the store off a fresh ConversationsFinder rather than building one, so data put
        // here is what the finder and the other use cases in these tests see.
        return new ConversationsFinder().messageStore;
    }

    public static ChatModel chat(String masterWid, String wid, String peerId) {
        ChatModel chat = new ChatModel();
        // A fixed creation time keeps every run of a test the same.
        chat.createdAt = new Date(1000);
        chat.masterWid = masterWid;
        chat.wid = wid;
        chat.peerId = peerId;
        chat.peerNickname = "小明";
        return chat;
    }

    /** Stores the conversation of the chat under the given server id and answers the stored row. */
    public static Conversation conversation(MessageStore store, ChatModel chat, String cid) {
        Conversation conversation = new Conversation();
        conversation.masterWid = chat.masterWid;
        conversation.wid = chat.wid;
        conversation.peerId = chat.peerId;
        conversation.peerNickname = chat.peerNickname;
        // cid is the server id; each test passes its own so rows of different tests do not collide
        // in the shared store.
        conversation.cid = cid;
        // Answers the row saveConversation returns, not the local object, because received needs
        // that row's _id as localCid.
        return store.saveConversation(conversation);
    }

    /** Stores a message of the peer in the conversation, in the given state. */
    public static Message received(MessageStore store, Conversation conversation, String body, long time, int state) {
        Message message = new Message();
        // The body doubles as mid, so bodies must be unique within a test for getMessageByMid to
        // find one message.
        message.mid = body;
        message.body = body;
        message.cid = conversation.cid;
        // Links the message by both the server cid and the local _id, which only the stored row
        // has.
        message.localCid = conversation._id;
        message.createdAt = new Date(time);
        message.state = state;
        return store.putMessage(message);
    }

    /** Waits for the result, running what it posts to the main thread meanwhile; a fault is thrown. */
    public static <T> T await(Result<T> result) throws Exception {
        // Polls isCompleted instead of blocking, because a result finished through a main-thread
        // post would never complete while the test thread only waited.
        waitUntil(result::isCompleted);
        if (result.isFaulted()) {
            // The stored error is thrown as it is, so a faulted result fails the test with its own
            // exception.
            throw result.getError();
        }
        return result.getResult();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Checked before each poll: the deadline is now plus 10000 ms, so a condition still
            // false after 10 s fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs every task queued on the paused main looper, then sleeps 10 ms so background
            // threads can move on before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
