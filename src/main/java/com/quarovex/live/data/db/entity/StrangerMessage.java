package com.quarovex.live.data.db.entity;

/**
 * Messages sent in one conversation to someone who is not a friend, and whether they replied. A
 * row is keyed by the conversation and the own uid; id 0 means not stored yet.
 */
public class StrangerMessage {
    private long id;
    private long conversation_Uid;
    private long uid;
    private int count;
    private boolean reply;

    public int getCount() {
        return count;
    }

    public long getConversation_Uid() {
        return conversation_Uid;
    }

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public boolean isReply() {
        return reply;
    }

    public void setConversation_Uid(long conversation_Uid) {
        this.conversation_Uid = conversation_Uid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "StrangerMessage{" +
                "id=" + id +
                ", conversation_Uid=" + conversation_Uid +
                ", uid=" + uid +
                ", count=" + count +
                ", reply=" + reply +
                '}';
    }
}
