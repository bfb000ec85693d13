/*
 * Robolectric tests of the home tab, run through the whole app. Each test seeds StandInServer with
 * users and whispers, starts from the splash screen via FeedJobs, then clicks tabs, scrolls or
 * pulls, and waits with await until the list's whisper texts match. The feed and pull helpers
 * reach into the fragment's presenter and the SwipeRefreshLayout's listener, so a test can wait
 * for a load to end and can fire a refresh. The position set by locateAt is cleared after each
 * test.
 */
package sh.whisper.whipser.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sh.whisper.whipser.feed.FeedJobs.homeList;
import static sh.whisper.whipser.feed.FeedJobs.locateAt;
import static sh.whisper.whipser.feed.FeedJobs.shown;
import static sh.whisper.whipser.feed.FeedJobs.start;
import static sh.whisper.whipser.feed.FeedJobs.whisper;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.WhisperTextView;
import sh.whisper.whipser.feed.fragment.FeedListFragment;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/** The home tab: latest, popular and nearby lists, pull to refresh, load more, the empty view, a failing server. */
public class HomeFeedTest extends AppHarness {

    @After
    public void forgetLocation() {
        // the location stand-in's position is static: later tests start without one
        com.tencent.map.geolocation.TencentLocationManager.setLocation(null);
    }

    @Test
    public void latestPopularAndNearbyTabsShowTheServersLists() throws Exception {
        // The reader is stored with newUser; the author is a separate server user, so hearts and
        // replies come from someone else.
        User me = newUser(1);
        String other = StandInServer.addUser("作者", 2).getString("uid");
        String near = whisper(other, "附近的秘密", 39.90, 116.40);
        String far = whisper(other, "远处的秘密", 31.23, 121.47);
        whisper(other, "没有位置的秘密", null, null);
        // Two hearts on the near whisper and one reply on the far one set up the popular order
        // checked below: near, then far, then the untouched one.
        StandInServer.heart(other, near);
        StandInServer.heart(me.uid, near);
        FeedJobs.reply(other, far, "回复");
        // The device is placed right next to the near whisper and far from the far one.
        locateAt(39.91, 116.41);

        MainActivity main = start();
        ListView list = homeList(main);
        // Latest is newest first, so the order is the reverse of creation, kept distinct by the
        // pause in FeedJobs.whisper.
        await(() -> shown(list).equals(Arrays.asList("没有位置的秘密", "远处的秘密", "附近的秘密")));
        // a whisper with no place names its author's gender: this author is a girl
        await(() -> texts(main).contains("女生"));
        // the card draws the whisper's text into a bitmap as wide as the card, over the image
        WhisperTextView text = (WhisperTextView) list.findViewById(R.id.text_view);
        // The bitmap's width can only be compared once the drawable has become a BitmapDrawable.
        await(() -> text.getDrawable() instanceof BitmapDrawable);
        assertEquals(text.getWidth(), ((BitmapDrawable) text.getDrawable()).getBitmap().getWidth());

        main.findViewById(R.id.tab_popular).performClick();
        await(() -> shown(list).equals(Arrays.asList("附近的秘密", "远处的秘密", "没有位置的秘密")));

        main.findViewById(R.id.tab_nearby).performClick();
        await(() -> shown(list).equals(Arrays.asList("附近的秘密")));
        await(() -> texts(main).contains("1公里内"));
    }

    @Test
    public void loadMoreAtTheEndAndPullToRefresh() throws Exception {
        newUser(1);
        String other = StandInServer.addUser("作者", 2).getString("uid");
        // 55 whispers, one page of 50 plus 5, so the first load holds 50 and one load-more appends
        // the last 5.
        for (int i = 1; i <= 55; i++) {
            whisper(other, "秘密" + i, null, null);
        }
        MainActivity main = start();
        ListView list = homeList(main);
        // The first page holds 50, newest first, so index 0 is the 55th whisper.
        await(() -> shown(list).size() == 50);
        assertEquals("秘密55", shown(list).get(0));

        // Selecting the last adapter row scrolls the list to its end, and that triggers the next
        // page.
        list.setSelection(list.getAdapter().getCount() - 1);
        await(() -> shown(list).size() == 55);
        // After the append, the oldest whisper sits at index 54.
        assertEquals("秘密1", shown(list).get(54));

        whisper(other, "新秘密", null, null);
        // the list may still sit at its end and load more; a pull comes once it is idle, as a user's can
        FeedListFragment feed = feed(main);
        await(() -> !feed.presenter.getLoading());
        SwipeRefreshLayout refresh = pull(main);
        // the latest feed merges the fresh first page into what it holds: the new whisper on top, nothing lost
        await(() -> "新秘密".equals(shown(list).get(0)) && !refresh.isRefreshing());
        // 55 held plus the one new whisper gives 56: the merge keeps every old entry and adds no
        // duplicates.
        assertEquals(56, shown(list).size());
    }

    @Test
    public void nearbyWithNothingCloseShowsTheEmptyView() throws Exception {
        newUser(1);
        String other = StandInServer.addUser("作者", 2).getString("uid");
        whisper(other, "远处的秘密", 31.23, 121.47);
        locateAt(39.91, 116.41);
        MainActivity main = start();
        ListView list = homeList(main);
        await(() -> shown(list).size() == 1);
        // Latest shows the far whisper, so the empty view stays hidden there.
        assertFalse(main.findViewById(R.id.twist_empty_view).isShown());

        main.findViewById(R.id.tab_nearby).performClick();
        // Nothing lies near the device, so the nearby list empties and the empty view shows the
        // nearby_empty text.
        await(() -> shown(list).isEmpty() && main.findViewById(R.id.twist_empty_view).isShown());
        assertTrue(texts(main).contains(main.getString(R.string.nearby_empty)));
    }

    @Test
    public void aServerThatStopsAnsweringKeepsTheListAndEndsPaging() throws Exception {
        newUser(1);
        String other = StandInServer.addUser("作者", 2).getString("uid");
        for (int i = 1; i <= 55; i++) {
            whisper(other, "秘密" + i, null, null);
        }
        MainActivity main = start();
        ListView list = homeList(main);
        await(() -> shown(list).size() == 50);
        FeedListFragment feed = feed(main);
        // The server stops only after the first page has loaded, so every later request fails.
        StandInServer.stop();

        SwipeRefreshLayout refresh = pull(main);
        // A failed refresh ends both the spinner and the presenter's loading flag, and the 50
        // items stay.
        await(() -> !refresh.isRefreshing() && !feed.presenter.getLoading());
        assertEquals(50, shown(list).size());

        list.setSelection(list.getAdapter().getCount() - 1);
        // A failed load-more clears hasMore, so paging stops and the first page is left as it was.
        await(() -> !feed.presenter.getHasMore());
        assertEquals(50, shown(list).size());
        assertEquals("秘密55", shown(list).get(0));
    }

    /**
     * Looks among the child fragments of the fragment tagged main. The final get() throws
     * NoSuchElementException if no FeedListFragment is attached.
     */
    private static FeedListFragment feed(MainActivity main) {
        return (FeedListFragment) main.getSupportFragmentManager().findFragmentByTag("main")
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FeedListFragment).findFirst().get();
    }

    /** The pull-down gesture's end: the layout's refresh listener fires, as SwipeRefreshLayout does on release. */
    private static SwipeRefreshLayout pull(MainActivity main) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) main.findViewById(R.id.pull_to_refresh_layout);
        // The listener is private, so reflection reads it. setRefreshing(true) comes first, so
        // isRefreshing turns false only when the app itself ends the refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return layout;
    }
}
