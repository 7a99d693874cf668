package com.quarovex.live.module.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import unnamed.PrefStoreFactory;

/**
 * The backend replacement on loopback with the app pointed at it, and what a user does on the
 * screens: taps, and waits while answers come back on the main thread. The server's console is
 * read for the email codes it "sends".
 */
final class LoginFlow implements AutoCloseable {

    final BackendServer server;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final PrintStream out = System.out;

    LoginFlow() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("quarovex.api.baseUrl", server.url());
        forgetSingletons();
        System.setOut(new PrintStream(new Tee(out, console), true));
    }

    @Override
    public void close() {
        System.setOut(out);
        server.stop();
        System.clearProperty("quarovex.api.baseUrl");
        forgetSingletons();
    }

    /**
     * The tests of a run share one sandbox and so the app's singletons: the repository and the view
     * model factory would keep the data sources of a server gone, the stores a user signed in.
     */
    private static void forgetSingletons() {
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        try {
            forget(DataRepository.class, "INSTANCE");
            forget(AppViewModelFactory.class, "sInstance");
            ((Map<?, ?>) field(PrefStoreFactory.class, "STORES").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> type, String name) throws ReflectiveOperationException {
        field(type, name).set(null, null);
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The last code the server sent to the email. */
    String codeSentTo(String email) {
        Matcher m = Pattern.compile("sign-in code for " + Pattern.quote(email) + " is (\\d+)").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    static void tap(Fragment dialog, int id) {
        tap(dialog.requireView().findViewById(id));
    }

    static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return fragment != null && fragment.isAdded() ? fragment : null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers arrive until the condition holds (at most 5 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        idle();
    }

    /** The next activity the app started, waiting for it if need be; null if none came. */
    static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Writes to the console and keeps a copy. */
    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
