// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging): its data payload and sender fields.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final String messageId;
    private final String from;

    /**
     * Firebase's constructor takes a Bundle, but this stub takes the fields directly.
     */
    public RemoteMessage(String from, String messageId, Map<String, String> data) {
        this.from = from;
        this.messageId = messageId;
        this.data = data == null ? new HashMap<>() : data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFrom() {
        return from;
    }
}
