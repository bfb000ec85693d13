/*
 * Callback for network changes; the old info is null before any cached value exists.
 */
package sh.whisper.whipser.common.net;

import android.content.Context;
import android.net.NetworkInfo;

public interface NetworkChangeListener {
    void onNetworkChanged(final Context context, final NetworkInfo newInfo, final NetworkInfo oldInfo);
}
