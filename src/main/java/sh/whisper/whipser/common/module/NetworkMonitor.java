/*
 * Answers the job queue's connectivity questions and pushes changes to it. isConnected checks the
 * current network state, while a ConnectivityHandler registered at construction forwards each
 * change.
 */
package sh.whisper.whipser.common.module;

import android.content.Context;

import com.path.android.jobqueue.network.NetworkEventProvider;
import com.path.android.jobqueue.network.NetworkUtil;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.net.Connectivity;

import unnamed.NetworkUtils;

class NetworkMonitor implements NetworkEventProvider, NetworkUtil {

	/**
	 * Set by the queue through setListener and read by ConnectivityHandler on each change.
	 */
	NetworkEventProvider.Listener listener;

	NetworkMonitor() {
		Connectivity.addListener(new ConnectivityHandler(this));
	}


	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}


	@Override
	public boolean isConnected(Context context) {
		return isNetworkOnline();
	}


	final boolean isNetworkOnline() {
		return NetworkUtils.isConnected(NetworkUtils.getActiveNetworkInfo2(WApplication.getInstance()));
	}
}
