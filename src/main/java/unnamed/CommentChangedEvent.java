package unnamed;

import com.quarovex.live.data.source.http.response.MomentsCommentsResponse;

/**
 * A comment of a moment was posted (isAdd) or deleted. position is 0 for a new top-level comment
 * and the parent row for a sub-comment; commentCount is the moment's new count, or negative when
 * unknown.
 */
public class CommentChangedEvent {
    public final long momentId;
    public final int commentCount;
    public final MomentsCommentsResponse.Comment comment;
    public final boolean isAdd;
    public final int position;

    public CommentChangedEvent(long momentId, int commentCount, MomentsCommentsResponse.Comment comment,
            boolean isAdd, int position) {
        this.momentId = momentId;
        this.commentCount = commentCount;
        this.comment = comment;
        this.isAdd = isAdd;
        this.position = position;
    }
}
