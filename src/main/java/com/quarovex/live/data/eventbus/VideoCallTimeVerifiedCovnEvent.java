/*
 * Wraps one ConversationItem in a public field, whereas VideoCallTimeVerifiedEvent wraps an
 * IMMessage.
 */
package com.quarovex.live.data.eventbus;

import unnamed.ConversationItem;

public class VideoCallTimeVerifiedCovnEvent {
    public ConversationItem imConversation;

    public VideoCallTimeVerifiedCovnEvent(ConversationItem imConversation) {
        this.imConversation = imConversation;
    }
}
