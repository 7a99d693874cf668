package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class RandomMatchEntity implements Serializable {
    private ArrayList<RandomMatchChildEntity> userList;
    /** The limit that holds the user back, sent with a 40001 reply. */
    private RandomMatchLimit limit;

    public ArrayList<RandomMatchChildEntity> getUserList() {
        return userList;
    }

    public RandomMatchLimit getLimit() {
        return limit;
    }
}
