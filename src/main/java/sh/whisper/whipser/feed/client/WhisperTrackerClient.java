/*
 * Reports viewed feed items: each item is serialised to JSON and tagged with the source and source
 * id, then the whole array is sent as one write request.
 */
package sh.whisper.whipser.feed.client;

import com.squareup.okhttp.Request;

import java.util.List;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.feed.model.ViewedFeedItem;
import sh.whisper.whipser.user.model.WhisperAuth;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.VoidCallback;
import unnamed.WhisperRequestFactories;

public class WhisperTrackerClient extends BaseClient {
    public void reportViews(WhisperAuth account, String source, String sourceId, List<ViewedFeedItem> data, ResultListener<Void> callback) {

        JSONArray p = (JSONArray) JSON.toJSON(data);
        // The double cast assumes each item serialises to a JSONObject, or iteration throws
        // ClassCastException. An empty list still sends an empty array.
        for(JSONObject j : (Iterable<JSONObject>) (Iterable) p) {
            j.put("source", source);
            j.put("source_id", sourceId);
        }
        Request request = RequestFactory.create(WhisperRequestFactories.markViewedFactory).setAuth(account).setSerializer(p).build();
        getWriteClient().newCall(request).enqueue(new VoidCallback(callback));
    }
}
