/*
 * Robolectric tests against a StandInServer that is started once for the class with sixty
 * whispers. The paging test drives a latest-feed FeedPresenter directly and reads its items,
 * scroll id and hasMore flag. The reply test gives a Reply to ReplyItemPresenter and reads its
 * formatted strings, and the bitmap test calls TextBitmapper.renderBitmap with native graphics so
 * that sizes are real. await pumps the main looper so posted work runs while the test thread
 * waits.
 */
package sh.whisper.whipser.feed.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.usecase.FeedSourceProvider;
import sh.whisper.whipser.user.usecase.UserLocator;

import standin.server.StandInServer;
import unnamed.FeedTypes;
import unnamed.TextBitmapper;

/**
 * The rules the feed screens show: latest-feed paging by scroll id, the floor number and
 * in-reply-to text of a reply, and how a whisper's text wraps into the bitmap drawn over its image.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Sixty whispers make a full page of 50 plus 10, enough for one refresh and one load-more.
        StandInServer.start(8090);
        String uid = StandInServer.addUser("作者", 1).getString("uid");
        for (int i = 1; i <= 60; i++) {
            StandInServer.addWhisper(uid, JSON.parseObject("{\"text\":\"秘密" + i + "\"}"));
        }
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void refreshLoadsTheFirstPageLoadMoreAppendsAndRefreshReplaces() throws Exception {
        // the server was cleared when it started, so the reader gets a fresh account on it
        UserLocator.getInstance().clearUser();
        // Waits until the user is in place before the presenter's first request.
        UserLocator.getInstance().observeUser().waitForCompletion();
        FeedPresenter presenter = new FeedPresenter(new FeedSourceProvider().getSourceById(FeedTypes.latestFeedKey));

        presenter.refresh();
        await(() -> presenter.getItems().size() == 50 && !presenter.getLoading());
        // The scroll id after each page is kept: a load-more must move it, and a refresh must
        // bring back the first one.
        Object firstScrollId = presenter.scrollId;
        assertTrue(presenter.getHasMore());

        presenter.loadMore();
        // 60 is the 50 from the first page plus the remaining 10.
        await(() -> presenter.getItems().size() == 60 && !presenter.getLoading());
        Object lastScrollId = presenter.scrollId;
        assertFalse(lastScrollId.equals(firstScrollId));

        // the page after the last one is empty: paging stops and the scroll id stays
        presenter.loadMore();
        await(() -> !presenter.getHasMore());
        assertEquals(lastScrollId, presenter.scrollId);
        assertEquals(60, presenter.getItems().size());

        presenter.refresh();
        // The refresh drops the 60 held items back to the first 50 and turns hasMore on again.
        await(() -> presenter.getHasMore() && presenter.getItems().size() == 50 && !presenter.getLoading());
        assertEquals(firstScrollId, presenter.scrollId);
    }

    @Test
    public void replyShowsItsFloorAndWhatItAnswers() {
        Reply reply = new Reply();
        reply.setWid("r3");
        reply.setText("同意");
        reply.setInReplyTo("r1");
        reply.setInReplyToOrdinal(1);
        reply.setInReplyToText("第一条");
        reply.setLiked(true);

        ReplyItemPresenter presenter = new ReplyItemPresenter();
        // Index 2 gives the floor 3#, the index plus one. The in-reply-to line joins the answered
        // reply's ordinal and its text.
        presenter.accept(2, reply);

        assertEquals("3#", presenter.getOrdinal());
        assertEquals("回复 1#：第一条", presenter.getInReplyTo());
        // the user's own heart shows before the server counts it
        assertEquals("1", presenter.getMe2Count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whisperTextWrapsToTheWidthAndScalesWithIt() {
        // The last argument caps the height: 50 in capped, while the 0 in the other calls leaves
        // them uncapped.
        Bitmap oneLine = TextBitmapper.renderBitmap("一行字", 0, 720, 0);
        Bitmap threeLines = TextBitmapper.renderBitmap("一行字\n二行字\n三行字", 0, 720, 0);
        // One long line with no breaks, too wide for 720, wraps to exactly the height of the three
        // explicit lines.
        Bitmap wrapped = TextBitmapper.renderBitmap("很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长很长", 0, 720, 0);
        Bitmap halfWidth = TextBitmapper.renderBitmap("一行字\n二行字\n三行字", 0, 360, 0);
        Bitmap capped = TextBitmapper.renderBitmap("一行字\n二行字\n三行字", 0, 720, 50);

        assertEquals(720, threeLines.getWidth());
        assertTrue(threeLines.getHeight() > 2 * oneLine.getHeight());
        // a line longer than the width wraps like explicit lines do
        assertEquals(threeLines.getHeight(), wrapped.getHeight());
        // sizes are designed for a width of 720, so half the width draws half as tall
        assertEquals(360, halfWidth.getWidth());
        // Half of the three-line height, within 3 pixels to allow for rounding.
        assertEquals(threeLines.getHeight() / 2.0, halfWidth.getHeight(), 3);
        assertEquals(50, capped.getHeight());
        try {
            TextBitmapper.renderBitmap("一行字", 0, 0, 0);
            fail("a width of 0 must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // A ten-second limit, checked every 10 ms, and each turn also moves the main looper's
        // clock on by 10 ms.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // the main clock runs on, so delayed posts (location timeout, render batches) come due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
