package com.quarovex.live.module.live.groupmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;
import com.google.protobuf.MessageLite;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.live.random.RandomMatchFragment;
import com.quarovex.live.module.match.connect.PassivePartyFragment;
import com.quarovex.live.module.match.party.VideoCallPartyFragment;
import com.quarovex.live.module.report.UserReportInLiveDialog;
import com.quarovex.stub.im.ImServer;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.Reports;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ChatConstants;
import unnamed.ContextHolder;

/**
 * Ann opens the group match from the match page while Bea and Cid wait for one; the three are
 * matched and the group call shows Bea's stream. Ann's two messages there reach both, the second
 * one mentioning Bea, and Ann reports Bea. Back on the screen beneath, Bea calls Ann into a party:
 * Ann answers, the party room opens, Ann asks Bea to be friends there and Bea agrees; its invite list holds Ann's friend Dan and Cid, whom
 * she met in the match; she invites Cid, who answers and joins.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMatchPartyJobTest {
    private DiscoverSession session;
    private ImServer im;
    private final List<Socket> sockets = new ArrayList<>();
    private final ZGBaseHelper beaEngine = new ZGBaseHelper();
    private final ZGBaseHelper cidEngine = new ZGBaseHelper();

    @Before
    public void setUp() throws Exception {
        // The run's earlier tests leave the repository and the factory on servers now gone.
        forget(DataRepository.class, "INSTANCE");
        forget(AppViewModelFactory.class, "sInstance");
        session = new DiscoverSession();
        im = ImServer.start(0);
        System.setProperty(ChatConstants.HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ChatConstants.PORT_PROPERTY, String.valueOf(im.getPort()));
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws IOException {
        beaEngine.quitVideoCommunication();
        cidEngine.quitVideoCommunication();
        for (Socket socket : sockets) {
            socket.close();
        }
        im.stop();
        session.stop();
    }

    @Test
    public void groupMatchFromTheMatchPageThenAPartyWithAnInvitedFriend() throws Exception {
        UserInfoEntity bea = session.register("Bea");
        UserInfoEntity cid = session.register("Cid");
        UserInfoEntity dan = session.register("Dan");
        session.call("POST", "api/friend/app/V1/friend", session.me.getAccessToken(),
                RequestBody.create("{\"friendUid\":" + dan.getUid() + "}", MediaType.get("application/json")), Object.class);
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).connectIM();
        Peer beaPeer = new Peer(bea.getUid());
        Peer cidPeer = new Peer(cid.getUid());
        for (UserInfoEntity waiting : new UserInfoEntity[]{bea, cid}) {
            session.call("GET", "api/match/app/V3/random/match?matchType=1&acceleration=0", waiting.getAccessToken(), null,
                    RandomMatchEntity.class);
        }

        // From the match page to the group match page, which matches Ann with both at its pace.
        FragmentActivity matchPage = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, RandomMatchFragment.class.getCanonicalName())
                        .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity")).setup().get();
        matchPage.findViewById(R.id.text_group_match).performClick();
        Robolectric.buildActivity(CommonContainerActivity.class, opened(GroupMatchFragment.class, 0)).setup();
        Intent livingIntent = opened(GroupMatchLivingFragment.class, 10_000);
        String room = livingIntent.getBundleExtra(ContainerActivity.BUNDLE).getString("bundle_session_id");

        // The group call: Bea's stream plays once she is in the room.
        ActivityController<CommonContainerActivity> livingScreen = Robolectric.buildActivity(CommonContainerActivity.class,
                livingIntent).setup();
        FragmentActivity living = livingScreen.get();
        ViewGroup videos = living.findViewById(R.id.layout_videos);
        beaEngine.setSDKContextEx(String.valueOf(bea.getUid()), "Bea", null, null, 0, RuntimeEnvironment.getApplication());
        beaEngine.initZegoSDK(RuntimeEnvironment.getApplication(), 0, null, null, false, code -> { });
        waitUntil(() -> beaEngine.getZGBaseState() == ZGBaseHelper.ZGBaseState.InitSuccessState, 0);
        beaEngine.startVideoCommunication(room, null, String.valueOf(bea.getUid()));
        waitUntil(() -> videos.getChildCount() == 1, 0);

        // Ann's messages in the call reach both others; the second mentions Bea.
        for (Peer peer : new Peer[]{beaPeer, cidPeer}) {
            peer.send(1801, peer.uid, PbMediaCall.C2SMediaCallPermissionReq.newBuilder().setFromUin(peer.uid).setRoomId(room).build());
            peer.read(1802);
        }
        say(living, false, "Hello both");
        say(living, true, "nice to meet you");
        for (Peer peer : new Peer[]{beaPeer, cidPeer}) {
            PbMessage.Msg first = PbMessage.Msg.parseFrom(peer.read(1281).getBody());
            PbMessage.Msg second = PbMessage.Msg.parseFrom(peer.read(1281).getBody());
            assertEquals(room, first.getGroupId());
            assertEquals("Hello both", PbMessage.Text.parseFrom(first.getContent()).getContent().toStringUtf8());
            assertEquals(bea.getUid(), second.getToUin());
            assertTrue(PbMessage.Text.parseFrom(second.getContent()).getContent().toStringUtf8().endsWith("nice to meet you"));
        }

        // Ann reports Bea: she picks Bea, then a reason; sending without one is refused.
        living.findViewById(R.id.text_report).performClick();
        RecyclerView picker = waitFor(() -> {
            GroupMatchReportDialog dialog = find(living, GroupMatchReportDialog.class);
            return dialog == null || dialog.getView() == null ? null
                    : (RecyclerView) dialog.getView().findViewById(R.id.rv_content);
        });
        waitUntil(() -> picker.getChildCount() == 2, 0);
        picker.getChildAt(0).performClick();
        UserReportInLiveDialog report = waitFor(() -> {
            UserReportInLiveDialog dialog = find(living, UserReportInLiveDialog.class);
            return dialog == null || dialog.getView() == null ? null : dialog;
        });
        report.requireView().findViewById(R.id.btn_submit).performClick();
        assertTrue(report.isAdded());
        ((RadioGroup) report.requireView().findViewById(R.id.rg_reasons)).check(2);
        report.requireView().findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> !Reports.of(session.server).isEmpty(), 0);
        JsonObject sent = Reports.of(session.server).get(0);
        assertEquals(bea.getUid(), sent.get("reportedUid").getAsLong());
        assertEquals(2, sent.get("reason").getAsInt());
        assertTrue(sent.has("image"));
        // Sending it ends the call.
        waitUntil(living::isFinishing, 1500);
        livingScreen.pause().stop().destroy();

        // Bea calls Ann into a party; the call screen rings over the screen beneath and Ann answers.
        beaPeer.send(1792, session.me.getUid(), PbMediaCall.C2SMediaCallReq.newBuilder().setFromUin(bea.getUid())
                .setToUin(session.me.getUid()).setFromNickname("Bea").setCommandId("c-1").setRoomId("bea-ann")
                .setRealRoomId("party-1").setGroupCall(1).setSource("MEDIA_CALL_NORMAL").setMediaType(IMMediaCallType.VIDEO.value()).build());
        FragmentActivity call = Robolectric.buildActivity(CommonContainerActivity.class, opened(PassivePartyFragment.class, 0))
                .setup().get();
        waitUntil(() -> "Bea".contentEquals(((TextView) call.findViewById(R.id.tv_nickname)).getText()), 0);
        call.findViewById(R.id.tv_accept).performClick();
        assertEquals("bea-ann", PbMediaCall.C2SMediaCallNotifyRsp.parseFrom(beaPeer.read(1810).getBody()).getRoomId());
        beaEngine.startVideoCommunication("party-1", null, String.valueOf(bea.getUid()));
        FragmentActivity party = Robolectric.buildActivity(CommonContainerActivity.class,
                opened(VideoCallPartyFragment.class, 0)).setup().get();
        waitUntil(() -> party.findViewById(R.id.single_panel).getVisibility() == View.VISIBLE, 0);

        // Ann's finger on the add-friend button over Bea's video sends Bea the request; once Bea
        // agrees, the two are friends.
        DiscoverSession.tap(party.findViewById(R.id.iv_add_friend));
        assertEquals(40, PbMessage.Msg.parseFrom(beaPeer.read(1281).getBody()).getContentType());
        session.call("POST", "api/friend/app/V1/friend", bea.getAccessToken(),
                RequestBody.create("{\"friendUid\":" + session.me.getUid() + "}", MediaType.get("application/json")), Object.class);
        assertEquals(1, session.<FriendRelationResponse>call("GET", "api/friend/app/V1/friend/" + bea.getUid(),
                session.me.getAccessToken(), null, FriendRelationResponse.class).getData().getType());

        // The invite list: Ann's friend Dan and Cid, met in the match (Bea is in the call). Cid answers.
        party.findViewById(R.id.invite_button).performClick();
        RecyclerView friends = waitFor(() -> {
            Fragment dialog = party.getSupportFragmentManager().findFragmentByTag("PartyCallDialog");
            return dialog == null || dialog.getView() == null ? null : (RecyclerView) dialog.getView().findViewById(R.id.rv_friends);
        });
        waitUntil(() -> friends.getChildCount() == 2, 0);
        assertEquals("Dan", ((TextView) friends.getChildAt(0).findViewById(R.id.text_nickname)).getText().toString());
        assertEquals("Cid", ((TextView) friends.getChildAt(1).findViewById(R.id.text_nickname)).getText().toString());
        friends.getChildAt(1).findViewById(R.id.text_invite).performClick();
        PbMediaCall.C2SMediaCallReq invitation = PbMediaCall.C2SMediaCallReq.parseFrom(cidPeer.read(1792).getBody());
        assertEquals("party-1", invitation.getRealRoomId());
        cidPeer.send(1810, session.me.getUid(), PbMediaCall.C2SMediaCallNotifyRsp.newBuilder().setFromUin(cid.getUid())
                .setToUin(session.me.getUid()).setRoomId(invitation.getRoomId()).build());
        cidEngine.setSDKContextEx(String.valueOf(cid.getUid()), "Cid", null, null, 0, RuntimeEnvironment.getApplication());
        cidEngine.initZegoSDK(RuntimeEnvironment.getApplication(), 0, null, null, false, code -> { });
        waitUntil(() -> cidEngine.getZGBaseState() == ZGBaseHelper.ZGBaseState.InitSuccessState, 0);
        cidEngine.startVideoCommunication("party-1", null, String.valueOf(cid.getUid()));
        waitUntil(() -> party.findViewById(R.id.text_count).getVisibility() == View.VISIBLE, 0);
    }

    /**
     * On the group match page, which asks at the config's slower pace, Ann speeds up: the day's
     * free speed-up matches her at once with the two who wait and costs nothing, and the page is
     * back at its pace, offering the next speed-up at the backend's price. Back from the call, her
     * next match comes at that pace, free. The next speed-up, with fewer diamonds than its price, is
     * refused and matching goes on at the usual pace.
     */
    @Test
    public void speedUpIsFreeOnceThenCostsDiamonds() throws Exception {
        // As the main screen does: connecting the IM loads the prices the app shows.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).connectIM();
        waiting("Bea", "Cid");
        long gold = gold();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, GroupMatchFragment.class.getCanonicalName())
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity");
        ActivityController<CommonContainerActivity> first = Robolectric.buildActivity(CommonContainerActivity.class, page).setup();
        TextView speedUp = first.get().findViewById(R.id.text_accelerate);
        speedUp.performClick();
        opened(GroupMatchLivingFragment.class, 0);
        assertEquals(gold, gold());
        assertEquals(first.get().getString(R.string.group_match_accelerate, 20), speedUp.getText().toString());
        first.pause();
        waiting("Dan", "Eve");
        first.resume();
        opened(GroupMatchLivingFragment.class, 5000);
        assertEquals(gold, gold());
        first.pause();

        session.call("POST", "api/asset/app/V1/user/gold", session.me.getAccessToken(),
                RequestBody.create("{\"gold\":" + (gold - 5) + "}", MediaType.get("application/json")), Object.class);
        FragmentActivity again = Robolectric.buildActivity(CommonContainerActivity.class, page).setup().get();
        again.findViewById(R.id.text_accelerate).performClick();
        waitUntil(() -> again.getString(R.string.short_of_coins).equals(ShadowToast.getTextOfLatestToast()), 0);
        assertEquals(5, gold());
        assertTrue(again.findViewById(R.id.text_accelerate).isEnabled());
    }

    /** Registers users who wait for a group match at the usual pace. */
    private void waiting(String... names) throws Exception {
        for (String name : names) {
            session.call("GET", "api/match/app/V3/random/match?matchType=1&acceleration=0", session.register(name).getAccessToken(),
                    null, RandomMatchEntity.class);
        }
    }

    private long gold() throws Exception {
        return session.<JsonObject>call("GET", "api/asset/app/V1/user/gold", session.me.getAccessToken(), null, JsonObject.class)
                .getData().get("gold").getAsLong();
    }

    /** Types text in the call's input dialog, first mentioning the first matched user if asked, and sends it. */
    private static void say(FragmentActivity living, boolean mention, String text) throws InterruptedException {
        living.findViewById(R.id.text_input).performClick();
        GroupMatchInputDialog dialog = waitFor(() -> {
            GroupMatchInputDialog shown = find(living, GroupMatchInputDialog.class);
            return shown == null || shown.getView() == null ? null : shown;
        });
        View view = dialog.requireView();
        if (mention) {
            RecyclerView avatars = view.findViewById(R.id.rv_avatar);
            waitUntil(() -> avatars.getChildCount() == 2, 0);
            avatars.getChildAt(0).performClick();
        }
        ((EditText) view.findViewById(R.id.et_live_input)).append(text);
        view.findViewById(R.id.tv_input_send).performClick();
        waitUntil(() -> find(living, GroupMatchInputDialog.class) == null, 0);
    }

    /** The next opened screen that shows fragment, the main looper run (its clock by extra ms) until one comes. */
    private static Intent opened(Class<? extends Fragment> fragment, long extra) throws InterruptedException {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(extra));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null || !fragment.getCanonicalName().equals(next.getStringExtra(ContainerActivity.FRAGMENT))
                    ? null : next;
        });
    }

    /** The first fragment of type under the activity's screen. */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    private static void forget(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        List<T> found = new ArrayList<>();
        waitUntil(() -> {
            T t = value.get();
            if (t != null) {
                found.add(t);
            }
            return t != null;
        }, 0);
        return found.get(0);
    }

    /** Runs the main looper (and its clock by extra ms) until done holds. */
    private static void waitUntil(BooleanSupplier done, long extra) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(extra));
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Another user of the IM replacement, on a bare socket. */
    private final class Peer {
        private final long uid;
        private final DataInputStream in;
        private final DataOutputStream out;

        Peer(long uid) throws IOException, InterruptedException {
            this.uid = uid;
            Socket socket = new Socket("127.0.0.1", im.getPort());
            sockets.add(socket);
            socket.setSoTimeout(5000);
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            send(257, uid, PbHandShake.C2SHandshakeReq.newBuilder().setToken("token-" + uid).build());
            read(258);
        }

        void send(int cmd, long target, MessageLite body) throws IOException {
            ImServer.writeFrame(out, PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(uid)
                    .setTargetId(target).setBody(body.toByteString()).build());
        }

        /** The next frame of cmd, skipping others; the main looper runs while none has come. */
        PbFrame.Frame read(int cmd) throws IOException, InterruptedException {
            while (true) {
                waitUntil(() -> available() > 0, 0);
                PbFrame.Frame frame = ImServer.readFrame(in);
                if (frame.getCmd() == cmd) {
                    return frame;
                }
            }
        }

        private int available() {
            try {
                return in.available();
            } catch (IOException e) {
                return -1;
            }
        }
    }
}
