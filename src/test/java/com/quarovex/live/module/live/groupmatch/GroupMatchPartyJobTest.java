package com.quarovex.live.module.live.groupmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.google.protobuf.MessageLite;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.RandomMatchChildEntity;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.stub.im.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import unnamed.ChatConstants;
import unnamed.ChatStateManager;
import unnamed.ConnectListener;
import unnamed.ContextHolder;
import unnamed.LiveMessageSender;
import unnamed.MediaCallHandler;
import unnamed.MediaCallHandlerAdapter;

/**
 * Ann enters a group match and is paired with Bea by the backend replacement; in the party room
 * Bea's group call is answered, Cid is invited into the same room, and a message and a gift
 * reach them over the IM replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMatchPartyJobTest {
    private DiscoverSession session;
    private ImServer im;
    private final List<Socket> sockets = new ArrayList<>();
    private MediaCallHandler callHandler;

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
    }

    @After
    public void tearDown() throws IOException {
        ChatStateManager.getInstance().removeMediaCallHandler(callHandler);
        for (Socket socket : sockets) {
            socket.close();
        }
        im.stop();
        session.stop();
    }

    @Test
    public void matchedUsersMeetInThePartyRoom() throws Exception {
        UserInfoEntity bea = session.register("Bea");
        UserInfoEntity cid = session.register("Cid");
        GroupMatchViewModel match = AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
                .create(GroupMatchViewModel.class);
        match.onCreate();
        List<RandomMatchEntity> results = new ArrayList<>();
        List<LoadStatus> statuses = new ArrayList<>();
        match.matchResult.observeForever(results::add);
        match.loadStatus.observeForever(statuses::add);

        // Alone in the queue: no match is shown, the view model asks again later.
        match.startMatch(0);
        waitUntil(() -> statuses.contains(LoadStatus.RUNNING) && match.loadStatus.getValue() == LoadStatus.IDLE, 0);
        assertTrue(results.isEmpty());
        session.call("GET", "api/match/app/V3/random/match?matchType=1&acceleration=0", bea.getAccessToken(), null,
                RandomMatchEntity.class);
        waitUntil(() -> !results.isEmpty(), match.postponingDelay);
        List<RandomMatchChildEntity> users = results.get(0).getUserList();
        assertEquals(2, users.size());
        assertEquals(session.me.getUid(), users.get(0).getUid());
        assertEquals(bea.getUid(), users.get(1).getUid());
        String room = users.get(0).getRoomId();
        assertEquals(room, users.get(1).getRoomId());

        connectApp(session.me);
        List<IMMediaCallConnectInfo> comingIn = new ArrayList<>();
        callHandler = new MediaCallHandlerAdapter() {
            @Override
            public void onComingIn(IMMediaCallConnectInfo info) {
                comingIn.add(info);
            }
        };
        ChatStateManager.getInstance().addMediaCallHandler(callHandler);
        Peer beaPeer = new Peer(bea.getUid());
        Peer cidPeer = new Peer(cid.getUid());

        // Bea calls Ann into the party; Ann answers.
        beaPeer.send(1792, session.me.getUid(), PbMediaCall.C2SMediaCallReq.newBuilder().setFromUin(bea.getUid())
                .setToUin(session.me.getUid()).setCommandId("c-1").setRoomId("bea-ann").setRealRoomId(room)
                .setGroupCall(1).setMediaType(IMMediaCallType.VIDEO.value()).build());
        waitUntil(() -> !comingIn.isEmpty(), 0);
        IMMediaCallConnectInfo call = comingIn.get(0);
        assertTrue(call.isGroupCall());
        assertEquals(room, call.realRoomId);
        LiveMessageSender.getInstance().acceptMediaCall(bea.getUid(), imUser(bea), IMMediaCallType.VIDEO, call.roomId, "");
        assertEquals("bea-ann", PbMediaCall.C2SMediaCallNotifyRsp.parseFrom(beaPeer.read(1810).getBody()).getRoomId());

        // Ann invites Cid into the same party room, in a room of their own.
        LiveMessageSender.getInstance().startPartyMediaCall(cid.getUid(), imUser(cid), room, IMMediaCallType.VIDEO);
        PbMediaCall.C2SMediaCallReq invite = PbMediaCall.C2SMediaCallReq.parseFrom(cidPeer.read(1792).getBody());
        assertEquals(session.me.getUid(), invite.getFromUin());
        assertEquals(1, invite.getGroupCall());
        assertEquals(room, invite.getRealRoomId());
        assertTrue(!room.equals(invite.getRoomId()) && !invite.getRoomId().isEmpty());

        // A message to Bea and a gift to Cid reach them.
        LiveMessageSender.getInstance().sendLiveTextMsg(bea.getUid(), imUser(bea), 1, "hi all", room);
        PbMessage.Msg text = PbMessage.Msg.parseFrom(beaPeer.read(1281).getBody());
        assertEquals(session.me.getUid(), text.getFromUin());
        assertEquals("hi all", PbMessage.Text.parseFrom(text.getContent()).getContent().toStringUtf8());
        LiveMessageSender.getInstance().sendLiveGift(cid.getUid(), imUser(cid),
                new IMGiftBean("", 7, "", "Rose", 0, 10, 0, false), GiftScene.MEDIA_CALL);
        PbMessage.Msg gift = PbMessage.Msg.parseFrom(cidPeer.read(1281).getBody());
        assertEquals(ChatType.GIFT.value(), gift.getContentType());
    }

    private static void forget(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static IMUser imUser(UserInfoEntity user) {
        IMUser im = new IMUser();
        im.setUid(user.getUid());
        im.setNickname(user.getName());
        return im;
    }

    private void connectApp(UserInfoEntity user) throws InterruptedException {
        IMUser me = imUser(user);
        me.setAvatar("");
        me.setCountry("BR");
        me.setCountryIcon("");
        me.setLanguage("pt");
        me.setToken(user.getAccessToken());
        boolean[] connected = new boolean[1];
        ChatStateManager.getInstance().connect(me, new ConnectListener() {
            @Override
            public void onConnectFailed(String reason) {
            }

            @Override
            public void onConnected() {
                connected[0] = true;
            }

            @Override
            public void onConnecting() {
            }
        }, null);
        waitUntil(() -> connected[0], 0);
    }

    /** Runs the main looper (and its clock by extra ms) until done holds. */
    private static void waitUntil(BooleanSupplier done, long extra) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(extra));
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Another user of the IM replacement, on a bare socket. */
    private final class Peer {
        private final long uid;
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;

        Peer(long uid) throws IOException {
            this.uid = uid;
            socket = new Socket("127.0.0.1", im.getPort());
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
