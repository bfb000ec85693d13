/*
 * Pages through one group's feed. Each fetch builds a feed-whispers request from the group id,
 * feed kind and sort order fixed at construction, plus the caller's auth, cursor and page size. It
 * names GroupFeed as the model class to the base feed client.
 */
package sh.whisper.whipser.groups.client;

import sh.whisper.whipser.feed.client.BaseFeedClient;
import sh.whisper.whipser.groups.model.GroupFeed;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.BuilderFactories;
import unnamed.FeedWhispersBuilder;
import unnamed.RequestFactory;
import unnamed.Result;

/**
 * GroupFeedClient knows how to fetch FeedItems for a group from the server.
 */
public class GroupFeedClient extends BaseFeedClient {

  private String groupId;

  private String feedKind;

  private String sortOrder;

  public GroupFeedClient(final String groupId, final String feedKind,
                         final String sortOrder) {
    this.groupId = groupId;
    this.feedKind = feedKind;
    this.sortOrder = sortOrder;
  }

  @Override
  protected Class<GroupFeed> getModelClass() {
    return GroupFeed.class;
  }

  @Override
  protected Result<FeedWhispersBuilder> fetchPage(final WhisperAuth auth, final Object cursor, final int size) {
    // The cursor becomes the scroll id and size becomes the limit. The builder is returned unbuilt
    // inside the Result, so whoever receives it does the building and sending.
    return Result.forResult(RequestFactory.create(BuilderFactories.feedWhispersFactory)
                            .setAuth(auth)
                            .setFeedId(groupId)
                            .setType(feedKind)
                            .setSort(sortOrder)
                            .setScrollId(cursor)
                            .setLimit(size));
  }
}
