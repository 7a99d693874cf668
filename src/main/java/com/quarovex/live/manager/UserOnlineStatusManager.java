package com.quarovex.live.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.LiveMessageSender;

/**
 * Which users' online status the screens want, by screen (scene). The server is asked for a
 * user's status while any scene wants it; the statuses come to the online status handlers of
 * ChatStateManager, and the app records them here.
 */
public class UserOnlineStatusManager {

    private static final UserOnlineStatusManager INSTANCE = new UserOnlineStatusManager();

    private final Map<Object, Set<Long>> scenes = new HashMap<>();
    private final Map<Long, Integer> statuses = Collections.synchronizedMap(new HashMap<>());

    public static UserOnlineStatusManager get() {
        return INSTANCE;
    }

    public void subscribe(long uid, Object scene) {
        subscribe(Collections.singleton(uid), scene, true);
    }

    /**
     * askStatus also asks for the users' status now, not only for later changes.
     */
    public synchronized void subscribe(Collection<Long> uids, Object scene, boolean askStatus) {
        Set<Long> sceneUids = scenes.get(scene);
        if (sceneUids == null) {
            sceneUids = new HashSet<>();
            scenes.put(scene, sceneUids);
        }
        sceneUids.addAll(uids);
        LiveMessageSender.getInstance().subscribeOnlineStatus(new ArrayList<>(uids), askStatus);
    }

    /**
     * Drops the scene's users; the server stops reporting those no other scene wants.
     */
    public synchronized void unSubscribeByScene(Object scene) {
        Set<Long> sceneUids = scenes.remove(scene);
        if (sceneUids == null) {
            return;
        }
        for (Set<Long> other : scenes.values()) {
            sceneUids.removeAll(other);
        }
        if (!sceneUids.isEmpty()) {
            LiveMessageSender.getInstance().unsubscribeOnlineStatus(new ArrayList<>(sceneUids));
        }
    }

    /**
     * Asks again for the status of every wanted user, after the IM connection logged in anew.
     */
    public synchronized void subscribeAgain() {
        Set<Long> all = new HashSet<>();
        for (Set<Long> sceneUids : scenes.values()) {
            all.addAll(sceneUids);
        }
        if (!all.isEmpty()) {
            LiveMessageSender.getInstance().subscribeOnlineStatus(new ArrayList<>(all), true);
        }
    }

    public synchronized void unSubscribeAll() {
        Set<Long> all = new HashSet<>();
        for (Set<Long> sceneUids : scenes.values()) {
            all.addAll(sceneUids);
        }
        scenes.clear();
        if (!all.isEmpty()) {
            LiveMessageSender.getInstance().unsubscribeOnlineStatus(new ArrayList<>(all));
        }
    }

    /**
     * Records the user's latest status: 0 offline, 1 online, 2 in a call.
     */
    public void setUserStatus(long uid, int status) {
        statuses.put(uid, status);
    }
}
