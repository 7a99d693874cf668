/*
 * Drives float notifications through FloatNotificationBuilder on a plain activity and finds the
 * card that is shown by scanning the window's decor view. One test covers queueing by priority,
 * replacement and the tap. The other covers a timed card that hides its empty title and avatar,
 * removes itself when its duration runs out and reports dismissal once.
 */
package com.quarovex.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarovex.live.R;
import com.quarovex.live.push.inapp.FloatNotificationView;
import com.quarovex.live.push.inapp.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FloatNotificationBuilder;

/** In the foreground a message shows as a float notification over the screen, by priority. */
@RunWith(RobolectricTestRunner.class)
public class FloatNotificationJobTest {

    /**
     * A shown card is added as a direct child of the decor view, so scanning that level finds it;
     * null means nothing is shown.
     */
    private static FloatNotificationView shown(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FloatNotificationView) {
                return (FloatNotificationView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.title_view)).getText().toString();
    }

    @Test
    public void floatNotificationShowsByPriorityAndOpensOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        FloatNotificationBuilder.build(activity).setTitle("Anna").setMessage("hi")
                .setOnDismissListener(d -> events.add("dismiss Anna"))
                .showNotification();
        // With nothing on screen, the first card appears at once.
        assertEquals("Anna", title(shown(activity)));

        // A lower priority waits its turn; a higher one replaces the card shown.
        FloatNotificationBuilder low = FloatNotificationBuilder.build(activity).setTitle("Low")
                .setPriority(Priority.LOW);
        low.showNotification();
        // `shown` stays false while the lower-priority card waits behind the current one.
        assertFalse(low.shown);
        assertEquals("Anna", title(shown(activity)));
        FloatNotificationBuilder.build(activity).setTitle("Call").setPriority(Priority.HIGH)
                .setOnNotificationClickListener(() -> events.add("open Call"))
                .showNotification();
        // The high-priority card takes the current card's place, and the replaced card's dismiss
        // listener fires as it leaves.
        assertEquals("Call", title(shown(activity)));

        // Invoking the card's click listener directly acts as a tap: it runs the open action and
        // removes the card.
        shown(activity).notificationClickListener.onNotificationClick();
        // The order shows that the replaced card's dismiss ran when it was replaced, before the
        // tap's open action.
        assertEquals(List.of("dismiss Anna", "open Call"), events);
        // Nothing is on screen right after the tap, so the waiting low card is not brought up at
        // once.
        assertNull(shown(activity));

        // Harmless mistake: a builder made with the application context shows nothing.
        FloatNotificationBuilder noScreen = FloatNotificationBuilder.build(RuntimeEnvironment.getApplication())
                .setTitle("Nowhere");
        noScreen.showNotification();
        // An application context has no activity window to add the card to, so the card is never
        // shown.
        assertFalse(noScreen.shown);
    }

    @Test
    public void cardLeavesAfterItsDurationAndHidesEmptyParts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> dismissed = new ArrayList<>();
        FloatNotificationBuilder builder = FloatNotificationBuilder.build(activity).setMessage("only text")
                .setDurationTime(3000).setOnDismissListener(dismissed::add);
        builder.showNotification();
        FloatNotificationView view = shown(activity);
        // Only a message was set, so the title and avatar views are hidden.
        assertEquals(View.GONE, view.findViewById(R.id.title_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.avatar_view).getVisibility());
        assertTrue(builder.shown);

        // At 2900 ms of the 3000 ms duration the same card is still shown; 200 ms more passes the
        // end, and it is gone.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(view, shown(activity));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(shown(activity));
        // The dismiss listener ran exactly once, with false, when the timer removed the card.
        assertEquals(List.of(false), dismissed);
        // A later dismiss() has nothing left to remove.
        builder.dismiss();
        assertEquals(1, dismissed.size());
    }
}
