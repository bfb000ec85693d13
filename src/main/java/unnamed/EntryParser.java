/*
 * Contract for turning a request and its JSON data into a CacheEntry, and for normalizing JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface EntryParser {
    public CacheEntry parseEntry(RequestInfo request, JSONObject data) throws JSONException;

    public JSONObject normalizeJson(JSONObject data) throws JSONException;
}
