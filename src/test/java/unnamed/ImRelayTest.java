/*
 * Runs an in-process ImServer on a free port and points ChatConstants at it through system
 * properties. It checks two flows end to end: text and video messages with their delivery and read
 * reports, and call requests with online status pushes and a busy refusal. The app side connects
 * through ChatStateManager and registers handlers whose callbacks fill lists, while the peer side
 * writes and reads protobuf frames directly. Callbacks may arrive later, so every check goes
 * through waitFor, which idles the main looper and polls. Handlers are kept in fields so tearDown
 * can remove them from the shared singleton before the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgVideoEntity;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.quarovex.live.manager.UserOnlineStatusManager;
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
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's user joins the IM server replacement through ChatStateManager, as IMViewModel does;
 * a second user talks to the server over a bare socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ImRelayTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets its own server and port.
     */
    private ImServer server;
    /**
     * The one bare socket per test; Peer reads its streams from this field, so it must be assigned
     * before a Peer is built, as connectPeer does.
     */
    private Socket peerSocket;
    private MessageHandler messageHandler;
    private MediaCallHandler mediaCallHandler;
    private OnlineStatusListener statusHandler;

    @Before
    public void setUp() throws IOException {
        server = ImServer.start(0);
        System.setProperty(ChatConstants.HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ChatConstants.PORT_PROPERTY, String.valueOf(server.getPort()));
        // Hands the Robolectric application to the context holder before any test connects.
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws IOException {
        ChatStateManager.getInstance().removeMessageHandler(messageHandler);
        ChatStateManager.getInstance().removeMediaCallHandler(mediaCallHandler);
        ChatStateManager.getInstance().removeOnlineStatusHandler(statusHandler);
        // Drops the status subscription registered with this test as its scene.
        UserOnlineStatusManager.get().unSubscribeByScene(this);
        if (peerSocket != null) {
            peerSocket.close();
        }
        server.stop();
    }

    @Test
    public void textMessagesGoBothWaysAndAreKept() throws Exception {
        List<IMMessage> received = new ArrayList<>();
        List<ChatStatus> statuses = new ArrayList<>();
        messageHandler = new MessageHandler() {
            @Override
            public void onMessagesReceived(List<IMMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public void onMessageStatusChanged(String msgId, ChatStatus status, boolean recharge) {
                statuses.add(status);
            }
        };
        // The app joins as 1001 before its message handler is added, and the peer joins as 1002
        // afterwards.
        connectApp(1001);
        ChatStateManager.getInstance().addMessageHandler(messageHandler);
        Peer peer = connectPeer(1002);
        IMUser peerUser = new IMUser();
        peerUser.setUid(1002);

        IMMessage hello = MessageBuilder.newBuilder(1002).buildText("hello Bea").build();
        LiveMessageSender.getInstance().sendMessage(hello, peerUser);
        // The peer's frame body parses as a chat Msg, whose content is itself a serialised Text
        // carrying the words as UTF-8 bytes.
        PbMessage.Msg got = PbMessage.Msg.parseFrom(peer.read(1281).getBody());
        assertEquals(1001, got.getFromUin());
        assertEquals("hello Bea", PbMessage.Text.parseFrom(got.getContent()).getContent().toStringUtf8());
        // The server's acknowledgement says the peer got it.
        waitFor(() -> statuses.contains(ChatStatus.RECV_UNREADED));

        // The reply nests a serialised Text inside Msg with content type TEXT; its id b-1 is what
        // the later read report must name.
        peer.send(1281, 1001, PbMessage.Msg.newBuilder().setFromUin(1002).setToUin(1001).setMsgId("b-1")
                .setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname("Bea")
                .setContentType(ChatType.TEXT.value())
                .setContent(PbMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8("hi Ann")).build().toByteString())
                .build());
        // The peer's own acknowledgement: delivered.
        assertEquals(ChatStatus.RECV_UNREADED.value(),
                PbMessage.C2SMsgStatusReport.parseFrom(peer.read(1287).getBody()).getStatusList(0).getStatus());
        // Waits until the reply reaches the app's handler, then takes the last message received.
        waitFor(() -> received.stream().anyMatch(m -> "b-1".equals(m.msgId)));
        IMMessage reply = received.get(received.size() - 1);
        assertEquals(ChatDirection.RECV, reply.direction);
        assertEquals("hi Ann", reply.content);

        // The store holds both messages with the sent one first, and the sent one already carries
        // the delivered status from the server's acknowledgement.
        List<IMMessage> chat = MessageManager.getInstance().loadChatList(1002, 0);
        assertEquals(2, chat.size());
        assertEquals("hello Bea", chat.get(0).content);
        assertEquals(ChatStatus.RECV_UNREADED, chat.get(0).status);
        // The conversation is keyed by the peer's uid; only the one received message counts as
        // unread, and the last content and nickname come from the reply.
        Conversation conversation = ConversationManager.getInstance().queryConversationByConId(1002);
        assertEquals(1, conversation.getUnreadCount());
        assertEquals("hi Ann", conversation.getLastContent());
        assertEquals("Bea", conversation.getNickname());

        // Reading the reply tells its sender.
        MessageManager.getInstance().updateStatus("b-1", -1, ChatStatus.RECV_READED);
        // Marking b-1 as read makes the app send a status report that the peer receives with that
        // id and the read status.
        PbMessage.SingleMsgStatus read = PbMessage.C2SMsgStatusReport.parseFrom(peer.read(1287).getBody()).getStatusList(0);
        assertEquals("b-1", read.getMsgId());
        assertEquals(ChatStatus.RECV_READED.value(), read.getStatus());

        // A video keeps its file, cover and length when read back from the store.
        peer.send(1281, 1001, PbMessage.Msg.newBuilder().setFromUin(1002).setToUin(1001).setMsgId("b-2")
                .setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname("Bea")
                .setContentType(ChatType.VIDEO.value())
                .setContent(PbMessage.Video.newBuilder().setFid("v.mp4").setThumbFid("v.png").setDuration(7).build().toByteString())
                .build());
        // Waits for the video to arrive, then reloads the chat so the fields below come from the
        // store rather than the received object.
        waitFor(() -> received.stream().anyMatch(m -> "b-2".equals(m.msgId)));
        chat = MessageManager.getInstance().loadChatList(1002, 0);
        // The last stored message carries the video fields as a MsgVideoEntity in extensionData:
        // file id, cover id and duration.
        MsgVideoEntity video = (MsgVideoEntity) chat.get(chat.size() - 1).extensionData;
        assertEquals("v.mp4", video.fId);
        assertEquals("v.png", video.thumb_fid);
        assertEquals(7, video.duration);
    }

    @Test
    public void callRequestsReachTheCalleeAndBusyCalleesRefuse() throws Exception {
        List<IMMediaCallConnectInfo> comingIn = new ArrayList<>();
        List<IMMediaCallErrorInfo> errors = new ArrayList<>();
        List<ArrayList<SubOnlineStatusInfo>> statusPushes = new ArrayList<>();
        connectApp(2001);
        // Each status push arrives as a list, and the waits below look only at its first entry.
        statusHandler = statusPushes::add;
        ChatStateManager.getInstance().addOnlineStatusHandler(statusHandler);
        mediaCallHandler = new MediaCallHandlerAdapter() {
            @Override
            public void onComingIn(IMMediaCallConnectInfo info) {
                comingIn.add(info);
            }

            @Override
            public void onError(IMMediaCallErrorInfo info) {
                errors.add(info);
            }
        };
        ChatStateManager.getInstance().addMediaCallHandler(mediaCallHandler);
        Peer peer = connectPeer(2002);
        // Subscribing to 2002 triggers a push of type 1 for that user, which the next line waits
        // for.
        UserOnlineStatusManager.get().subscribe(2002, this);
        waitFor(() -> statusPushes.stream().anyMatch(l -> l.get(0).getUid() == 2002 && l.get(0).getType() == 1));

        // The peer calls the app with room-7; the incoming-call info must carry the caller, room
        // and media type from this request.
        peer.send(1792, 2001, PbMediaCall.C2SMediaCallReq.newBuilder().setFromUin(2002).setToUin(2001)
                .setCommandId("c-1").setFromNickname("Bea").setMediaType(IMMediaCallType.VIDEO.value())
                .setRoomId("room-7").build());
        waitFor(() -> !comingIn.isEmpty());
        assertEquals(2002, comingIn.get(0).fromUin);
        assertEquals("room-7", comingIn.get(0).roomId);
        assertEquals(IMMediaCallType.VIDEO, comingIn.get(0).mediaType);
        // The caller hears that the call went through and that the callee's phone rings.
        peer.read(1793);
        assertEquals("room-7", PbMediaCall.C2SMediaCallNtyAck.parseFrom(peer.read(1795).getBody()).getRoomId());
        // While the call lasts, the peer's pushed status changes to type 2.
        waitFor(() -> statusPushes.stream().anyMatch(l -> l.get(0).getUid() == 2002 && l.get(0).getType() == 2));

        // Calling the peer while its call lasts finds it busy.
        IMUser other = new IMUser();
        other.setUid(2002);
        // The app calls 2002 while that user is still in the room-7 call, and the server's refusal
        // arrives through onError as OTHER_BUSY.
        LiveMessageSender.getInstance().startMediaCall(2002, other, "room-8", IMMediaCallType.VIDEO, "MEDIA_CALL_CHAT", null);
        waitFor(() -> !errors.isEmpty());
        assertEquals(IMMediaCallError.OTHER_BUSY, errors.get(0).error);
    }

    /**
     * Logs the app user in with the token form "token-" plus uid, the same form connectPeer uses.
     * It blocks until onConnected sets the flag, using a one-element array because the anonymous
     * class can only capture effectively final locals. A failed connection is ignored here and
     * shows up as a waitFor timeout.
     */
    private void connectApp(long uid) {
        IMUser me = new IMUser();
        me.setUid(uid);
        me.setNickname("Ann");
        me.setAvatar("");
        me.setCountry("BR");
        me.setCountryIcon("");
        me.setLanguage("pt");
        me.setToken("token-" + uid);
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
        waitFor(() -> connected[0]);
    }

    /**
     * Opens the peer socket and sends the handshake with the matching token. It returns only once
     * the handshake reply frame arrives, so later reads see frames sent after a completed
     * handshake. A second call would overwrite peerSocket, and only the last socket is closed in
     * tearDown.
     */
    private Peer connectPeer(long uid) throws IOException {
        peerSocket = new Socket("127.0.0.1", server.getPort());
        Peer peer = new Peer(uid);
        peer.send(257, uid, PbHandShake.C2SHandshakeReq.newBuilder().setToken("token-" + uid).build());
        peer.read(258);
        return peer;
    }

    /**
     * Checks the condition before the deadline, so a condition already true returns at once.
     * Otherwise, for up to 5 s, it idles the main looper so posted callbacks run, then sleeps 10
     * ms so background threads can progress. An interruption becomes an assertion failure.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The second user, speaking frames on a bare socket. */
    private final class Peer {
        private final long uid;
        private final DataInputStream in;
        private final DataOutputStream out;

        Peer(long uid) throws IOException {
            this.uid = uid;
            in = new DataInputStream(new BufferedInputStream(peerSocket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(peerSocket.getOutputStream()));
        }

        /**
         * Wraps the serialised body in a version 3 frame stamped with this peer's uid as sender
         * and the given target.
         */
        void send(int cmd, long target, MessageLite body) throws IOException {
            ImServer.writeFrame(out, PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(uid)
                    .setTargetId(target).setBody(body.toByteString()).build());
        }

        /** The next frame of cmd, skipping others (status pushes and the like). */
        PbFrame.Frame read(int cmd) throws IOException {
            // The 5 s socket timeout makes a missing frame fail with a timeout instead of hanging
            // the test.
            peerSocket.setSoTimeout(5000);
            // Frames with other commands are read and discarded, so a later read cannot find them.
            while (true) {
                PbFrame.Frame frame = ImServer.readFrame(in);
                if (frame.getCmd() == cmd) {
                    return frame;
                }
            }
        }
    }
}
