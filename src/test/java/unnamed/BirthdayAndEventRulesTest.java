/*
 * Builds birthday strings relative to today, so the age checks hold on whatever day the test runs.
 * It walks each zodiac start day against the day before it. It drives EventBus2 from the main
 * thread and from a worker thread, draining the main looper before reading what arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quarovex.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Age and zodiac sign from a birthday, and delivery on the app's message bus. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayAndEventRulesTest {

    /**
     * Moves today back by years and then forward by plusDays, formatted as yyyy-MM-dd with an
     * English locale so the digits stay ASCII; for example yearsAgo(20, 1) is one day short of a
     * twentieth birthday, hence age 19.
     */
    private static String yearsAgo(int years, int plusDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
    }

    @Test
    public void ageCountsAYearOnlyOnceItsBirthdayHasCome() {
        assertEquals("20", AgeUtil.getAge(yearsAgo(20, 0)));
        assertEquals("19", AgeUtil.getAge(yearsAgo(20, 1)));
        // A date written with slashes and a null date both give an empty string rather than an
        // exception.
        assertEquals("", AgeUtil.getAge("1990/01/01"));
        assertEquals("", AgeUtil.getAge(null));
    }

    @Test
    public void signChangesOnItsStartDay() {
        Context context = RuntimeEnvironment.getApplication();
        // Each pair is the last day of one sign or the first day of the next; the date string
        // doubles as the assertion message, naming the failing case.
        String[][] cases = {
                {"2000-03-20", "Pisces"}, {"2000-03-21", "Aries"}, {"2000-01-19", "Capricorn"},
                {"2000-01-20", "Aquarius"}, {"1999-12-21", "Sagittarius"}, {"1999-12-22", "Capricorn"},
                {"2000-10-23", "Libra"}, {"2000-10-24", "Scorpio"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], ConstellationUtils.date2Constellation(context, c[0], null).getName());
        }
        assertEquals(R.drawable.ic_constellation_fire, ConstellationUtils.date2Constellation(context, "2000-04-01", null).getIcon());
        // An impossible date such as 30 February yields null rather than a sign for a rolled-over
        // date.
        assertNull(ConstellationUtils.date2Constellation(context, "2000-02-30", null));
    }

    @Test
    public void busDeliversByTokenAndTypeOnMainThreadUntilUnregistered() throws Exception {
        EventBus2 bus = new EventBus2();
        Object recipient = new Object();
        List<String> got = new ArrayList<>();
        // The handler records whether it ran on the main looper, so "c@true" shows that a send
        // from another thread reaches the handler on the main thread.
        bus.register(recipient, "token_text", String.class, text -> got.add(text + "@" + (Looper.myLooper() == Looper.getMainLooper())));
        bus.register(recipient, "token_ping", () -> got.add("ping"));

        bus.send("a", "token_text");
        // An Integer sent to a String-typed token, a send to an unregistered token, and sendNoMsg
        // on a typed token all deliver nothing; only three entries are expected.
        bus.send(5, "token_text");
        bus.send("b", "token_other");
        bus.sendNoMsg("token_ping");
        bus.sendNoMsg("token_text");
        Thread sender = new Thread(() -> bus.send("c", "token_text"));
        sender.start();
        sender.join();
        // Draining the main looper runs any deliveries posted to it, including the one sent from
        // the worker thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a@true", "ping", "c@true"), got);

        // After unregister neither token reaches the recipient, so the list keeps its three
        // entries.
        bus.unregister(recipient);
        bus.send("d", "token_text");
        bus.sendNoMsg("token_ping");
        assertEquals(3, got.size());
    }
}
