/*
 * Checks the JSON mapping of feed models. ObjectParsingCallback reads an OkHttp response body into
 * a Whisper, with snake_case keys and nested reply and group lists, and passes it to a
 * ResultListener. WJSONFieldConverter stores a list field in one ContentValues column as JSON with
 * the same keys and rebuilds it from a cursor. A truncated body reaches onError as
 * UnexpectedFailureException instead of a result.
 */
package unnamed;

import android.content.ContentValues;
import android.database.MatrixCursor;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sh.whisper.whipser.common.utils.cupboard.WJSONFieldConverter;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonMappingTest {

    private static final String WHISPER = "{\"wid\":\"w1\",\"text\":\"hi\",\"geo_title\":\"Shanghai\",\"replies\":2,"
            + "\"reply_list\":[{\"wid\":\"r1\",\"master_wid\":\"w1\",\"text\":\"yo\",\"in_reply_to_ordinal\":3}],"
            + "\"feeds\":[{\"id\":\"g1\",\"feed_id\":\"f1\",\"display_name\":\"Cats\"}]}";

    /**
     * Keeps whichever callback fired; both fields stay null until then, so parse returns null on
     * error.
     */
    static class Captured<T> implements ResultListener<T> {
        T result;
        ApiException error;

        public void onSuccess(T result) {
            this.result = result;
        }

        public void onError(ApiException e) {
            error = e;
        }
    }

    /**
     * A finished 200 response with a JSON content type; nothing is fetched, since onResponse is
     * called directly with it.
     */
    private static Response response(String body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://localhost/whisper").build())
                .protocol(com.squareup.okhttp.Protocol.HTTP_1_1)
                .code(200)
                .body(ResponseBody.create(MediaType.parse("application/json"), body))
                .build();
    }

    private static Whisper parse(String body, Captured<Whisper> listener) {
        // onResponse is called directly on this thread, so the listener already holds the outcome
        // when parse reads it.
        new ObjectParsingCallback<Whisper>(Whisper.class, listener).onResponse(response(body));
        return listener.result;
    }

    @Test
    public void keyedFieldsNestedObjectsAndListsAreParsed() {
        Whisper whisper = parse(WHISPER, new Captured<Whisper>());

        assertEquals("w1", whisper.getWid());
        assertEquals("Shanghai", whisper.getGeoTitle());
        // "replies":2 fills the count on its own; reply_list in the same body holds just one
        // preview.
        assertEquals(2, whisper.getRepliesCount());
        Reply reply = whisper.getReplyPreviews().get(0);
        assertEquals("w1", reply.getMasterWid());
        assertEquals(Integer.valueOf(3), reply.getInReplyToOrdinal());
        assertEquals("Cats", whisper.getGroups().get(0).getDisplayName());
    }

    @Test
    public void listColumnIsWrittenWithJsonKeysAndReadBack() throws Exception {
        List<Reply> replies = parse(WHISPER, new Captured<Whisper>()).getReplyPreviews();
        WJSONFieldConverter<List<Reply>> converter =
                new WJSONFieldConverter<>(Whisper.class.getDeclaredField("replyPreviews").getGenericType());

        ContentValues values = new ContentValues();
        converter.toContentValue(replies, "replyPreviews", values);
        String text = values.getAsString("replyPreviews");
        // The column must use the JSON key names such as master_wid, not the Java property names.
        assertTrue(text, text.contains("\"master_wid\":\"w1\"") && text.contains("\"in_reply_to_ordinal\":3"));

        MatrixCursor cursor = new MatrixCursor(new String[]{"replyPreviews"});
        cursor.addRow(new Object[]{text});
        cursor.moveToFirst();
        // The column sits at index 0 of the cursor's only row.
        Reply back = converter.fromCursorValue(cursor, 0).get(0);
        cursor.close();
        assertEquals("r1", back.getWid());
        assertEquals("w1", back.getMasterWid());
        assertEquals("yo", back.getText());
    }

    @Test
    public void malformedBodyIsReportedAsUnexpectedFailure() {
        Captured<Whisper> listener = new Captured<>();
        // The body stops after the first key, so parsing fails and only error is set.
        assertNull(parse("{\"wid\":", listener));
        assertTrue(listener.error instanceof UnexpectedFailureException);
    }
}
