/*
 * Exercises AdLimitManager's daily counters, which are kept per user id in shared preferences and
 * reset once their stored day is past. It also checks AdCounter's page, pay-scene and call-disable
 * counters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLimitsTest {

    @Test
    public void dailyCountsGrowPerUserAndStartAgainOnANewDay() {
        // ContextHolder is initialised with the application before AdLimitManager is used.
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        AdLimitManager limits = AdLimitManager.get();
        limits.setUserId(7);
        limits.addEnterProfileLimitCount();
        limits.addEnterProfileLimitCount();
        limits.addVipAdShowCount();
        limits.updateVipAdShowTime();
        limits.disableIMNotifyFloat();
        assertEquals(2, limits.getEnterProfileLimitCount());
        assertEquals(1, limits.getVipAdShowCount());
        assertFalse(limits.isIMNotifyFloatEnable());

        // Switching to user 8 reads that user's own counts, which start at zero.
        limits.setUserId(8);
        assertEquals(0, limits.getEnterProfileLimitCount());

        // The stored counts now belong to yesterday.
        limits.setUserId(7);
        // count_day holds days since the epoch (milliseconds divided by 86,400,000); writing today
        // minus two makes the stored counts look past, so the next reads reset them.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_limit_7", Context.MODE_PRIVATE)
                .edit().putLong("count_day", System.currentTimeMillis() / 86_400_000L - 2).commit();
        assertEquals(0, limits.getEnterProfileLimitCount());
        assertEquals(0, limits.getVipAdShowCount());
        assertTrue(limits.isIMNotifyFloatEnable());
        // The VIP ad show time survives the change of day, unlike the counts.
        assertTrue(limits.getVipAdShowTime() > 0);
    }

    @Test
    public void pageCountersPairAndNeverGoBelowZero() {
        AdCounter counter = AdCounter.getInstance();
        counter.increase();
        counter.increase();
        counter.decrease();
        assertTrue(counter.hasHighPriorityPage());
        counter.decrease();
        // The third decrease is held at zero, so a single increase afterwards is enough to report
        // a high-priority page again.
        counter.decrease();
        assertFalse(counter.hasHighPriorityPage());
        counter.increase();
        assertTrue(counter.hasHighPriorityPage());
        counter.decrease();

        counter.onPayStart();
        counter.onPayEnd();
        // A second onPayEnd after one onPayStart still leaves the pay scene ended.
        counter.onPayEnd();
        assertFalse(counter.isInPayScene());

        // Call-disable scenes stack by class, and the top is the latest one still present, so
        // removing Integer uncovers String.
        counter.increaseMediaCallDisableScene(String.class);
        counter.increaseMediaCallDisableScene(Integer.class);
        assertEquals(Integer.class.getName(), counter.getMediaCallDisableTopScene());
        counter.decreaseMediaCallDisableScene(Integer.class);
        assertEquals(String.class.getName(), counter.getMediaCallDisableTopScene());
        counter.decreaseMediaCallDisableScene(String.class);
        // With both scenes removed, media calls are no longer disabled.
        assertFalse(counter.isMediaCallDisable());
    }
}
