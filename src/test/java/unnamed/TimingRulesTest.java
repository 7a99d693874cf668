/*
 * Checks countdown text, two countdown timers and click throttling against Robolectric's main
 * looper, whose clock moves only when the test idles it. Timer callbacks are written into lists so
 * that their exact order and values can be asserted once the clock has run past each period.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Countdowns, their format, and click throttling. */
@RunWith(RobolectricTestRunner.class)
public class TimingRulesTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countdownFormatShowsUnwrappedHours() {
        // 3,723,000 ms is 1 h 2 min 3 s. 90,000,000 ms is 25 h, so hours are not wrapped at 24. A
        // negative count shows as zeros.
        assertEquals("01:02:03", CountdownFormatter.getCountTimeFromLong(3_723_000L));
        assertEquals("25:00:00", CountdownFormatter.getCountTimeFromLong(90_000_000L));
        assertEquals("00:00:00", CountdownFormatter.getCountTimeFromLong(-5L));
    }

    @Test
    public void countdownTicksEachIntervalThenFinishesAndStopCancels() {
        List<String> events = new ArrayList<>();
        CountDownListener listener = new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                events.add("tick " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        };
        CountDownTimerHelper timer = new CountDownTimerHelper(3000, 1000);
        timer.setOnCountDownTimerListener(listener);
        timer.start();
        idle(5000);
        // With 3000 ms and a 1000 ms interval, the first tick reports the full 3000 at start, then
        // 2000 and 1000, then finish.
        assertEquals(Arrays.asList("tick 3000", "tick 2000", "tick 1000", "finish"), events);
        assertTrue(timer.isFinish());

        events.clear();
        timer.reset();
        assertFalse(timer.isFinish());
        timer.start();
        // One interval in, two ticks have come. After stop only cancel follows, and the stopped
        // timer does not count as finished.
        idle(1000);
        timer.stop();
        idle(5000);
        assertEquals(Arrays.asList("tick 3000", "tick 2000", "cancel"), events);
        assertFalse(timer.isFinish());

        List<String> seconds = new ArrayList<>();
        CountdownHelper helper = new CountdownHelper(3);
        helper.setListener(new CountdownHelper.Callback() {
            @Override
            public void onProgress(int time) {
                seconds.add(String.valueOf(time));
            }

            @Override
            public void onFinish() {
                seconds.add("finish");
            }
        });
        helper.start();
        idle(5000);
        assertEquals(Arrays.asList("3", "2", "1", "finish"), seconds);
    }

    @Test
    public void secondClickWithinWindowIsDropped() {
        assertTrue(ClickThrottle.isCanClick());
        assertFalse(ClickThrottle.isCanClick());
        // A click one millisecond short of the window is refused and does not restart the window,
        // since the very next millisecond lets a click through.
        idle(ClickThrottle.WINDOW_MS - 1);
        assertFalse(ClickThrottle.isCanClick());
        idle(1);
        assertTrue(ClickThrottle.isCanClick());

        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        DebouncedClickListener listener = new DebouncedClickListener(v -> clicks[0]++);
        // The listener forwards this first click although ClickThrottle accepted one at this same
        // instant, so the test expects the listener to keep its own timing.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        idle(ClickThrottle.WINDOW_MS);
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }
}
