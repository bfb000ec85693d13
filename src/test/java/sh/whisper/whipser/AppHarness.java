package sh.whisper.whipser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import sh.whisper.whipser.groups.store.UserGroupsStore;
import sh.whisper.whipser.message.module.MessageModule;
import sh.whisper.whipser.notification.module.NotificationModule;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;
import unnamed.Result;

/**
 * Base of the tests that run the whole app against the stand-in server: the server answers on
 * 8090 (where the manifest points the app) before the first Application is created, and each
 * test ends by forgetting the app's user and clearing the server, so the next test starts as a
 * first run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(8090);
        forgetUser();
    }

    /**
     * The app's event buses are static and outlive a test, but Robolectric empties the main looper
     * after it: a bus whose delivery to the main thread was queued then would wait for it for good,
     * and hand this test's screens no event.
     */
    @Before
    public void unblockEventBuses() throws Exception {
        java.lang.reflect.Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        java.lang.reflect.Field active = poster.getType().getDeclaredField("handlerActive");
        poster.setAccessible(true);
        active.setAccessible(true);
        for (EventBus bus : new EventBus[] {MessageModule.getEventBus(), NotificationModule.getInstance(), PublisherModule.getInstance()}) {
            active.set(poster.get(bus), false);
        }
    }

    @After
    public void resetApp() throws Exception {
        // The server first: a fetch that failed while it restarted is then dropped with the user.
        StandInServer.start(8090);
        forgetUser();
        freshGraph();
    }

    /**
     * A new object graph for the next test's app: the graph's singletons (stores holding the
     * databases of this test's app, clients) would otherwise carry this test's data over.
     */
    static void freshGraph() throws Exception {
        java.lang.reflect.Field instance = ObjectGraphHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new ObjectGraphHolder());
    }

    /**
     * Frees the port: a test class with another Robolectric configuration (e.g. @GraphicsMode,
     * @Config(shadows)) runs in another sandbox, with its own copy of the server class.
     */
    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * The app's singletons (user locator, object graph, gossip receiver) outlive the Application
     * of one test; this drops the user they hold and stops gossip (the next start reconnects with
     * the next user's key).
     */
    static void forgetUser() throws Exception {
        WApplication app = WApplication.getInstance();
        if (app != null && app.gossipReceiver != null) {
            app.gossipReceiver.stop();
        }
        if (app != null) {
            UserLocator.getInstance().clearUser();
            // A fetch left by an earlier class (e.g. one run with no server) is not this test's.
            java.lang.reflect.Field pending = UserLocator.class.getDeclaredField("pendingUser");
            pending.setAccessible(true);
            pending.set(UserLocator.getInstance(), null);
        }
    }

    /**
     * Makes a user on the server through the app, as the guide does, and starts the services for
     * it, as a start with a stored user does.
     */
    public static User newUser(int gender) throws Exception {
        unnamed.UserPrefs.setGender(WApplication.getInstance(), gender);
        User user = await(UserLocator.getInstance().observeUser());
        WApplication.getInstance().onUserChanged(user);
        return user;
    }

    /**
     * A user made through the app who is in the group on the server before the app's services
     * start (as newUser, with the join in between); the start's group refresh stores the group.
     */
    public static User joinedUser(String groupId) throws Exception {
        unnamed.UserPrefs.setGender(WApplication.getInstance(), 1);
        User me = await(UserLocator.getInstance().observeUser());
        StandInServer.joinGroup(me.uid, groupId);
        WApplication.getInstance().onUserChanged(me);
        await(() -> !new UserGroupsStore().loadGroups().getItems().isEmpty());
        return me;
    }

    /** Creates, starts, resumes and shows the activity, then runs what it posted. */
    public static <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, null);
    }

    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Waits until the activity starts another one, asserts its class and launches it with the
     * intent it was started with.
     */
    public static <A extends Activity> A follow(Activity from, Class<A> expected) throws Exception {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** The next activity the given one starts (waits for it). */
    public static Intent nextStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The app's job queue (publications, hearts, flags). stop() and start() stand for the end of
     * the process and the next start: start() runs again what the queue persisted.
     */
    public static com.path.android.jobqueue.JobManager jobQueue() {
        return WApplication.getInstance().jobManager;
    }

    /** Whether the app's chat event stream (gossip) is open. */
    public static boolean gossipConnected() {
        return WApplication.getInstance().gossipReceiver.getClient().isConnected();
    }

    /** Runs the main looper's due messages once. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, its clock going on as real time does (so
     * delayed posts come due) while the background threads work; fails after 10 s.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            advance(10);
            Thread.sleep(10);
        }
    }

    /** Waits for the result, pumping the main looper; a fault is thrown. */
    public static <T> T await(Result<T> result) throws Exception {
        await(result::isCompleted);
        if (result.isFaulted()) {
            throw result.getError();
        }
        return result.getResult();
    }

    /** Moves the main looper's clock on by ms, running what comes due (delayed posts, animations). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /**
     * The texts of the TextViews (buttons included) shown on the activity's window, in tree order;
     * views off the screen (e.g. a pager's other pages) are left out.
     */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
