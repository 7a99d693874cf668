/*
 * Drives a profile video call from the signed-in user Alina to two freshly registered users, who
 * are played by ImPeer connections on the same IM server. setUp grants the camera and microphone,
 * stores Alina's user fetched with her token, connects her IM and waits until her asset reads 60.
 * The call() helper opens a user's profile, checks the price, taps call and returns the calling
 * screen. The test then feeds the peer's replies: a decline message for Cid, and an ack followed
 * by a notify response for Bob.
 */
package com.quarovex.live.module.match.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.common.architecture.base.ContainerActivity;
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.ImPeer;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.match.party.VideoCallPartyFragment;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.stub.im.ImServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Alina, a VIP with 60 diamonds, video calls from other users' profiles through the connect
 * screen: Cid declines and the screen closes; Bob's phone rings, Alina's early hang-up is held by
 * the countdown, Bob answers and the call's live room opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCallJobTest {
    /**
     * Alina's access token and uid on the backend replacement; every message from the peers is
     * addressed to ALINA.
     */
    private static final String TOKEN = "sample-alina";
    private static final long ALINA = 900001;
    private DiscoverSession session;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        // Both permissions are granted before any screen opens, so the calling path finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        LocalDataSourceImpl.getInstance().saveUserInfo(session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=" + ALINA,
                TOKEN, null, UserInfoEntity.class).getData());
        im = ImPeer.connectSignedInUser();
        // The call price checked later is also 60, so setUp waits for the asset to load before any
        // test runs.
        waitUntil(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 60);
    }

    @After
    public void tearDown() {
        im.stop();
        session.stop();
    }

    @Test
    public void profileCallIsDeclinedThenAnswered() throws Exception {
        UserInfoEntity cid = session.register("Cid");
        // try-with-resources closes Cid's IM connection before Bob's is opened.
        try (ImPeer cidIm = new ImPeer(im, cid.getUid(), cid.getAccessToken())) {
            CommonContainerActivity calling = call(cid);
            // The call request Alina's screen sends arrives on the peer's connection under command
            // 1792. Its room id is reused in each reply.
            PbMediaCall.C2SMediaCallReq ring = PbMediaCall.C2SMediaCallReq.parseFrom(cidIm.read(1792).getBody());
            // A message from Cid to Alina with talk type 1 and content type 21 carries the ringing
            // room's id. It must close the calling screen and show the OHE_45 toast.
            cidIm.send(1281, ALINA, PbMessage.Msg.newBuilder().setFromUin(cid.getUid()).setToUin(ALINA).setMsgId("c-1")
                    .setTalkType(1).setContentType(21)
                    .setContent(PbMessage.MediaCallInfo.newBuilder().setRoomId(ring.getRoomId()).build().toByteString()).build());
            waitUntil(calling::isFinishing);
            assertTrue(calling.isFinishing());
            assertEquals(calling.getString(R.string.OHE_45), ShadowToast.getTextOfLatestToast());
        }

        UserInfoEntity bob = session.register("Bob");
        try (ImPeer bobIm = new ImPeer(im, bob.getUid(), bob.getAccessToken())) {
            CommonContainerActivity calling = call(bob);
            PbMediaCall.C2SMediaCallReq ring = PbMediaCall.C2SMediaCallReq.parseFrom(bobIm.read(1792).getBody());
            // Confirms the request really came from Alina.
            assertEquals(ALINA, ring.getFromUin());
            // The ack echoes the request's command id and room id, so it matches this call.
            bobIm.send(1795, ALINA, PbMediaCall.C2SMediaCallNtyAck.newBuilder().setFromUin(bob.getUid()).setToUin(ALINA)
                    .setCommandId(ring.getCommandId()).setRoomId(ring.getRoomId()).build());
            // Hanging up this early only starts the configured countdown.
            calling.findViewById(R.id.i).performClick();
            // One second of looper time lets the countdown show, and the screen must still be
            // open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, calling.findViewById(R.id.tv_hung_countdown).getVisibility());
            assertFalse(calling.isFinishing());
            // The notify response uses its own command id, b-1, and the same room id. It is what
            // moves Alina into the call's live room.
            bobIm.send(1810, ALINA, PbMediaCall.C2SMediaCallNotifyRsp.newBuilder().setFromUin(bob.getUid()).setToUin(ALINA)
                    .setCommandId("b-1").setRoomId(ring.getRoomId()).build());
            // A one-element array lets the lambda store the intent it finds.
            Intent[] room = new Intent[1];
            waitUntil(() -> (room[0] = shadowOf(calling).getNextStartedActivity()) != null);
            assertEquals(VideoCallPartyFragment.class.getCanonicalName(), room[0].getStringExtra(ContainerActivity.FRAGMENT));
        }
    }

    /**
     * Opens user's profile as the visitors list opens it and taps its video call button; the
     * profile and the calling screen show the call price the backend serves for the new user, the
     * video call's (60).
     */
    private static CommonContainerActivity call(UserInfoEntity user) throws InterruptedException {
        // The profile opens with 1002, "VisitorListFragment" and the visitor-list call type, as
        // the visitors list passes them.
        CommonContainerActivity profile = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, OnlineProfileFragment.class.getCanonicalName())
                        .putExtra(ContainerActivity.BUNDLE, ProfileFragment.createBundle(IMUserFactory.createIMUser(user), 1002,
                                "VisitorListFragment", ServerProtocol.LiveVideoType.MEDIA_CALL_VISITOR_LIST))).setup().get();
        View callButton = profile.findViewById(R.id.container13);
        TextView price = profile.findViewById(R.id.text_view17);
        // Both the button and the price load asynchronously, so the test waits for the button to
        // show and the price text to be non-empty.
        waitUntil(() -> callButton.getVisibility() == View.VISIBLE && price.getText().length() > 0);
        // The price text must end with the diamond string formatted for 60.
        assertTrue(price.getText().toString().endsWith(profile.getString(R.string.diamond_string, 60)));
        callButton.performClick();
        Intent[] calling = new Intent[1];
        waitUntil(() -> (calling[0] = shadowOf(profile).getNextStartedActivity()) != null);
        // The profile starts the container with CallFragment, which is then built as the calling
        // screen.
        assertEquals(CallFragment.class.getCanonicalName(), calling[0].getStringExtra(ContainerActivity.FRAGMENT));
        CommonContainerActivity screen = Robolectric.buildActivity(CommonContainerActivity.class, calling[0]).setup().get();
        // The expected text is formatted with a drawable's name as a literal string and with 60.
        assertEquals(screen.getString(R.string.str_price_spend_all_time, "R.drawable.icon_call_diamond", 60),
                ((TextView) screen.findViewById(R.id.s)).getText().toString());
        return screen;
    }

    /** Runs the main looper, its delayed posts included, while the servers answer. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms looper time plus a 20 ms real sleep; a timeout returns
        // silently, so each caller asserts afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
