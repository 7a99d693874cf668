package unnamed;

import com.quarovex.live.data.source.http.response.MomentsCommentsResponse;

import java.util.List;

/**
 * The sub-comments loaded for the comment parentId shown at position in the moment's list.
 */
public class SubCommentsLoadedEvent {
    public final long momentId;
    public final int position;
    public final long parentId;
    public final List<MomentsCommentsResponse.Comment> comments;

    public SubCommentsLoadedEvent(long momentId, int position, long parentId,
            List<MomentsCommentsResponse.Comment> comments) {
        this.momentId = momentId;
        this.position = position;
        this.parentId = parentId;
        this.comments = comments;
    }
}
