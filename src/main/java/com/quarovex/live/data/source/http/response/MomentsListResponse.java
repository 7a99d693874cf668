/*
 * Holds a page of posts. Each post has an id, the author's uid, name and avatar, text content, a
 * list of image strings, a creation time and a comment count. Only commentCount has a setter, so
 * callers can change the count in place while every other field stays as first set. getList and
 * getImages return the lists themselves, not copies, so changes made through them show in this
 * object.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MomentsListResponse implements Serializable {

    public static class Moment implements Serializable {
        private long id;
        private long uid;
        private String name;
        private String avatar;
        private String content;
        /**
         * May be null or empty when a post has no images.
         */
        private ArrayList<String> images;
        private long createTime;
        private int commentCount;

        public long getId() {
            return id;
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

        public String getContent() {
            return content;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }

    private ArrayList<Moment> list;

    public ArrayList<Moment> getList() {
        return list;
    }
}
