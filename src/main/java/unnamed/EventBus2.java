package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide message bus. A recipient registers for a token: an Action that sendNoMsg(token)
 * runs, or a consumer of one message type that send(message, token) hands a message of that type.
 * Handlers run on the main thread: at once when the sender is on it, else posted there. A
 * registration lasts until unregister(recipient), or until the recipient ends: a view model when
 * it is cleared, a screen (or other lifecycle owner) when it is destroyed.
 */
public class EventBus2 {

    /** Takes the message sent with a token. */
    public interface Consumer<T> {
        void call(T message);
    }

    private static final EventBus2 DEFAULT = new EventBus2();

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus2 getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, Object token, Action action) {
        add(new Registration(recipient, token, null, null, action));
    }

    public <T> void register(Object recipient, Object token, Class<T> type, Consumer<T> consumer) {
        add(new Registration(recipient, token, type, consumer, null));
    }

    private void add(Registration registration) {
        registrations.add(registration);
        Object recipient = registration.recipient;
        if (recipient instanceof ViewModel) {
            ((ViewModel) recipient).addCloseable(() -> unregister(recipient));
        } else if (recipient instanceof LifecycleOwner) {
            onMainThread(() -> ((LifecycleOwner) recipient).getLifecycle().addObserver(
                    (LifecycleEventObserver) (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            unregister(recipient);
                        }
                    }));
        }
    }

    /** Hands the message to every consumer registered for the token and the message's type. */
    public <T> void send(T message, Object token) {
        onMainThread(() -> {
            for (Registration registration : registrations) {
                if (registration.consumer != null && registration.token.equals(token)
                        && registration.type.isInstance(message)) {
                    registration.deliver(message);
                }
            }
        });
    }

    /** Runs every Action registered for the token. */
    public void sendNoMsg(Object token) {
        onMainThread(() -> {
            for (Registration registration : registrations) {
                if (registration.action != null && registration.token.equals(token)) {
                    registration.action.call();
                }
            }
        });
    }

    public void unregister(Object recipient) {
        // The loop walks a snapshot of the list, so removing from the list inside it is safe.
        for (Registration registration : registrations) {
            if (registration.recipient == recipient) {
                registrations.remove(registration);
            }
        }
    }

    private void onMainThread(Runnable delivery) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            mainHandler.post(delivery);
        }
    }

    private static class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Consumer<?> consumer;
        final Action action;

        Registration(Object recipient, Object token, Class<?> type, Consumer<?> consumer, Action action) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.consumer = consumer;
            this.action = action;
        }

        @SuppressWarnings("unchecked")
        void deliver(Object message) {
            ((Consumer<Object>) consumer).call(message);
        }
    }
}
