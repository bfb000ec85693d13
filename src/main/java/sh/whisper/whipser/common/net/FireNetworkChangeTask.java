/*
 * Delivers one network change to every listener in Connectivity.listeners, one after another, when
 * Result.call runs it.
 */
package sh.whisper.whipser.common.net;

import android.content.Context;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

import sh.whisper.whipser.WApplication;

final class FireNetworkChangeTask implements Callable<Void> {
    final Context context;
    final NetworkInfo newInfo;
    final NetworkInfo oldInfo;

    FireNetworkChangeTask(final Context context, final NetworkInfo newInfo, final NetworkInfo oldInfo) {
        this.context = context;
        this.newInfo = newInfo;
        this.oldInfo = oldInfo;
    }

    @Override
    public Void call() {
        for (final NetworkChangeListener l : Connectivity.listeners) {
            // Each listener is guarded on its own, so an exception from one is reported to
            // analytics and the loop carries on with the rest.
            try {
                l.onNetworkChanged(context, newInfo, oldInfo);
            } catch (final Exception e) {
                WApplication.getAnalytics().reportError("fireNetworkChangeListener", e);
            }
        }
        return null;
    }
}
