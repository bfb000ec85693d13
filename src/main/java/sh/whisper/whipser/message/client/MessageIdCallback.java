/*
 * Pulls the id of a newly created message out of the response's Location header for the listener
 * handed to the base callback.
 */
package sh.whisper.whipser.message.client;

import com.squareup.okhttp.Response;

import java.util.regex.Matcher;

import unnamed.ResponseCallback;
import unnamed.ResultListener;

class MessageIdCallback
        extends ResponseCallback {
    final MessageClientImpl client;

    MessageIdCallback(MessageClientImpl client, ResultListener listener) {
        super(listener);
        this.client = client;
    }

    @Override
    public Object parseResponse(Response response) {
        return parseMessageId(response);
    }

    public String parseMessageId(Response response) {
        String messageId = null;
        // A missing header or a header that does not match gives null; the first match wins.
        String location = response.header("Location");
        if (location != null) {
            Matcher matcher = MessageClientImpl.messageIdPattern.matcher(location);
            if (matcher.find()) {
                messageId = matcher.group(1);
            }
        }
        return messageId;
    }
}
