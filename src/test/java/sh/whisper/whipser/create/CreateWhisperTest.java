/*
 * Each test starts from start(), which makes a group on the server, a user who joined it, a place
 * in Beijing and a main screen; the two fields keep what it made so the asserts can use them. The
 * helpers drive the create pages through view ids. They read view fields by reflection to tell
 * when an image has loaded. They check results on the server over HTTP: latestOnServer reads the
 * latest list, and awaitUploaded waits for its newest whisper to carry an uploaded image url. The
 * cases cover the source recorded for suggestion, search and gallery, place and group kept across
 * recreation, offline queueing, empty text and the limit on image-page visits.
 */
package sh.whisper.whipser.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.create.client.SuggestImageClient;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/**
 * The create flow from the main screen's create button: text, an image (suggested from the text,
 * from the gallery or the camera), the user's group and place, then the publish queue sends it to
 * the server and the whisper shows at the top of the latest feed.
 */
public class CreateWhisperTest extends AppHarness {

    /**
     * Both are set by start(); group is the id addGroup returned.
     */
    private User user;
    private String group;

    @Test
    public void publishWithSuggestedImage() throws Exception {
        MainActivity main = start();
        ListView feed = (ListView) main.findViewById(R.id.ds_list);
        write(main, "红色的海");

        publish(main);
        JSONObject w = StandInServer.record(awaitUploaded());
        assertEquals("红色的海", w.getString("text"));
        assertEquals(user.uid, w.getString("uid"));
        // No other image was picked, so the one suggested from the text is sent and recorded as
        // source suggest.
        assertEquals("suggest", w.getString("source"));
        // The joined group is attached by default.
        assertTrue(w.getJSONArray("feeds").contains(group));
        // The city comes from the place set in start().
        assertEquals("北京", w.getString("city"));
        // Checking the first text alone could match an older whisper, so the server's wid must
        // also be in the feed.
        await(() -> "红色的海".equals(firstText(feed)) && shows(feed, w.getString("wid")));
    }

    @Test
    public void placeAndGroupStayWhenTheScreenIsRecreated() throws Exception {
        MainActivity main = start();
        // south of the equator and west of Greenwich
        TencentLocationManager.setLocation(new TencentLocation(-34.60, -58.38, "布宜诺斯艾利斯", "雷科莱塔", new ArrayList<>()));
        write(main, "南方的海");
        // Both views must be shown before recreating, so a chosen place and group exist to be
        // kept.
        await(() -> main.findViewById(R.id.location_spinner).isShown() && main.findViewById(R.id.group_view).isShown());

        // The shadow holds the controller that built the activity. recreate() passes the state
        // through a save and restore into a new instance.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        MainActivity again = (MainActivity) controller.recreate().get();
        idle();
        publish(again);
        JSONObject w = StandInServer.record(awaitUploaded());
        assertEquals("布宜诺斯艾利斯", w.getString("city"));
        // Negative latitude and longitude come through with their signs, within 0.001.
        assertEquals(-34.60, w.getDoubleValue("geo_lat"), 0.001);
        assertEquals(-58.38, w.getDoubleValue("geo_lon"), 0.001);
        assertTrue(w.getJSONArray("feeds").contains(group));
    }

    @Test
    public void publishWithImageSearchedByKeyword() throws Exception {
        MainActivity main = start();
        write(main, "红色的海");
        // The suggested image is removed before the search, so the candidate clicked below is what
        // gets sent.
        main.findViewById(R.id.remove_button).performClick();
        idle();
        EditText search = (EditText) main.findViewById(R.id.search_input_edittext);
        search.setText("蓝");
        // Sending the search action runs the search the way the keyboard key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ViewGroup pager = (ViewGroup) main.findViewById(R.id.candidate_pager);
        View[] blue = new View[1];
        // A candidate counts only once its bitmap has loaded, so the click picks an image already
        // shown.
        await(() -> (blue[0] = loadedCandidate(pager, "/images/blue.png")) != null);
        blue[0].performClick();
        publish(main);
        JSONObject w = StandInServer.record(awaitUploaded());
        assertEquals("红色的海", w.getString("text"));
        assertEquals("search", w.getString("source"));
        assertEquals("蓝", w.getString("search_term"));
    }

    @Test
    public void publishFromGalleryWithoutGroup() throws Exception {
        MainActivity main = start();
        write(main, "绿色的草");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Without a registered handler, the pick intent would resolve to no activity.
        canHandle(pick);

        main.findViewById(R.id.gallery_button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        // The server's green image is written into the cache dir, so the result's file Uri points
        // to real bytes.
        File photo = new File(main.getCacheDir(), "green.png");
        Files.write(photo.toPath(), download("/images/green.png"));
        // Kept by reference: the await below ends once the shown bitmap is a different object.
        Object suggested = shownImage(main);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> shownImage(main) != suggested);
        // This click is what leaves the group out, as the empty feeds in the record shows.
        main.findViewById(R.id.checkbox).performClick();

        publish(main);
        JSONObject w = StandInServer.record(awaitUploaded());
        assertEquals("绿色的草", w.getString("text"));
        assertEquals("photos", w.getString("source"));
        assertTrue(w.getJSONArray("feeds").isEmpty());
    }

