package sh.whisper.whipser.groups.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;
import unnamed.Result;

/**
 * The group picker suggests groups while the query is empty and searches by name otherwise; a
 * change of query drops the answer to the query before.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsPickerPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(8090);
        StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        StandInServer.addGroup("北京师范大学", "school", 39.96, 116.36);
        StandInServer.addGroup("清华大学", "school", 40.00, 116.32);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void emptyQuerySuggestsAndTextSearches() throws Exception {
        newUser();
        final GroupsPickerPresenter presenter = new GroupsPickerPresenter(SuggestMode.SUGGEST_POPULAR);

        presenter.onQueryChanged("北京");
        assertEquals("北京", presenter.getQuery());
        await(shows(presenter, "[北京大学, 北京师范大学]"));

        presenter.onQueryChanged("清华");
        presenter.onQueryChanged("");
        assertNull(presenter.getQuery());
        await(shows(presenter, "[北京大学, 北京师范大学, 清华大学]"));
        // the search for "清华" was dropped when the query changed again
        idle(300);
        assertEquals("[北京大学, 北京师范大学, 清华大学]", names(presenter));
    }

    private static BooleanSupplier shows(final GroupsPickerPresenter presenter, final String expected) {
        return () -> expected.equals(names(presenter));
    }

    private static String names(GroupsPickerPresenter presenter) {
        List<String> names = new ArrayList<>();
        for (Group group : presenter.getItems()) {
            names.add(group.getDisplayName());
        }
        return names.toString();
    }

    /**
     * A user made on the running server (the app's user outlives the server's data between tests).
     */
    static User newUser() throws InterruptedException {
        UserLocator.getInstance().clearUser();
        Result<User> user = UserLocator.getInstance().observeUser();
        user.waitForCompletion();
        return user.getResult();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(10);
        }
    }

    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
