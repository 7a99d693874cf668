/*
 * Wraps one showUid value in a serializable request with a constructor, a getter and a setter and
 * no other logic.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class UnlockDreamLoverRequest implements Serializable
{
    private long showUid;

    public UnlockDreamLoverRequest(long showUid)
    {
        this.showUid = showUid;
    }

    public long getShowUid()
    {
        return showUid;
    }

    public void setShowUid(long showUid)
    {
        this.showUid = showUid;
    }
}
