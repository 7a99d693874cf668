package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * A comment on a moment: parentId 0 for a top-level comment, else the comment it replies to;
 * replyUid and replyName name the user answered, if any.
 */
public class MomentsCommentRequest implements Serializable {
    private final long momentId;
    private final String content;
    private final long parentId;
    private final long replyUid;
    private final String replyName;

    public MomentsCommentRequest(long momentId, String content, long parentId, long replyUid, String replyName) {
        this.momentId = momentId;
        this.content = content;
        this.parentId = parentId;
        this.replyUid = replyUid;
        this.replyName = replyName;
    }
}
