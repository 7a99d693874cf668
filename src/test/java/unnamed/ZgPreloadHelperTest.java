/*
 * Runs ZgPreloadHelper against two ZGBaseHelper instances in one process: the shared one, and a
 * second that acts as the peer. With preloadCompat false, the helper reports publish success first
 * and play complete only after the peer starts communicating in the same room with the expected
 * id. With preloadCompat true, play complete follows publish without any peer. Events records
 * which listener callbacks fired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zego.helper.ZGBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call preload: publish first, then the peer's stream, which an old-protocol peer skips. */
@RunWith(RobolectricTestRunner.class)
public class ZgPreloadHelperTest {

    private static class Events implements ZgPreloadListener {
        final boolean compat;
        boolean published;
        boolean played;
        boolean failed;

        Events(boolean compat) {
            this.compat = compat;
        }

        @Override
        public void onPreloadPlayComplete() {
            played = true;
        }

        @Override
        public void onPreloadPublishSuccess(long cost) {
            published = true;
        }

        @Override
        public void onPreloadPublishTimeOut() {
            failed = true;
        }

        @Override
        public void onPreloadPublishFailure() {
            failed = true;
        }

        @Override
        public boolean preloadCompat() {
            return compat;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preloadWaitsForThePeersStreamUnlessThePeerIsOnAnOldProtocol() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both instances are initialised alike, and idling the looper runs any work they posted
        // before preloading starts.
        ZGBaseHelper.sharedInstance().initZegoSDK(app, 1L, null, null, false, code -> { });
        ZGBaseHelper peer = new ZGBaseHelper();
        peer.initZegoSDK(app, 1L, null, null, false, code -> { });
        idle();

        Events events = new Events(false);
        ZgPreloadHelper helper = new ZgPreloadHelper();
        helper.setPreloadListener(events);
        // The third argument, "2", is the peer id that the peer instance later starts under and
        // that stopPreload takes.
        helper.startPreload("room-a", "1", "2");
        idle();
        assertTrue(events.published);
        assertFalse(events.played);
        assertFalse(helper.isPlaySuccess());
        // The load status reads "2-0" while the peer's stream is awaited. The compat run below
        // reads "2-1" once play is reported done.
        assertEquals("2-0", helper.getLoadStatusFormat());

        peer.startVideoCommunication("room-a", null, "2");
        idle();
        assertTrue(events.played);
        assertTrue(helper.isPlaySuccess());
        assertFalse(events.failed);
        // Both sides are stopped so that the compat run in room-b starts without the first peer
        // active.
        helper.stopPreload("2");
        peer.quitVideoCommunication();

        Events compat = new Events(true);
        ZgPreloadHelper compatHelper = new ZgPreloadHelper();
        compatHelper.setPreloadListener(compat);
        compatHelper.startPreload("room-b", "1", "3");
        idle();
        assertTrue(compat.published);
        assertTrue(compat.played);
        assertEquals("2-1", compatHelper.getLoadStatusFormat());
        compatHelper.stopPreload("3");
    }
}
