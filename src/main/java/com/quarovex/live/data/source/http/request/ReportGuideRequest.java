package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class ReportGuideRequest implements Serializable {
    private boolean newGuide;
    private String roomId;

    public ReportGuideRequest(boolean newGuide, String roomId) {
        this.newGuide = newGuide;
        this.roomId = roomId;
    }
}
