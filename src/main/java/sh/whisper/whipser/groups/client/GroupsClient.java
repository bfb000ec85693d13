package sh.whisper.whipser.groups.client;

import com.squareup.okhttp.Request;

import java.util.List;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.BuilderFactories;
import unnamed.ListParsingCallback;
import unnamed.RequestFactory;
import unnamed.ResultListener;

/**
 * Backend client for {@link sh.whisper.whipser.groups.model.Group}.
 * <p/>
 * Searching groups.
 */
public class GroupsClient extends BaseClient {

  /**
   * Search Groups.
   *
   * @param auth           WhisperAuth for backend.
   * @param query          Search query string.
   * @param type           Group type.
   * @param resultListener Result listener for {@link sh.whisper.whipser.groups.model.Group}
   *                       collection.
   */
  public void fetchGroups(final WhisperAuth auth,
                          final String type,
                          final String query,
                          final ResultListener<List<Group>> resultListener) {
    // Both type and query go into the request as given; this method does no checks on empty or
    // null values.
    Request request = RequestFactory.create(BuilderFactories.suggestFactory)
                              .setAuth(auth)
                              .setTypes(type)
                              .setQuery(query)
                              .build();
    // The call is enqueued, so this returns at once and the listener is invoked later, with the
    // response body parsed as a list of Group.
    getHttpClient().newCall(request).enqueue(new ListParsingCallback<Group>(Group.class, (ResultListener) resultListener));
  }
}
