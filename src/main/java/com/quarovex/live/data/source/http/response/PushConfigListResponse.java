/*
 * Wraps a list of PushConfigResponse entries, each a product with a delay; the list may be null.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

public class PushConfigListResponse implements Serializable {
    private List<PushConfigResponse> list;

    public List<PushConfigResponse> getList() {
        return list;
    }
}
