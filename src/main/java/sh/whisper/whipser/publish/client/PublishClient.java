/*
 * Sends a new whisper to the server. publish builds a JSON body from a WhisperPublication and the
 * auth, enqueues the request and returns a pending Result that PublishCallback completes with the
 * publication once its wid is known. buildBody decides which groups of optional fields go into the
 * body.
 */
package sh.whisper.whipser.publish.client;

import com.squareup.okhttp.Request;

import java.util.Collection;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.publish.model.Feed;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.AuthParams;
import unnamed.CollectionUtils;
import unnamed.Deferred;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import unnamed.RequestFactory;
import unnamed.Result;
import unnamed.StringUtils;
import unnamed.WhisperRequestFactories;

public class PublishClient extends BaseClient {

    public PublishClient() {
        WApplication.inject(this);
    }

    public Result<WhisperPublication> publish(WhisperAuth wAuth, WhisperPublication publication) {
        // The request is built by the add-whisper factory with buildBody's JSON as its serializer.
        Request request = RequestFactory.create(WhisperRequestFactories.addWhisperFactory)
                .setSerializer(buildBody(publication, wAuth))
                .build();

        Deferred<WhisperPublication> deferred = Deferred.create();
        // enqueue runs the call on OkHttp's dispatcher, so publish returns before the response
        // arrives and the Result completes later.
        getHttpClient().newCall(request).enqueue(new PublishCallback(this, deferred, publication));

        return deferred.get();
    }

    private JSONObject buildBody(WhisperPublication publication, WhisperAuth wAuth) {
        // Whisper fields go into a nested "whisper" object, while auth is added to root beside it.
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        root.put("whisper", body);

        body.put("text", publication.text);

        // geoTitle gates the whole location group: when it is null, none of the seven location
        // fields is sent, even if latitude or city are set.
        if (publication.geoTitle != null) {
            body.put("geo_title", publication.geoTitle);
            body.put("geo_lat", publication.latitude);
            body.put("geo_lon", publication.longitude);
            body.put("city", publication.city);
            body.put("district", publication.district);
            body.put("placetype", publication.placeType);
            body.put("place_id", publication.placeId);
        }

        // selected_image is sent only together with a search term, while image_url is checked on
        // its own and is sent whenever a URL is set.
        if (publication.searchTerm != null) {
            body.put("search_term", publication.searchTerm);
            body.put("selected_image", publication.selectedImage);
        }

        if (publication.selectedImageUrl != null) {
            body.put("image_url", publication.selectedImageUrl);
        }

        if (publication.fontType != null) {
            body.put("font_type", publication.fontType);
        }

	if (publication.source != null) {
	    body.put("source", publication.source);
	}

        // Both reply fields are sent only when masterWid is non-null.
        if (publication.masterWid != null) {
            body.put("reply_wid", publication.inReplyTo);
            body.put("in_reply_to", publication.masterWid);
        }

        // The nickname is skipped when empty as well as when null, while the other strings above
        // are checked only for null.
        if (!StringUtils.isEmpty(publication.nickname)) {
            body.put("nickname", publication.nickname);
        }

        // Each feed becomes an object with feed_type and id; the feeds key is left out entirely
        // when the list is empty or null.
        if (!CollectionUtils.isEmpty((Collection) publication.feeds)) {
            JSONArray feedsSerializer = new JSONArray();
            for (Feed feed : publication.feeds) {
                JSONObject feedSerializer = new JSONObject();
                feedSerializer.put("feed_type", feed.feedType);
                feedSerializer.put("id", feed.id);
                feedsSerializer.add(feedSerializer);
            }

            body.put("feeds", feedsSerializer);
        }

        AuthParams.addAuth(root, wAuth);

        return root;
    }

}