    @Test
    public void queuedPublicationIsSentAtNextStart() throws Exception {
        MainActivity main = start();
        write(main, "蓝色的天");
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be put back later; setting it to null makes the app see no network.
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        // Counted first, so jobs already queued do not break the comparisons below.
        int queued = jobQueue().count();
        publish(main);

        // offline: kept in the queue, nothing reaches the server
        await(() -> jobQueue().count() == queued + 1);
        // Gives the looper 1 s and the background threads 500 ms in which a send would have
        // happened, then checks the server has nothing.
        advance(1000);
        Thread.sleep(500);
        assertNull(latestOnServer());

        // the process ends; the next start finds the network and runs what the queue kept
        jobQueue().stop();
        shadowOf(net).setActiveNetworkInfo(online);
        jobQueue().start();
        JSONObject w = StandInServer.record(awaitUploaded());
        assertEquals("蓝色的天", w.getString("text"));
        assertEquals("suggest", w.getString("source"));
        // The count returns to its earlier value once the sent job leaves the queue.
        await(() -> jobQueue().count() == queued);
    }

    @Test
    public void emptyTextCannotGoOnAndVisitsAreRateLimited() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.create_button).performClick();
        idle();
        EditText input = (EditText) main.findViewById(R.id.text_input);
        // Whitespace-only text counts as empty: the button stays off, and a click neither moves on
        // nor opens a dialog.
        input.setText("   ");
        assertFalse(main.findViewById(R.id.publish_button).isEnabled());
        main.findViewById(R.id.publish_button).performClick();
        idle();
        assertTrue(input.isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // every visit of the image page counts; the 8th within 15 s is refused
        input.setText("黑色的夜");
        // Seven visits, each waiting until the image page is ready and then going back with
        // navi_button; only about a second of looper time passes, well inside 15 s.
        for (int i = 0; i < 7; i++) {
            main.findViewById(R.id.publish_button).performClick();
            await(() -> main.findViewById(R.id.gallery_button).isShown() && main.findViewById(R.id.publish_button).isEnabled());
            main.findViewById(R.id.navi_button).performClick();
            idle();
            assertTrue(main.findViewById(R.id.text_input).isShown());
        }
        // The eighth visit is refused with a toast, the text page stays, and nothing reaches the
        // server.
        main.findViewById(R.id.publish_button).performClick();
        idle();
        assertEquals("操作太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.text_input).isShown());
        assertNull(latestOnServer());
    }

    /** A user in a group (the app knows it before the screens start), at a known place, on the main screen. */
    private MainActivity start() throws Exception {
        group = StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        user = joinedUser(group);
        // This place gives the city 北京 that publishWithSuggestedImage asserts.
        TencentLocationManager.setLocation(new TencentLocation(39.91, 116.41, "北京", "东城", new ArrayList<>()));
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        await(() -> !texts(main).isEmpty());
        return main;
    }

    /** Opens create, types the text, goes on to the image page and waits for the suggested image. */
    private static void write(MainActivity main, String text) throws Exception {
        main.findViewById(R.id.create_button).performClick();
        idle();
        ((EditText) main.findViewById(R.id.text_input)).setText(text);
        main.findViewById(R.id.publish_button).performClick();
        // publish_button being enabled is the sign that the suggested image has arrived.
        await(() -> main.findViewById(R.id.publish_button).isEnabled());
    }

    private static void publish(MainActivity main) throws Exception {
        await(() -> main.findViewById(R.id.publish_button).isEnabled());
        main.findViewById(R.id.publish_button).performClick();
        idle();
        // The positive button of the confirm dialog is what hands the whisper to the publish
        // queue.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The pager's page of the candidate with that image, once the image has loaded. */
    private static View loadedCandidate(ViewGroup pager, String image) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page's tag holds an object with candidate and bitmap fields read by reflection;
            // a null tag is skipped.
            Object target = pager.getChildAt(i).getTag();
            Object candidate = target == null ? null : ReflectionHelpers.getField(target, "candidate");
            // Matched by url suffix, so the server's host part of the url does not matter.
            if (candidate != null && ((SuggestImageClient.Candidate) candidate).url.endsWith(image)
                    && ReflectionHelpers.getField(target, "bitmap") != null) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The image the create screen shows. */
    private static Object shownImage(MainActivity main) {
        // Reads the crop view's bitmap field by reflection.
        return ReflectionHelpers.getField(main.findViewById(R.id.image_crop), "bitmap");
    }

    /** Stands in for the camera or gallery app that handles the intent. */
    private static void canHandle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Picker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The wid of the newest whisper on the server, once its image is uploaded. */
    private static String awaitUploaded() throws Exception {
        String[] wid = new String[1];
        // Waits until the newest whisper's url starts with /images/up-. String.valueOf turns a
        // missing url into "null", so the wait goes on instead of throwing.
        await(() -> (wid[0] = latestOnServer()) != null
                && String.valueOf(StandInServer.record(wid[0]).getString("url")).startsWith("/images/up-"));
        return wid[0];
    }

    private static String firstText(ListView feed) {
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            // Rows that are not Whisper objects are skipped; the result is null when there is
            // none.
            if (feed.getAdapter().getItem(i) instanceof Whisper) {
                return ((Whisper) feed.getAdapter().getItem(i)).getText();
            }
        }
        return null;
    }

    private static boolean shows(ListView feed, String wid) {
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Object item = feed.getAdapter().getItem(i);
            if (item instanceof Whisper && wid.equals(((Whisper) item).getWid())) {
                return true;
            }
        }
        return false;
    }

    private static String latestOnServer() {
        JSONArray list = JSONObject.parseObject(new String(download("/whispers/latest"))).getJSONArray("whispers");
        // The first entry is taken as the newest; an empty list gives null.
        return list.isEmpty() ? null : list.getJSONObject(0).getString("wid");
    }

    private static byte[] download(String path) {
        // The harness starts the server on port 8090.
        try (InputStream in = new URL("http://localhost:8090" + path).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            // Wrapped as unchecked so the await lambdas can call this without a throws clause.
            throw new RuntimeException(e);
        }
    }
}
