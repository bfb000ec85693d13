/*
 * A client that builds an authorized activity request for one offset and runs it asynchronously,
 * parsing the response into Notifications for the listener.
 */
package sh.whisper.whipser.notification.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.notification.model.Notifications;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.ObjectParsingCallback;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.UserRequestFactories;

/**
 * Fetches one page of the user's activity notifications.
 */
public class NotificationsClient extends BaseClient {

    public void fetchNotifications(WhisperAuth auth, int offset, ResultListener<Notifications> listener) {
        Request request = RequestFactory.create(UserRequestFactories.activityFactory)
                .setAuth(auth)
                .setOffset(offset)
                .build();
        // enqueue returns at once, so the listener learns of the result later through the parsing
        // callback.
        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(Notifications.class, listener));
    }
}
