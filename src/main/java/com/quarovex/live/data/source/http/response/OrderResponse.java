package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * The server's web order: its id and status, and the page where it is paid. pageNode is the page
 * the order was placed from.
 */
public class OrderResponse implements Serializable {
    private long orderId;
    private String status;
    private String payUrl;
    private String pageNode;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPageNode(String pageNode) {
        this.pageNode = pageNode;
    }
}
