package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class RandomMatchChildEntity implements Serializable {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
