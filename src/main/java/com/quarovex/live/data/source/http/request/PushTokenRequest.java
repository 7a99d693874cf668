/*
 * Sends a list of token entries, each a token string with an int type. The constructor keeps the
 * list reference it is given, so later changes to that list show in the request.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;
import java.util.ArrayList;

public class PushTokenRequest implements Serializable {
    private ArrayList<Data> tokens;

    public PushTokenRequest(ArrayList<Data> tokens) {
        this.tokens = tokens;
    }

    public static class Data implements Serializable {
        private String token;
        private int type;

        public Data(String token, int type) {
            this.token = token;
            this.type = type;
        }
    }
}
