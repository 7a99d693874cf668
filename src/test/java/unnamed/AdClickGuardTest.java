/*
 * Checks AdClickGuard's repeat-click window under a paused main looper, where delayed work runs
 * only when the test advances the clock.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdClickGuardTest {

    @Test
    public void repeatClicksInsideTheWindowAreDropped() {
        // The first click is accepted and sets the global block; any click inside REPEAT_WINDOW_MS
        // is refused, and once looper time reaches the window's end the block lifts and a click is
        // accepted again.
        assertTrue(AdClickGuard.onAdClicked());
        assertTrue(AdClickGuard.blockAllClicks);
        assertFalse(AdClickGuard.onAdClicked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdClickGuard.REPEAT_WINDOW_MS - 1));
        assertFalse(AdClickGuard.onAdClicked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(AdClickGuard.blockAllClicks);
        assertTrue(AdClickGuard.onAdClicked());
    }
}
