/*
 * Tracks the active network and passes each change on to the registered listeners. getNetworkInfo
 * fills the cached currentNetworkInfo on its first call. On each broadcast, NetworkChangeReceiver
 * reads fresh info and dispatches a FireNetworkChangeTask with the new value and the previously
 * cached one. It then replaces the cache.
 */
package sh.whisper.whipser.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.NetworkUtils;
import unnamed.Result;

public class Connectivity {
    /**
     * Copy-on-write, so FireNetworkChangeTask can iterate a stable snapshot while other threads
     * add listeners.
     */
    static final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    static NetworkInfo currentNetworkInfo;

    public static void addListener(final NetworkChangeListener listener) {
        listeners.add(listener);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        if (currentNetworkInfo == null) {
            currentNetworkInfo = NetworkUtils.getActiveNetworkInfo2(context);
        }
        return currentNetworkInfo;
    }

    static void notifyListeners(final Context context, final NetworkInfo newInfo, final NetworkInfo oldInfo) {
        Result.call(new FireNetworkChangeTask(context, newInfo, oldInfo));
    }

    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final NetworkInfo newInfo = NetworkUtils.getActiveNetworkInfo2(context);

            // The old value is read before the cache is overwritten; it is null when neither
            // getNetworkInfo nor an earlier broadcast has filled the cache.
            notifyListeners(context, newInfo, currentNetworkInfo);
            currentNetworkInfo = newInfo;
        }
    }
}
