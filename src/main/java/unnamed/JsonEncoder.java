/*
 * Contract for encoding an ApiRequest into a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEncoder {
    public JSONObject encode(ApiRequest data);
}
