package com.quarovex.live.module.live.groupmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMediaCall;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;
import com.google.protobuf.MessageLite;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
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
import unnamed.ChatConstants;
import unnamed.ContextHolder;

/**
 * Ann's group match pairs her with Bea; the group match screen shows Bea's stream and Ann reports
 * her there. Back on the screen beneath, Bea calls Ann into a party: Ann answers and the party
 * room opens with its panels.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMatchPartyJobTest {
    private DiscoverSession session;
    private ImServer im;
    private final List<Socket> sockets = new ArrayList<>();
    private final ZGBaseHelper beaEngine = new ZGBaseHelper();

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
        for (Socket socket : sockets) {
            socket.close();
        }
        im.stop();
        session.stop();
    }

    @Test
    public void matchedUsersMeetAndAPartyCallIsAnswered() throws Exception {
        UserInfoEntity bea = session.register("Bea");
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).connectIM();
        Activity beneath = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        GroupMatchViewModel match = AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
                .create(GroupMatchViewModel.class);
        match.onCreate();
        List<BaseViewModel.ContainerRequest> opened = new ArrayList<>();
        match.getUC().getStartContainerActivityEvent().observeForever(opened::add);
        List<RandomMatchEntity> results = new ArrayList<>();
        match.matchResult.observeForever(results::add);
        // Alone in the queue: nothing opens, the view model asks again later.
        match.startMatch(0);
        waitUntil(() -> match.matchCall != null && match.loadStatus.getValue() != null
                && match.loadStatus.getValue().name().equals("IDLE"), 0);
        assertTrue(opened.isEmpty());
        session.call("GET", "api/match/app/V3/random/match?matchType=1&acceleration=0", bea.getAccessToken(), null,
                RandomMatchEntity.class);
        waitUntil(() -> !opened.isEmpty(), match.postponingDelay);
        String room = results.get(0).getUserList().get(0).getRoomId();

        // The group match screen: Bea's stream plays once she is in the room.
        ActivityController<CommonContainerActivity> livingScreen = Robolectric.buildActivity(CommonContainerActivity.class,
                container(opened.get(0))).setup();
        FragmentActivity living = livingScreen.get();
        ViewGroup videos = living.findViewById(R.id.layout_videos);
        beaEngine.setSDKContextEx(String.valueOf(bea.getUid()), "Bea", null, null, 0, RuntimeEnvironment.getApplication());
        beaEngine.initZegoSDK(RuntimeEnvironment.getApplication(), 0, null, null, false, code -> { });
        waitUntil(() -> beaEngine.getZGBaseState() == ZGBaseHelper.ZGBaseState.InitSuccessState, 0);
        beaEngine.startVideoCommunication(room, null, String.valueOf(bea.getUid()));
        waitUntil(() -> videos.getChildCount() == 1, 0);

        // Ann reports Bea: she picks Bea, then a reason; sending without one is refused.
        living.findViewById(R.id.text_report).performClick();
        RecyclerView picker = waitFor(() -> {
            GroupMatchReportDialog dialog = find(living, GroupMatchReportDialog.class);
            return dialog == null || dialog.getView() == null ? null
                    : (RecyclerView) dialog.getView().findViewById(R.id.rv_content);
        });
        waitUntil(() -> picker.getChildCount() == 1, 0);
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
        Peer beaPeer = new Peer(bea.getUid());
        beaPeer.send(1792, session.me.getUid(), PbMediaCall.C2SMediaCallReq.newBuilder().setFromUin(bea.getUid())
                .setToUin(session.me.getUid()).setFromNickname("Bea").setCommandId("c-1").setRoomId("bea-ann")
                .setRealRoomId("party-1").setGroupCall(1).setSource("MEDIA_CALL_NORMAL").setMediaType(IMMediaCallType.VIDEO.value()).build());
        Intent ringing = waitFor(() -> shadowOf(beneath).getNextStartedActivity());
        assertEquals(PassivePartyFragment.class.getCanonicalName(), ringing.getStringExtra(ContainerActivity.FRAGMENT));
        FragmentActivity call = Robolectric.buildActivity(CommonContainerActivity.class, ringing).setup().get();
        waitUntil(() -> "Bea".contentEquals(((android.widget.TextView) call.findViewById(R.id.tv_nickname)).getText()), 0);
        call.findViewById(R.id.tv_accept).performClick();
        assertEquals("bea-ann", PbMediaCall.C2SMediaCallNotifyRsp.parseFrom(beaPeer.read(1810).getBody()).getRoomId());
        beaEngine.startVideoCommunication("party-1", null, String.valueOf(bea.getUid()));
        Intent party = waitFor(() -> shadowOf(call).getNextStartedActivity());
        assertEquals(VideoCallPartyFragment.class.getCanonicalName(), party.getStringExtra(ContainerActivity.FRAGMENT));
        FragmentActivity room2 = Robolectric.buildActivity(CommonContainerActivity.class, party).setup().get();
        waitUntil(() -> room2.findViewById(R.id.single_panel).getVisibility() == View.VISIBLE, 0);
    }

    private static Intent container(BaseViewModel.ContainerRequest request) {
        return new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, request.canonicalName)
                .putExtra(ContainerActivity.BUNDLE, request.bundle);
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

        Peer(long uid) throws IOException {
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

        /** The next frame of cmd, skipping others. */
        PbFrame.Frame read(int cmd) throws IOException {
            while (true) {
                PbFrame.Frame frame = ImServer.readFrame(in);
                if (frame.getCmd() == cmd) {
                    return frame;
                }
            }
        }
    }
}
