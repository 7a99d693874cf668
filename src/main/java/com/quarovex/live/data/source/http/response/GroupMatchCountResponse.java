/*
 * Holds a single int result, read through getResult and never changed here.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class GroupMatchCountResponse implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
