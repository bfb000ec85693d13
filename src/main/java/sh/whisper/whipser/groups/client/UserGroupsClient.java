package sh.whisper.whipser.groups.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.BuilderFactories;
import unnamed.ObjectParsingCallback;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.StringCallback;
import unnamed.UserRequestFactories;

/**
 * Backend client for {@link Groups}.
 * <p/>
 * Fetch user's groups.
 * Join/leave group.
 * Suggest nearby groups.
 * Searching groups.
 */
public class UserGroupsClient extends BaseClient {

  /**
   * Fetches user's groups.
   */
  public void fetchUserGroups(final WhisperAuth auth, final ResultListener<Groups> resultListener) {
    final Request request = RequestFactory.create(UserRequestFactories.feedsFactory)
                                .setAuth(auth)
                                .build();
    // The response is parsed as one Groups object, not a list, unlike GroupsClient.
    getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(Groups.class, resultListener));
  }

  /**
   * Get nearby Suggestions.
   *
   * @param auth           WhisperAuth for user authentication.
   * @param latitude       Double as user's latest latitude.
   * @param longitude      Double as user's latest longitude.
   * @param resultListener {@link ResultListener} for {@link Groups}.
   */
  public void fetchNearbyGroups(final WhisperAuth auth,
                                final Double latitude,
                                final Double longitude,
                                final String type,
                                final ResultListener<Groups> resultListener) {
    // Both coordinates are boxed Doubles so they can be null, as in searchGroups.
    final Request request = RequestFactory.create(UserRequestFactories.suggestFeedsFactory)
                                .setAuth(auth)
                                .setLatitude(latitude)
                                .setLongitude(longitude)
                                .setType(type)
                                .build();
    getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(Groups.class, resultListener));
  }

  /**
   * Search groups.
   *
   * @param auth           WhisperAuth for backend.
   * @param query          Search query string.
   * @param resultListener Result listener for {@link Groups} collection.
   */
  public void searchGroups(final WhisperAuth auth,
                           final String query,
                           final ResultListener<Groups> resultListener) {
    // Search reuses the suggestions endpoint: latitude and longitude are null, and the query
    // string is passed in the type slot.
    fetchNearbyGroups(auth, null, null, query, resultListener);
  }

  /**
   * Join a group for user.
   *
   * @param groupId An unique string that identifies the group.
   */
  public void joinGroup(final WhisperAuth auth,
                        final String groupId,
                        final ResultListener<String> listener) {
    // Join and leave post the same feed action for the same groupId; only the action differs,
    // subscribe here and unsubscribe in leaveGroup.
    final Request request = RequestFactory.create(BuilderFactories.feedActionFactory)
                                .setAuth(auth)
                                .subscribe()
                                .addFeedId(groupId)
                                .build();
    // The reply is given to the listener as a raw string and is not parsed into a model.
    getHttpClient().newCall(request).enqueue(new StringCallback(listener));
  }

  /**
   * Leave a group for user.
   *
   * @param groupId An unique string that identifies the group.
   */
  public void leaveGroup(final WhisperAuth auth,
                         final String groupId,
                         final ResultListener<String> listener) {
    final Request request = RequestFactory.create(BuilderFactories.feedActionFactory)
                                .setAuth(auth)
                                .unsubscribe()
                                .addFeedId(groupId)
                                .build();
    getHttpClient().newCall(request).enqueue(new StringCallback(listener));
  }
}
