package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class MomentsListResponse implements Serializable {

    public static class Moment implements Serializable {
        private long id;
        private long uid;
        private String name;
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

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
