/*
 * Feed source for one group that uses the "school" type; it hands FeedSource the group id joined
 * to the upper-cased sort, e.g. "42.NEW" for id 42 and sort "new", so sort must not be null.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.feed.usecase.FeedSource;
import sh.whisper.whipser.groups.client.GroupFeedClient;

public class GroupFeedSource extends FeedSource {
    private final String sort;

    public GroupFeedSource(String groupId, String sort) {
        super(groupId + "." + sort.toUpperCase(), new GroupFeedClient(groupId, "school", sort));
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }
}
