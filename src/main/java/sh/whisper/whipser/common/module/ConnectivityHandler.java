/*
 * Relays each connectivity change to the owning NetworkMonitor's job-queue listener as an online
 * flag.
 */
package sh.whisper.whipser.common.module;

import android.content.Context;
import android.net.NetworkInfo;

import sh.whisper.whipser.common.net.NetworkChangeListener;

class ConnectivityHandler implements NetworkChangeListener {

	final NetworkMonitor owner;

	ConnectivityHandler(NetworkMonitor owner) {
		this.owner = owner;
	}

	@Override
	public void onNetworkChanged(Context context, NetworkInfo activeNetwork, NetworkInfo latestNetworkInfo) {
		// The NetworkInfo arguments go unused; the flag is read again through the monitor instead.
		owner.listener.onNetworkChange(owner.isNetworkOnline());
	}
}
