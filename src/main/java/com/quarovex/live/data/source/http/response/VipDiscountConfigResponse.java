package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Where and how often the VIP discount popup may show. A BOOT_APP scene is configured once per
 * minute of app use (liveTime); the other scenes have one config each, looked up with liveTime 0.
 */
public class VipDiscountConfigResponse implements Serializable {
    private int edTimeUpperLimit;
    private ArrayList<SceneConfig> sceneConfigs;

    public int getEdTimeUpperLimit() {
        return edTimeUpperLimit;
    }

    public ArrayList<SceneConfig> getSceneConfigs() {
        return sceneConfigs;
    }

    /**
     * The minutes of app use at which a BOOT_APP scene is configured.
     */
    public ArrayList<Integer> getBootAppConfigs() {
        ArrayList<Integer> list = new ArrayList<>();
        if (sceneConfigs != null) {
            for (SceneConfig config : sceneConfigs) {
                if ("BOOT_APP".equals(config.scene)) {
                    list.add(config.liveTime);
                }
            }
        }
        return list;
    }

    public boolean hasSceneConfig(String scene, int liveTime) {
        return findSceneConfig(scene, liveTime) != null;
    }

    /**
     * Hours that must pass between two popups of the scene; 0 without a config.
     */
    public int getSceneIntervalLimit(String scene, int liveTime) {
        SceneConfig config = findSceneConfig(scene, liveTime);
        return config == null ? 0 : config.intervalLimit;
    }

    public int getSceneTimesLimit(String scene, int liveTime) {
        SceneConfig config = findSceneConfig(scene, liveTime);
        return config == null ? 0 : config.timesLimit;
    }

    private SceneConfig findSceneConfig(String scene, int liveTime) {
        if (sceneConfigs != null) {
            for (SceneConfig config : sceneConfigs) {
                if (config.scene != null && config.scene.equals(scene)
                        && (!"BOOT_APP".equals(scene) || config.liveTime == liveTime)) {
                    return config;
                }
            }
        }
        return null;
    }

    public static class SceneConfig implements Serializable {
        private String scene;
        private int liveTime;
        private int timesLimit;
        private int intervalLimit;

        public int getLiveTime() {
            return liveTime;
        }
    }
}
