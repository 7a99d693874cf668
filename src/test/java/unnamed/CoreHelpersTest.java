/*
 * Exercises ServerClock, PrefStore and the time formatters. The clock test serves one raw HTTP
 * response from a loopback socket whose Date header runs an hour ahead. It points the API base URL
 * at that socket through a system property, then polls until the clock reports ready. The
 * PrefStore tests write through one instance and read through another opened with the same name,
 * so values persist by name rather than per instance. LiveData views from the store follow later
 * saves and removals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.quarovex.live.data.source.http.service.ServerApiServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    /**
     * Holder saved and read back with getSerializable; it defines no equals, yet a second save
     * with the same fields leaves the LiveData value untouched, as the last PrefStore test
     * asserts.
     */
    static class Sample {
        String name;
        int level;

        Sample(String name, int level) {
            this.name = name;
            this.level = level;
        }
    }

    @Test
    public void serverClockKeepsTheServersOffset() throws Exception {
        // One hour in milliseconds: how far ahead the fake server's clock runs.
        long skew = 3_600_000L;
        // Port 0 picks a free port, and a backlog of 1 suffices for the single expected
        // connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    String line;
                    // Consumes header lines up to the blank line that ends the request, so the
                    // response goes out only after the client has finished sending.
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                        // the request is not needed
                    }
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String date = format.format(new Date(System.currentTimeMillis() + skew));
                    OutputStream out = socket.getOutputStream();
                    // A zero Content-Length and Connection: close let the client finish the
                    // exchange without waiting for a body.
                    out.write(("HTTP/1.1 200 OK\r\nDate: " + date + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            answer.start();
            // Set before the clock is first fetched, so its time request goes to the local server.
            System.setProperty(ServerApiServiceFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getLocalPort() + "/");
            ServerClock clock = ServerClock.get();
            assertFalse(clock.isTimeReady());
            // Before a refresh, the clock is not ready and reports roughly device time.
            assertTrue(Math.abs(clock.getRealTime() - System.currentTimeMillis()) < 1000);

            clock.freshTime();
            long deadline = System.currentTimeMillis() + 10_000;
            // freshTime completes in the background, so this polls every 20 ms for up to 10 s.
            while (!clock.isTimeReady() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertTrue(clock.isTimeReady());
            // The Date header counts whole seconds.
            long offset = clock.getRealTime() - System.currentTimeMillis();
            // The 2 s tolerance covers the header's whole-second precision plus request latency.
            assertTrue("offset " + offset, Math.abs(offset - skew) <= 2000);
            // The app's current time follows the server-corrected clock.
            assertTrue(Math.abs(TimeFormatter.getAppCurrentTime() - clock.getRealTime()) < 1000);
        }
    }

    @Test
    public void prefStoreKeepsValuesByNameAndType() {
        Context context = RuntimeEnvironment.getApplication();
        PrefStore store = new PrefStore(context, "mmkv_name_test");
        // LocalDataSourceImpl saves some times as int 0 and reads them with getLong.
        store.save("last_pop", 0);
        store.save("count", 3);
        Map<String, Object> counts = new HashMap<>();
        counts.put("tips", 4L);
        counts.put("shown", true);
        store.save("map", counts);
        store.save("sample", new Sample("a", 2));
        store.save("ids", Arrays.asList(7L, 8L));

        PrefStore again = new PrefStore(context, "mmkv_name_test");
        // The int 0 comes back as 0L rather than the default 9L, so a value written as int is
        // readable with getLong.
        assertEquals(0L, again.getLong("last_pop", 9L));
        assertEquals(3, again.getInt("count"));
        // getMap returns the map typed as the caller asks, and the same key read as a Long map and
        // as a Boolean map gives each entry its stored type.
        Map<String, Long> longs = again.getMap("map");
        assertEquals(Long.valueOf(4L), longs.get("tips"));
        Map<String, Boolean> booleans = again.getMap("map");
        assertEquals(Boolean.TRUE, booleans.get("shown"));
        assertEquals(2, again.getSerializable("sample", Sample.class).level);
        // getList takes the element class, so 7L and 8L come back as Long values.
        List<Long> ids = again.getList("ids", Long.class);
        assertEquals(Long.valueOf(8L), ids.get(1));

        // Saving null clears the key; a second instance sees the change at once, while a store
        // with another name starts empty and reads 0.
        store.save("sample", null);
        assertNull(again.getSerializable("sample", Sample.class));
        assertEquals(0, new PrefStore(context, "mmkv_name_other").getInt("count"));
    }

    @Test
    public void prefStoreLiveDataFollowsSaves() {
        PrefStore store = new PrefStore(RuntimeEnvironment.getApplication(), "mmkv_name_live");
        store.save("gold", 5);
        LiveData<Integer> gold = store.getIntLiveData("gold");
        // Idling lets the LiveData receive its first value; later saves update it without another
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(5), gold.getValue());
        store.save("gold", 7);
        assertEquals(Integer.valueOf(7), gold.getValue());

        LiveData<Sample> sample = store.getSerializableLiveData("sample", Sample.class, true);
        store.save("sample", new Sample("b", 1));
        Sample first = sample.getValue();
        store.save("sample", new Sample("b", 1));
        // Compares identity: the second save with equal fields must not replace the object already
        // held.
        assertTrue("an equal save is not passed on", first == sample.getValue());
        store.remove("sample");
        // Removing the key turns the observed value to null.
        assertNull(sample.getValue());
    }

    @Test
    public void timesFormat() {
        // formatTime drops partial seconds (999 ms gives 00:00) and shows mm:ss up to 59:59;
        // 3,723,000 ms is 1 h 2 min 3 s and gains an hours field.
        assertEquals("00:00", TimeFormatter.formatTime(999));
        assertEquals("01:05", TimeFormatter.formatTime(65_000));
        assertEquals("59:59", TimeFormatter.formatTime(3_599_000));
        assertEquals("01:02:03", TimeFormatter.formatTime(3_723_000));
        assertEquals("00:01:05", TimeFormatter.getCountTimeFromLong(65_000));
        // getCountTimeFromLong always shows hh:mm:ss and does not wrap at a day, so 93,600,000 ms
        // is 26 h; TimeUtils turns a negative span into zeros.
        assertEquals("26:00:00", TimeFormatter.getCountTimeFromLong(93_600_000));
        assertEquals("00:00:00", TimeUtils.getCountTimeFromLong(-5));
    }
}
