// Stands in for the Xiaomi push SDK's MiPushMessage: a pushed message (payload and display text).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private final String content;
    private final String description;

    public MiPushMessage(String content, String description) {
        this.content = content;
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", description=" + description + "}";
    }
}
