/*
 * Fetches pages of the user's hearted whispers for the shared feed client, returning MyHearts as
 * the model class and building each page request from the auth and scroll id.
 */
package sh.whisper.whipser.mine.client;

import sh.whisper.whipser.feed.client.BaseFeedClient;
import sh.whisper.whipser.mine.model.MyHearts;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.RequestFactory;
import unnamed.Result;
import unnamed.MeWhispersRequest;
import unnamed.WhisperRequestFactories;

public class MyHeartsFeedClient extends BaseFeedClient {

  @Override
  protected Class<MyHearts> getModelClass() {
    return MyHearts.class;
  }

  @Override
  protected Result<MeWhispersRequest> fetchPage(WhisperAuth auth, Object scrollId, int count) {
    // The scroll id is passed to setBeforeWid, so paging is keyed on a whisper id; MyHearts
    // reports its last item's wid as its scroll id.
    return Result.forResult(RequestFactory.create(WhisperRequestFactories.meWhispersFactory)
        .setAuth(auth).setBeforeWid(scrollId));
  }
}
