/*
 * Builds a request through RequestFactory with one of two ImageBuilderFactories and sends it on
 * the general HTTP client. A ListParsingCallback parses the response as a list of Candidate and
 * hands it to the ResultListener. suggestImages asks for up to max suggestions for the text, while
 * suggestImagesRanged asks for a page of a search.
 */
package sh.whisper.whipser.create.client;

import com.squareup.okhttp.Request;

import java.util.List;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.user.model.User;

import unnamed.ImageBuilderFactories;
import unnamed.ListParsingCallback;
import unnamed.RequestFactory;
import unnamed.ResultListener;

/**
 * Background image candidates for a whisper text: suggestions for the text, or a page of an image
 * search. The server answers with a JSON array of candidates.
 */
public class SuggestImageClient extends BaseClient {

    /**
     * One image the server offers; two candidates are the same when their urls are.
     */
    public static class Candidate {
        public String url;

        @Override
        public boolean equals(Object o) {
            // With a null url, equals is false for every argument, the candidate itself included,
            // and hashCode gives 0.
            return o instanceof Candidate && url != null && url.equals(((Candidate) o).url);
        }

        @Override
        public int hashCode() {
            return url != null ? url.hashCode() : 0;
        }
    }

    public void suggestImages(User user, String text, int max, ResultListener<List<Candidate>> callback) {
        Request request = RequestFactory.create(ImageBuilderFactories.searchSuggestFactory)
                .setQuery(text).setUid(user.uid).setLimit(max).build();
        enqueue(request, callback);
    }

    public void suggestImagesRanged(User user, String text, int index, int size, ResultListener<List<Candidate>> callback) {
        // index goes to setSkip and size to setTop: index 20 with size 10 becomes skip 20, top 10.
        Request request = RequestFactory.create(ImageBuilderFactories.imageSearchFactory)
                .setSearchTerm(text).setUid(user.uid).setSkip(index).setTop(size).build();
        enqueue(request, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void enqueue(Request request, ResultListener<List<Candidate>> callback) {
        getHttpClient().newCall(request).enqueue(new ListParsingCallback<Candidate>(Candidate.class, (ResultListener) callback));
    }
}
