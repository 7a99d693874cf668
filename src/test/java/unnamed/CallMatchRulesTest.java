/*
 * Each test drives one static or singleton helper through a short sequence and checks the state
 * after every step. The diamond timer test advances the Robolectric main-looper clock instead of
 * sleeping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Incoming call hold, the free diamond window, intimacy levels and the page that push events name. */
@RunWith(RobolectricTestRunner.class)
public class CallMatchRulesTest {

    @Test
    public void callsAreHeldWhileAnyCallPageIsResumed() {
        FeatureSwitchManager manager = new FeatureSwitchManager();
        // Calls stay held while any class still has an unmatched increase; Integer keeps the
        // switch disabled after String has been released.
        manager.decreaseEnable(String.class);
        assertFalse(manager.isDisable());
        manager.increaseEnable(String.class);
        manager.increaseEnable(Integer.class);
        manager.decreaseEnable(String.class);
        assertTrue(manager.isDisable());
        manager.decreaseEnable(Integer.class);
        manager.decreaseEnable(Integer.class);
        assertFalse(manager.isDisable());
    }

    @Test
    public void diamondWindowRunsUntilItsTimeIsUpAndRestartsOnInit() {
        DiamondTimer timer = DiamondTimer.get();
        // A zero duration does not start the window.
        timer.initTimer(0);
        assertFalse(timer.isStart());
        timer.initTimer(3_000L);
        assertTrue(timer.isStart());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000L));
        // Re-initialising at 2 s restarts the 3 s window, so it is still running 2 s later (4 s
        // after the first start) and has ended 3.5 s after the restart.
        timer.initTimer(3_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000L));
        assertTrue(timer.isStart());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500L));
        assertFalse(timer.isStart());
    }

    @Test
    public void intimacyLevelCountsTheThresholdsReached() {
        // The level counts the thresholds at or below the value: 300 reaches 100 and 300, giving
        // 2. Null entries and order do not matter, since 200 passes only 150 in the third list,
        // giving 1. A null list gives 0.
        assertEquals(0, IntimacyManager.getLevel(99, Arrays.asList(100, 300, 500, 1000)));
        assertEquals(2, IntimacyManager.getLevel(300, Arrays.asList(100, 300, 500, 1000)));
        assertEquals(4, IntimacyManager.getLevel(5000, Arrays.asList(100, 300, 500, 1000)));
        assertEquals(1, IntimacyManager.getLevel(200, Arrays.asList(9999, null, 150)));
        assertEquals(0, IntimacyManager.getLevel(200, null));
    }

    @Test
    public void pushEventsNameTheShowingMainPage() {
        // The page flags are static and shared across tests, so all three are set before reading.
        // Discover wins over message ("2" over "3"), and with none showing the name is "0".
        DiscoverPageState.setIsShowHomePage(false);
        DiscoverPageState.setIsShowDiscoverPage(false);
        DiscoverPageState.setIsShowMessagePage(true);
        assertEquals("3", DiscoverPageState.getPushPageName());
        DiscoverPageState.setIsShowDiscoverPage(true);
        assertEquals("2", DiscoverPageState.getPushPageName());
        DiscoverPageState.setIsShowDiscoverPage(false);
        DiscoverPageState.setIsShowMessagePage(false);
        assertEquals("0", DiscoverPageState.getPushPageName());
    }
}
