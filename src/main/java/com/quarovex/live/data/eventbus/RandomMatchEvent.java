/*
 * Carries one string event in a public field. The constructor assigns it as given, null included.
 */
package com.quarovex.live.data.eventbus;

public class RandomMatchEvent {

    public String event;

    public RandomMatchEvent(String event) {
        this.event = event;
    }
}
