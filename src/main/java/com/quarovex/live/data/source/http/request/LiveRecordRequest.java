package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class LiveRecordRequest implements Serializable {
}
