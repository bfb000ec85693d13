/*
 * Extends the inherited feed merge by folding locally published standalone whispers and replies
 * into a latest-feed page. This runs only when the page is not empty, no target context is given
 * and UserLocator has a user; otherwise the inherited result is returned unchanged. Merged items
 * are keyed by wid in a map, standalone publications are added as preview whispers, reply
 * publications are attached to their master whisper, and the map's values are sorted with
 * WhisperSortComparator. The store field is set by the injection adapter, which also injects the
 * superclass members.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.publish.store.PublishStore;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.PreviewUtils;

public class LatestFeedSource extends FeedListSource {
    @Inject PublishStore store;

    public LatestFeedSource(String requestId, sh.whisper.whipser.feed.client.FeedSource feedSource) {
        super(requestId, feedSource);
    }

    private Map<String, Whisper> buildMap(List<Whisper> localMerged) {
        HashMap<String, Whisper> valMap = new HashMap<>();
        // A later whisper with the same wid replaces an earlier one.
        for(Whisper whisper : localMerged) {
            valMap.put(whisper.getWid(), whisper);
        }
        return valMap;
    }
    private List<Whisper> getListFromMap(Map<String, Whisper> mainMap) {
        ArrayList<Whisper> modifiedList = new ArrayList<Whisper>(mainMap.values());
        // HashMap values come back in no set order, so the sort fixes the feed order.
        Collections.sort(modifiedList, new WhisperSortComparator(this));
        return modifiedList;
    }

    //region merge standalone whishpers
    private void mergePreviewWhispers(Map<String, Whisper> valMap, long startTime, long endTime, User user) {
        List<WhisperPublication> items = store.getStandaloneWhisperPublications(startTime, endTime);
        for(WhisperPublication curWhisper : items) {
            // Whispers already in the map win over a local publication with the same wid.
            if(valMap.containsKey(curWhisper.wid)) continue;
            valMap.put(curWhisper.wid, PreviewUtils.toWhisper(curWhisper, user));
        }
    }
    //endregion
    private void mergePreviewReplies(Map<String, Whisper> valMap, Long startTime, Long endTime, User user) {
        List<WhisperPublication> items = store.getReplyWhisperPublications(startTime, endTime);
        for(WhisperPublication curReply : items) {
            // Replies whose master is not in the map are dropped, not added as whispers.
            if(!valMap.containsKey(curReply.masterWid)) {
                continue;
            } else {
                Whisper master = valMap.get(curReply.masterWid);

                // drop dupes
                boolean dupe = false;
                // Linear scan by wid, so replying twice with the same publication adds only one
                // preview.
                for(Reply curb : master.getReplyPreviews()) {
                    if(curb.getWid().equals(curReply.wid)) {
                        dupe = true;
                        break;
                    }
                }
                if(!dupe) master.addReplyPreview(PreviewUtils.toReply(curReply, user, null));
            }
        }
    }
    @Override
    public List<Whisper> mergeLocal(List<Whisper> fetchedItems, Object targetContext) {
        final List<Whisper> fetchedMerged = super.mergeLocal(fetchedItems, targetContext);

        User user = UserLocator.getInstance().getUser();
        if(fetchedItems.size() >= 1 && targetContext == null && user != null) {
            // The window runs from the timestamp of the last fetched item to the current time.
            final Long startTime = fetchedItems.get(fetchedItems.size() - 1).getTs();
            final Long endTime = new Date().getTime();

            // The map is built from fetchedMerged, so the superclass merge result is kept on
            // this path.
            Map<String, Whisper> valMap = buildMap(fetchedMerged);
            mergePreviewWhispers(valMap, startTime, endTime, user);
            // Replies are merged after standalone whispers so a reply to a just-added preview
            // whisper finds its master.
            mergePreviewReplies(valMap, startTime, endTime, user);

            return getListFromMap(valMap);

        }

        return fetchedMerged;
    }
}
