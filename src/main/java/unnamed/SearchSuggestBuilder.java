/*
 * Builds a request to search/suggest with query and types parameters, an optional limit, and auth
 * parameters appended last.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class SearchSuggestBuilder extends BaseRequest {
    private WhisperAuth auth;

    private String query;
    private String types;
    private Integer limit;

    public SearchSuggestBuilder(HostAddress host) {
        super(host);
    }

    public SearchSuggestBuilder setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    public SearchSuggestBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    public SearchSuggestBuilder setTypes(String types) {
        this.types = types;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendEncodedPath keeps the slash, producing the two segments search and suggest.
        builder.appendEncodedPath("search/suggest");
        // query and types are always appended, in that order; limit is appended only when
        // non-null.
        builder.appendQueryParameter("query", query);
        builder.appendQueryParameter("types", types);
        if(limit != null) {
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }
        AuthParams.addAuth(builder, auth);
    }
}
