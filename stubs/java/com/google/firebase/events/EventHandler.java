// Stand-in for Firebase's EventHandler (com.google.firebase.events): receives the events of one type.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<? extends T> event);
}
