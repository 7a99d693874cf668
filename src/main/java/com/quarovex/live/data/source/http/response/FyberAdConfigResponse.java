/*
 * Wraps a list of entries that each hold three plain ints: a reward count, a scene and a type. The
 * entries can only be read through getters, and the list stays null until something fills the
 * private field.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class FyberAdConfigResponse implements Serializable {
    private ArrayList<FyberAdConfigData> result;

    public ArrayList<FyberAdConfigData> getResult() {
        return result;
    }

    public static class FyberAdConfigData implements Serializable {
        private int rewardCount;
        private int scene;
        private int type;

        public int getRewardCount() {
            return rewardCount;
        }

        public int getScene() {
            return scene;
        }

        public int getType() {
            return type;
        }
    }
}
