/*
 * Dispatches events to handlers registered per event class, each handler running on its own
 * executor. Events published before flushQueue is called are buffered in order; flushQueue ends
 * buffering once and replays them, after which publish dispatches immediately. Handler maps are
 * changed under the instance lock, while dispatch iterates a concurrent map outside it.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.core.util.Preconditions;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements Publisher, Subscriber {

    public final Executor executor;

    /**
     * Event class to handler-to-executor map; the inner maps are concurrent so dispatch can
     * iterate while subscribers change.
     */
    @GuardedBy("this")
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlers = new HashMap<>();

    /**
     * Non-null only until flushQueue runs; null means events are dispatched directly.
     */
    @GuardedBy("this")
    public Queue<Event<?>> queue = new ArrayDeque<>();

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        Map<EventHandler<Object>, Executor> eventSubscribers = handlers.get(event.getType());
        return eventSubscribers == null ? Collections.emptySet() : eventSubscribers.entrySet();
    }

    public void flushQueue() {
        Queue<Event<?>> eventsToPush = null;

        synchronized (this) {
            if (queue != null) {
                eventsToPush = queue;
                // Nulling inside the lock makes later publish calls dispatch directly and turns
                // any second flush into a no-op.
                queue = null;
            }
        }
        if (eventsToPush != null) {
            for (Event<?> event : eventsToPush) {
                publish(event);
            }
        }
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);

        synchronized (this) {
            if (queue != null) {
                queue.add(event);
                return;
            }
        }

        // Lookup is an exact match on event.getType(), so subscribers to a supertype are not
        // reached.
        for (Map.Entry<EventHandler<Object>, Executor> handlerEntry : getHandlers(event)) {
            handlerEntry.getValue().execute(() -> handlerEntry.getKey().handle(event));
        }
    }

    @Override
    public synchronized <T> void subscribe(Class<T> eventType, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(eventType);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);

        if (!handlers.containsKey(eventType)) {
            handlers.put(eventType, new ConcurrentHashMap<>());
        }

        // Subscribing the same handler again replaces its executor rather than adding a second
        // entry.
        handlers.get(eventType).put(
                (EventHandler<Object>) handler,
                executor);
    }

    @Override
    public <T> void subscribe(Class<T> eventType, EventHandler<? super T> handler) {
        // Uses the executor given to the constructor.
        subscribe(eventType, executor, handler);
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> eventType, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(eventType);
        Preconditions.checkNotNull(handler);

        if (!handlers.containsKey(eventType)) {
            return;
        }
        ConcurrentHashMap<EventHandler<Object>, Executor> subscribers = handlers.get(eventType);
        subscribers.remove(handler);
        // Dropping empty maps keeps containsKey in step with having subscribers.
        if (subscribers.isEmpty()) {
            handlers.remove(eventType);
        }
    }

}
