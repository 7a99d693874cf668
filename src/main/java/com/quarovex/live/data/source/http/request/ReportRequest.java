/*
 * Holds the fields of a report about one user. It is filled through either constructor and is
 * serializable, so it can be passed as one object.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class ReportRequest implements Serializable
{
    private long reportedUid;
    private int reason;
    private String roomId;
    private int second;
    private int scene;

    /**
     * Leaves roomId null and second and scene at 0, so toString shows roomId='null', second=0 and
     * scene=0.
     */
    public ReportRequest(long reportedUid, int reason) {
        this.reportedUid = reportedUid;
        this.reason = reason;
    }

    /**
     * reason is the only field with a setter; every other value stays as the constructor set it.
     */
    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "ReportRequest{" + "reportedUid=" + reportedUid + ", reason=" + reason + ", roomId='" + roomId + '\'' + ", second=" + second + ", scene=" + scene + '}';
    }


    public ReportRequest(long reportedUid, int reason, String roomId, int second, int scene) {
        this.reportedUid = reportedUid;
        this.reason = reason;
        this.roomId = roomId;
        this.second = second;
        this.scene = scene;
    }
}
