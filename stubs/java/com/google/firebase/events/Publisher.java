// Stand-in for Firebase's Publisher (com.google.firebase.events): hands events to their subscribers.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}
