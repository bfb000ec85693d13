/*
 * Has two fixtures. setUp builds a Cupboard with annotations and the project's reflective
 * converter, registers Whisper, Reply and FavoriteWhisper, and makes their tables in an in-memory
 * database that tearDown closes. The parsing test instead feeds a hand-built OkHttp response to
 * ObjectParsingCallback. The storage tests put models and query them with the selections the
 * stores use, then check which fields survive the round trip. The parsing test checks how the
 * server's keys map onto model getters.
 */
package sh.whisper.whipser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.util.Arrays;
import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.whisper.whipser.common.utils.cupboard.WReflectiveEntityConverter;
import sh.whisper.whipser.feed.model.FavoriteWhisper;
import sh.whisper.whipser.feed.model.LatestFeed;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.groups.model.Group;

import unnamed.ApiException;
import unnamed.ObjectParsingCallback;
import unnamed.ResultListener;

/**
 * A server whisper page parses into the models through the project's response parser; models stored
 * with Cupboard, through the project's entity converter, keep the columns that the stores select on.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Kept so tearDown can close it; db is the compartment bound to it.
     */
    private SQLiteDatabase database;
    private DatabaseCompartment db;

    @Before
    public void setUp() {
        // The same cupboard set-up as the project's database holders.
        Cupboard cupboard = new CupboardBuilder().useAnnotations().registerEntityConverterFactory(new EntityConverterFactory() {
            @Override
            public <T> EntityConverter<T> create(Cupboard cupboard, Class<T> type) {
                // Every entity type gets the project's converter, so the fields that converter
                // leaves out of columns come back at their defaults.
                return new WReflectiveEntityConverter<>(cupboard, type);
            }
        }).build();
        cupboard.register(Whisper.class);
        cupboard.register(Reply.class);
        cupboard.register(FavoriteWhisper.class);
        // create(null) opens an in-memory database, so each test starts empty and nothing outlives
        // close().
        database = SQLiteDatabase.create(null);
        // Tables must exist before any put or query below.
        cupboard.withDatabase(database).createTables();
        db = cupboard.withDatabase(database);
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Builds a reply of master w1 with text "text <wid>" and 3 me2. Liked and owner puid are set
     * only to show they are not stored.
     */
    private static Reply reply(String wid, long ts, Integer inReplyToOrdinal) {
        Reply reply = new Reply();
        reply.setWid(wid);
        reply.setMasterWid("w1");
        reply.setTs(ts);
        reply.setText("text " + wid);
        reply.setMe2Count(3);
        reply.setInReplyToOrdinal(inReplyToOrdinal);
        reply.setLiked(true);
        reply.setWhisperOwnerPuid("owner");
        return reply;
    }

    @Test
    public void repliesComeBackByMasterInTimeOrderWithoutLocalState() {
        // Put in reverse time order, so it is orderBy, not insertion order, that puts r1 first.
        db.put(Arrays.asList(reply("r2", 20, 1), reply("r1", 10, null)));

        List<Reply> stored = db.query(Reply.class).withSelection("masterWid = ?", "w1").orderBy("ts asc").list();

        assertEquals(2, stored.size());
        assertEquals("r1", stored.get(0).getWid());
        assertEquals("text r1", stored.get(0).getText());
        // A null ordinal comes back null, not 0.
        assertNull(stored.get(0).getInReplyToOrdinal());
        assertEquals(Integer.valueOf(1), stored.get(1).getInReplyToOrdinal());
        assertEquals(3, stored.get(1).getMe2Count());
        // The heart state and the owner stamp are local only.
        assertFalse(stored.get(1).isLiked());
        assertNull(stored.get(1).getWhisperOwnerPuid());
    }

    @Test
    public void heartStateIsFoundByWidAndType() {
        // The heartType column is what keeps a reply's heart apart from a whisper's.
        db.put(new FavoriteWhisper("r1", true, "Reply"));
        db.put(new FavoriteWhisper("w1", false, "Whisper"));

        FavoriteWhisper found = db.query(FavoriteWhisper.class).withSelection("wid = ? and heartType = ?", "r1", "Reply").get();

        assertEquals("r1", found.getWid());
        assertEquals(true, found.isLiked());
        // w1 exists only as type Whisper, so asking for it as a Reply finds no row and get() gives
        // null.
        assertNull(db.query(FavoriteWhisper.class).withSelection("wid = ? and heartType = ?", "w1", "Reply").get());
    }

    @Test
    public void whisperKeepsItsPreviewsAndGroupsInJsonColumns() {
        Group group = new Group();
        group.setId("g1");
        group.setDisplayName("Group");
        Whisper whisper = new Whisper("w1");
        whisper.setFeedId("latest");
        whisper.setText("hello");
        // The reply preview and the group list are stored inside the whisper's own row and come
        // back as objects.
        whisper.addReplyPreview(reply("r1", 10, null));
        whisper.getGroups().add(group);
        // View state is local only: after the round trip it is empty even though scroll was set.
        whisper.getViewState().put("scroll", 5);
        db.put(whisper);

        Whisper stored = db.query(Whisper.class).withSelection("wid = ? and feedId = ?", "w1", "latest").get();

        assertEquals("hello", stored.getText());
        assertEquals("text r1", stored.getReplyPreviews().get(0).getText());
        assertEquals("w1", stored.getReplyPreviews().get(0).getMasterWid());
        assertEquals(group, stored.getGroups().get(0));
        assertEquals("Group", stored.getGroups().get(0).getDisplayName());
        assertTrue(stored.getViewState().isEmpty());
    }

    @Test
    public void feedPageParsesIntoWhispersWithRepliesGroupsAndCards() {
        // Server keys are snake_case. me2 maps to getMe2Count, url to getImageUrl, replies to
        // getRepliesCount, reply_list to the previews, feeds to the groups and create_cards to the
        // create cards.
        String json = "{\"scroll_id\":\"s2\",\"whispers\":[{\"wid\":\"w1\",\"puid\":\"p1\",\"text\":\"hi\","
            + "\"ts\":1000,\"geo_title\":\"Here\",\"replies\":1,\"url\":\"http://img/1.jpg\",\"me2\":5,"
            + "\"reply_list\":[{\"wid\":\"r2\",\"master_wid\":\"w1\",\"text\":\"re\",\"me2\":1,"
            + "\"in_reply_to\":\"r1\",\"in_reply_to_ordinal\":1,\"in_reply_to_text\":\"first\"}],"
            + "\"feeds\":[{\"id\":\"g1\",\"feed_id\":\"f1\",\"feed_type\":\"school\",\"display_name\":\"School\"}]}],"
            + "\"create_cards\":[{\"wid\":\"c1\",\"sort\":3.5,\"title\":\"Say\",\"button_text\":\"Go\",\"feed\":{\"id\":\"g2\"}}]}";
        // A minimal 200 response; OkHttp's builder needs a request and a protocol even though only
        // the body is parsed.
        Response response = new Response.Builder()
            .request(new Request.Builder().url("http://localhost/feeds/whispers").build())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .body(ResponseBody.create(MediaType.parse("application/json"), json))
            .build();
        // A one-element array carries the parsed feed out of the anonymous listener.
        final LatestFeed[] parsed = new LatestFeed[1];

        new ObjectParsingCallback<LatestFeed>(LatestFeed.class, new ResultListener<LatestFeed>() {
            @Override
            public void onSuccess(LatestFeed result) {
                parsed[0] = result;
            }

            @Override
            public void onError(ApiException e) {
                // A parse error fails the test at once instead of leaving parsed[0] null.
                throw new AssertionError(e);
            }
        }).onResponse(response);

        // The assertions rely on onResponse calling the listener before it returns; otherwise feed
        // would still be null here.
        LatestFeed feed = parsed[0];
        assertEquals("s2", feed.getScrollId());
        Whisper whisper = feed.getItems().get(0);
        assertEquals("w1", whisper.getWid());
        assertEquals("Here", whisper.getGeoTitle());
        assertEquals(1, whisper.getRepliesCount());
        assertEquals("http://img/1.jpg", whisper.getImageUrl());
        assertEquals(5, whisper.getMe2Count());
        Reply reply = whisper.getReplyPreviews().get(0);
        assertEquals("w1", reply.getMasterWid());
        assertEquals(Integer.valueOf(1), reply.getInReplyToOrdinal());
        assertEquals("first", reply.getInReplyToText());
        Group group = whisper.getGroups().get(0);
        // The group JSON has id g1 and feed_id f1, and getFeedIdOrId gives f1, so feed_id wins
        // when both are present.
        assertEquals("f1", group.getFeedIdOrId());
        assertEquals("school", group.getFeedType());
        assertEquals("School", group.getDisplayName());
        assertEquals("Go", feed.getCreateCards().get(0).getButtonText());
        // The card's group has only id g2, and getFeedIdOrId falls back to it.
        assertEquals("g2", feed.getCreateCards().get(0).getGroup().getFeedIdOrId());
    }
}
