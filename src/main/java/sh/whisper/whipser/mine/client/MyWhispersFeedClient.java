/*
 * Fetches pages of the user's own whispers for the shared feed client, returning MyWhispers as the
 * model class and building each page request from the auth and scroll id.
 */
package sh.whisper.whipser.mine.client;

import sh.whisper.whipser.feed.client.BaseFeedClient;
import sh.whisper.whipser.mine.model.MyWhispers;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.RequestFactory;
import unnamed.Result;
import unnamed.MeWhispersScrollRequest;
import unnamed.WhisperRequestFactories;

public class MyWhispersFeedClient extends BaseFeedClient {

  @Override
  protected Class<MyWhispers> getModelClass() {
    return MyWhispers.class;
  }

  @Override
  protected Result<MeWhispersScrollRequest> fetchPage(WhisperAuth auth, Object scrollId, int count) {
    // Unlike the hearts client, the scroll id goes to setScrollId of a scroll request; MyWhispers
    // reads that id from the response's scroll_id field as an Integer.
    return Result.forResult(RequestFactory.create(WhisperRequestFactories.meWhispersScrollFactory)
        .setAuth(auth).setScrollId(scrollId));
  }
}
