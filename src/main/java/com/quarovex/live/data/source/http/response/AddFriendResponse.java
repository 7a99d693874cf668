/*
 * Extends PostFriendResponse with collect, block, createTime and onlineNotification values, plus
 * an addType that is kept only in memory.
 */
package com.quarovex.live.data.source.http.response;

public class AddFriendResponse extends PostFriendResponse
{

    private int collect;

    private int block;
    private String createTime;
    private int onlineNotification;
    /**
     * transient excludes addType wherever that modifier is honoured, so after such a round trip it
     * reads 0 until setAddType is called again.
     */
    private transient int addType;

    public int getAddType()
    {
        return addType;
    }

    public int getBlock()
    {
        return block;
    }

    public int getCollect()
    {
        return collect;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public int getOnlineNotification()
    {
        return onlineNotification;
    }

    public void setAddType(int addType)
    {
        this.addType = addType;
    }

    public void setBlock(int block)
    {
        this.block = block;
    }

    public void setCollect(int collect)
    {
        this.collect = collect;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setOnlineNotification(int onlineNotification)
    {
        this.onlineNotification = onlineNotification;
    }
}
