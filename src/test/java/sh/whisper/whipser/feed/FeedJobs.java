/*
 * Shared steps for the feed tests. They add whispers and replies to StandInServer, place the
 * device through Robolectric's location shadow and TencentLocationManager, start the app from
 * SplashActivity through to MainActivity, and read back the whisper texts held by a ListView's
 * adapter. Tests seed and locate first, then call start, then read the home list with homeList and
 * shown.
 */
package sh.whisper.whipser.feed;

import android.content.Context;
import android.location.LocationManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import standin.server.StandInServer;

/** Steps shared by the feed job tests: server data, the app's start, the home list. */
final class FeedJobs {
    /**
     * No instances: every member is static.
     */
    private FeedJobs() {
    }

    /** A whisper by uid; a few ms apart, so "latest" has a clear order. */
    static String whisper(String uid, String text, Double lat, Double lon) throws InterruptedException {
        // The pause comes before the add, so back-to-back calls, such as the 55-whisper loops,
        // each land at least 3 ms after the previous one.
        Thread.sleep(3);
        com.alibaba.fastjson.JSONObject w = new com.alibaba.fastjson.JSONObject().fluentPut("text", text);
        // Both coordinates are written only when lat is given. A null lat leaves the whisper with
        // no place, and the nearby tab leaves such a whisper out.
        if (lat != null) {
            w.fluentPut("geo_lat", lat).fluentPut("geo_lon", lon);
        }
        return StandInServer.addWhisper(uid, w);
    }

    /**
     * Adds a whisper whose in_reply_to names the master wid. Unlike whisper, it does not pause
     * first.
     */
    static String reply(String uid, String masterWid, String text) {
        return StandInServer.addWhisper(uid, new com.alibaba.fastjson.JSONObject().fluentPut("text", text).fluentPut("in_reply_to", masterWid));
    }

    /** The device is at (lat, lon) with the network provider on. */
    static void locateAt(double lat, double lon) {
        // Turns the network provider on in the Robolectric shadow, then sets the position that
        // TencentLocationManager hands out. That position is static, which is why HomeFeedTest
        // clears it after each test.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        TencentLocationManager.setLocation(new TencentLocation(lat, lon, "北京", "东城", new ArrayList<>()));
    }

    /** The app's start with a stored user: splash, then the main screen. */
    static MainActivity start() throws Exception {
        // Returns the MainActivity started by the splash screen, so homeList and other view
        // lookups run against it.
        return AppHarness.follow(AppHarness.launch(SplashActivity.class), MainActivity.class);
    }

    /** The texts of the whispers the home list holds, in order. */
    static List<String> shown(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter, before the list is bound, gives an empty result. Rows whose item is not
        // a Whisper are skipped, so indexes in the result are whisper positions, not adapter
        // positions.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Whisper) {
                out.add(((Whisper) adapter.getItem(i)).getText());
            }
        }
        return out;
    }

    static ListView homeList(MainActivity main) {
        // The same ListView stays in place when the home tabs switch, which is why HomeFeedTest
        // keeps one reference across tab clicks.
        return (ListView) main.findViewById(R.id.ds_list);
    }
}
