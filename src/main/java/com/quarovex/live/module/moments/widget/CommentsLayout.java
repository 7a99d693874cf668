package com.quarovex.live.module.moments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quarovex.live.data.source.http.response.MomentsCommentsResponse;
import com.quarovex.live.databinding.ItemMomentCommentSubBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CountryUtils;

/**
 * The replies under a moment comment, one row each. A collapsed thread shows the first replies up
 * to a limit; the thread can expand while loaded replies are hidden by that limit or the server
 * holds more than are loaded. Taps on a row report the reply with the position of the comment the
 * thread belongs to.
 */
public class CommentsLayout extends LinearLayout {

    private final List<MomentsCommentsResponse.Comment> shown = new ArrayList<>();
    private final List<ItemMomentCommentSubBinding> rows = new ArrayList<>();
    private int loadedCount;
    private int limit = Integer.MAX_VALUE;
    private long totalCount;
    private int position;
    private long parentId;
    private Map<Long, Integer> onlineStatusMap;
    private CommentsItemClickListener listener;

    public CommentsLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How many replies the thread has on the server. */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** The list position of the comment the thread belongs to. */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setOnlineStatusMap(Map<Long, Integer> onlineStatusMap) {
        this.onlineStatusMap = onlineStatusMap;
    }

    public void setOnCommentItemClickListener(CommentsItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows every loaded reply. */
    public void setComments(List<MomentsCommentsResponse.Comment> comments) {
        show(comments, Integer.MAX_VALUE);
    }

    /** Shows the first limit loaded replies. */
    public void setCommentsWithLimit(List<MomentsCommentsResponse.Comment> comments, int limit) {
        this.limit = limit;
        show(comments, limit);
    }

    /** Whether the server holds replies that are not loaded. */
    public boolean hasMore() {
        return totalCount > loadedCount;
    }

    /** Whether loaded replies are hidden by the limit. */
    public boolean hasHidings() {
        return shown.size() < loadedCount;
    }

    /** Whether there is anything to expand, or an expanded thread longer than the limit. */
    public boolean canExpend() {
        return hasMore() || loadedCount > limit;
    }

    /** Sets each shown reply's online status from the status map, where it has one. */
    public void updateOnlineStatus() {
        for (int i = 0; i < shown.size(); i++) {
            MomentsCommentsResponse.Comment comment = shown.get(i);
            Integer status = onlineStatusMap == null ? null : onlineStatusMap.get(comment.getUid());
            if (status != null) {
                comment.setOnlineStatus(status);
            }
            rows.get(i).subOnlineIndicator.setVisibility(comment.getOnlineStatus() == 1 ? VISIBLE : INVISIBLE);
        }
    }

    private void show(List<MomentsCommentsResponse.Comment> comments, int max) {
        removeAllViews();
        shown.clear();
        rows.clear();
        loadedCount = comments == null ? 0 : comments.size();
        if (comments == null) {
            setVisibility(GONE);
            return;
        }
        for (int i = 0; i < comments.size() && i < max; i++) {
            MomentsCommentsResponse.Comment comment = comments.get(i);
            ItemMomentCommentSubBinding row = ItemMomentCommentSubBinding.inflate(
                    LayoutInflater.from(getContext()), this, false);
            Glide.with(this).load(CountryUtils.getSmallAvatar(comment.getAvatar())).circleCrop()
                    .into(row.ivSubAvatar);
            row.tvSubName.setText(comment.getName());
            row.tvSubContent.setText(comment.getContent());
            row.subOnlineIndicator.setVisibility(comment.getOnlineStatus() == 1 ? VISIBLE : INVISIBLE);
            row.ivSubAvatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAvatarClick(v, comment, position);
                }
            });
            View root = row.getRoot();
            root.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, comment, position);
                }
            });
            root.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onItemLongClick(v, comment, position);
                }
                return listener != null;
            });
            addView(root);
            shown.add(comment);
            rows.add(row);
        }
        setVisibility(shown.isEmpty() ? GONE : VISIBLE);
    }

    /** Told of taps on a reply's avatar or row, and of long presses on a row. */
    public interface CommentsItemClickListener {
        void onAvatarClick(View view, MomentsCommentsResponse.Comment comment, int position);

        void onItemClick(View view, MomentsCommentsResponse.Comment comment, int position);

        void onItemLongClick(View view, MomentsCommentsResponse.Comment comment, int position);
    }
}
