/*
 * Starts the per-user services once a user is known and ties the gossip receiver to the app's
 * foreground state. The constructor injects the group finder and user locator from the app graph.
 * initServices registers push, starts the job queue, refreshes groups and syncs the user, logging
 * any failures under one key.
 */
package sh.whisper.whipser;

import com.xiaomi.mipush.sdk.MiPushClient;

import javax.inject.Inject;

import sh.whisper.whipser.groups.usecase.UserGroupFinder;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.LoggingTransformer;
import unnamed.Logger;

public class ServiceStarter implements AppStateListener {

    @Inject UserGroupFinder userGroupFinder;
    @Inject UserLocator userLocator;

    private WApplication app;

    public ServiceStarter(WApplication app) {
        this.app = app;
        WApplication.inject(this);
    }

    public void initServices(User user) {
        // Adds the listener again on each call. While the app is in the foreground, adding
        // calls onForeground at once.
        app.addListener(this);
        MiPushClient.registerPush(app, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        app.jobManager.start();

        userGroupFinder.refreshGroup().continueWith(LoggingTransformer.forKey("WApplication.onCreate"));
        userLocator.ensureUserSynced().continueWith(LoggingTransformer.forKey("WApplication.onCreate"));
    }

    @Override
    public void onForeground() {
        unnamed.Logger.verbose(ServiceStarter.class.getName(), "starting GossipReceiver");
        // Runs on every foreground signal and also when added while the app is in the foreground;
        // after several registrations it runs once for each copy in the list.
        app.gossipReceiver.start();
    }

    @Override
    public void onBackground() {
        unnamed.Logger.verbose(ServiceStarter.class.getName(), "stopping GossipReceiver");
        app.gossipReceiver.stop();
    }
}
