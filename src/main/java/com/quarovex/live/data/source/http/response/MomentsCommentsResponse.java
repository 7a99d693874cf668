/*
 * Holds a page of top-level comments, each of which may carry its own list of replies. Comment
 * mixes received fields with transient view state (expanded, hidden replies, more to load,
 * loading, next reply page), which Java serialization leaves out. Replies are loaded in pages:
 * getLastSubCommentId gives the id after which the next page starts, and addSubCommentList appends
 * that page and moves the page number on. addSubComment adds a single reply and bumps the reply
 * count without touching the page number.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MomentsCommentsResponse implements Serializable {

    public static class Comment implements Serializable {
        private long id;
        /**
         * A nonzero parentId marks a reply; 0 marks a top-level comment, as isSubComment tests.
         */
        private long parentId;
        private long uid;
        private String name;
        private String avatar;
        private String country;
        private String birthday;
        private int userType;
        private String content;
        private long createTime;
        private int onlineStatus;
        /**
         * Kept apart from the list size: addSubComment raises it by one, but addSubCommentList and
         * removeSubComment leave it alone. After a removal it stays unchanged unless
         * setSubCommentCount is called.
         */
        private long subCommentCount;
        /**
         * Null until set or until the first add; both add methods create it on demand.
         */
        private ArrayList<Comment> subCommentList;
        /**
         * The transient fields hold per-comment view state that is changed only through the
         * setters and addSubCommentList, never taken from the received data.
         */
        private transient boolean expend;
        private transient boolean hasHidings;
        private transient boolean hasMore;
        private transient boolean loadingSubComments;
        /**
         * Starts at 1 and rises by one on each addSubCommentList call, even when that call gets
         * null. Example: after two pages have been loaded it is 3.
         */
        private transient int subCommentsPage = 1;

        public long getId() {
            return id;
        }

        public long getParentId() {
            return parentId;
        }

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCountry() {
            return country;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getUserType() {
            return userType;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public long getSubCommentCount() {
            return subCommentCount;
        }

        public ArrayList<Comment> getSubCommentList() {
            return subCommentList;
        }

        public boolean isExpend() {
            return expend;
        }

        public boolean isHasHidings() {
            return hasHidings;
        }

        public boolean getHasMore() {
            return hasMore;
        }

        public boolean isLoadingSubComments() {
            return loadingSubComments;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setSubCommentCount(long subCommentCount) {
            this.subCommentCount = subCommentCount;
        }

        public void setExpend(boolean expend) {
            this.expend = expend;
        }

        public void setHasHidings(boolean hasHidings) {
            this.hasHidings = hasHidings;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setLoadingSubComments(boolean loadingSubComments) {
            this.loadingSubComments = loadingSubComments;
        }

        /**
         * A reply to another comment, shown under its parent.
         */
        public boolean isSubComment() {
            return parentId != 0;
        }

        /**
         * The next page of replies to load: one more than the pages already added.
         */
        public int getSubCommentsPage() {
            return subCommentsPage;
        }

        /**
         * The id of the last reply held, where the next page starts; 0 with none.
         */
        public long getLastSubCommentId() {
            // Example: held replies with ids 11, 15 and 20 give 20; a null or empty list gives 0.
            return subCommentList == null || subCommentList.isEmpty() ? 0 : subCommentList.get(subCommentList.size() - 1).id;
        }

        public void addSubComment(Comment comment) {
            if (subCommentList == null) {
                // Created lazily, so a comment that arrived with no replies can still take one.
                subCommentList = new ArrayList<>();
            }
            subCommentList.add(comment);
            // The count grows together with the list only on this path.
            subCommentCount++;
        }

        /**
         * Appends a loaded page of replies.
         */
        public void addSubCommentList(List<Comment> comments) {
            if (subCommentList == null) {
                subCommentList = new ArrayList<>();
            }
            // A null page adds nothing, yet the page counter below still advances.
            if (comments != null) {
                subCommentList.addAll(comments);
            }
            subCommentsPage++;
        }

        public void removeSubComment(Comment comment) {
            if (subCommentList != null) {
                // ArrayList.remove relies on equals, which Comment does not override. It therefore
                // drops only the first occurrence of this same instance, not an equal copy, and
                // does nothing when the list is absent.
                subCommentList.remove(comment);
            }
        }
    }

    /**
     * The top-level comments of this page; null when none were set.
     */
    private ArrayList<Comment> list;

    public ArrayList<Comment> getList() {
        return list;
    }
}
