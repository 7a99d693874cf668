package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class RandomMatchEntity implements Serializable {
    private ArrayList<RandomMatchChildEntity> userList;

    public ArrayList<RandomMatchChildEntity> getUserList() {
        return userList;
    }
}
