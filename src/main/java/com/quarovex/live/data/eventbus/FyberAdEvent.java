/*
 * Carries one int scene value, fixed at construction, to subscribers.
 */
package com.quarovex.live.data.eventbus;

public class FyberAdEvent {
    private int scene;

    public FyberAdEvent(int scene) {
        this.scene = scene;
    }

    public int getScene() {
        return scene;
    }
}
