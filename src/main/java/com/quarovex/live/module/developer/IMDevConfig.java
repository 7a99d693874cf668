package com.quarovex.live.module.developer;

import java.io.Serializable;

/**
 * The IM settings of the developer page, kept by LocalDataSourceImpl; a new one holds the
 * defaults.
 */
public class IMDevConfig implements Serializable {
    /** Whether chats show the timing mark on their first message. */
    private boolean timing;

    public boolean isTiming() {
        return timing;
    }
}
