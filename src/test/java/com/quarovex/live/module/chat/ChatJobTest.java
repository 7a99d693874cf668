package com.quarovex.live.module.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMessage;
import com.google.protobuf.ByteString;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.MsgFreeCountResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.im.widget.message.MessageList;
import com.quarovex.live.module.member.MemberJobTest;
import com.quarovex.live.module.message.TranslateLimitDialog;
import com.quarovex.stub.im.ImServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdLimitManager;
import unnamed.ChatStateManager;
import unnamed.ConnectListener;
import unnamed.ContextHolder;
import unnamed.MessageManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Alina (VIP) opens her chat with Sofia as the conversation list opens it, taps send on an empty
 * text (nothing goes out), sends a text that reaches Sofia over the IM replacement and spends one
 * of the day's free messages, and sees Sofia's reply below it. A picture from the album reaches
 * Sofia as the URL of its upload, and a tap on Sofia's burn-after-reading picture opens it. A
 * chat with one who asked to be friends answers the request.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private static final String TOKEN = "sample-alina";
    private static final long SOFIA = 900002;
    private DiscoverSession session;
    private ImServer im;
    private Socket peer;

    @Before
    public void setUp() throws Exception {
        // The app's repository and view models are to reach this test's backend.
        MemberJobTest.forgetRepository();
        session = new DiscoverSession();
        im = ImServer.start(0);
        System.setProperty("quarovex.im.host", "127.0.0.1");
        System.setProperty("quarovex.im.port", String.valueOf(im.getPort()));
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfoEntity me = session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=900001", TOKEN, null,
                UserInfoEntity.class).getData();
        LocalDataSourceImpl.getInstance().saveUserInfo(me);
        boolean[] connected = new boolean[1];
        ChatStateManager.getInstance().connect(IMUserFactory.createIMUser(me, TOKEN), new ConnectListener() {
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
        waitUntil(() -> connected[0]);
    }

    @After
    public void tearDown() throws Exception {
        if (peer != null) {
            peer.close();
        }
        im.stop();
        session.stop();
    }

    @Test
    public void sendsATextAndAPictureThatReachThePeerAndOpensAReceivedBurnPicture() throws Exception {
        peer = new Socket("127.0.0.1", im.getPort());
        peer.setSoTimeout(200);
        DataInputStream in = new DataInputStream(peer.getInputStream());
        DataOutputStream out = new DataOutputStream(peer.getOutputStream());
        ImServer.writeFrame(out, frame(257, 0, PbHandShake.C2SHandshakeReq.newBuilder().setToken("token-sofia").build().toByteString()));
        while (ImServer.readFrame(in).getCmd() != 258) {
        }

        IMUser sofia = IMUserFactory.createIMUser(session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=" + SOFIA,
                TOKEN, null, UserInfoEntity.class).getData());
        IMChatActivity.startFromConv(VideoChatApp.get(), SOFIA, sofia, 0, "MessageFragment", false);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IMChatActivity activity = Robolectric.buildActivity(IMChatActivity.class, opened).setup().get();
        EditText input = activity.findViewById(R.id.input);
        View send = activity.findViewById(R.id.send);
        MessageList list = activity.findViewById(R.id.message_list);

        // An empty text is not sent.
        input.setText("");
        send.performClick();
        waitUntil(() -> false);
        assertEquals("[]", texts(list).toString());
        assertNull(received(in));

        input.setText("hi Sofia ");
        send.performClick();
        String[] got = new String[1];
        waitUntil(() -> (got[0] = received(in)) != null && texts(list).size() == 1);
        assertEquals("hi Sofia", got[0]);
        assertEquals("[hi Sofia]", texts(list).toString());
        // One of the day's 10 free messages is spent, and the hint says what is left.
        assertEquals(9, session.<MsgFreeCountResponse>call("GET", "api/user/app/V1/user/free/count?targetId=" + SOFIA,
                TOKEN, null, MsgFreeCountResponse.class).getData().getResult());
        assertEquals(activity.getString(R.string.chat_input_free_hint, 9), input.getHint().toString());

        ImServer.writeFrame(out, frame(1281, 900001, PbMessage.Msg.newBuilder().setFromUin(SOFIA).setToUin(900001)
                .setMsgId("s-1").setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname("Sofia")
                .setContentType(ChatType.TEXT.value())
                .setContent(PbMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8("hello Alina")).build().toByteString())
                .build().toByteString()));
        waitUntil(() -> texts(list).size() == 2);
        assertEquals("[hi Sofia, hello Alina]", texts(list).toString());

        // Translated on a tap, Sofia's text shows its translation and counts once toward the day's
        // translations; no prompt says they are used up.
        row(list, R.id.msg_item_translate_action).findViewById(R.id.msg_item_translate_action).performClick();
        waitUntil(() -> "hello Alina".contentEquals(((TextView) row(list, R.id.msg_item_translate)
                .findViewById(R.id.msg_item_translate)).getText()));
        assertEquals(1, AdLimitManager.get().getTranslateCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TranslateLimitDialog));

        // Album: the picked file is uploaded, and Sofia gets the URL that serves it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        choosePicture(activity, R.id.layout_first);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        byte[] bytes = "a picture from the album".getBytes(StandardCharsets.UTF_8);
        File picked = new File(activity.getCacheDir(), "album.png");
        Files.write(picked.toPath(), bytes);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        PbMessage.Msg[] sent = new PbMessage.Msg[1];
        waitUntil(() -> (sent[0] = received(in, ChatType.IMAGE)) != null);
        String url = PbMessage.Picture.parseFrom(sent[0].getContent()).getFid();
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());

        // Camera: the camera app gets a file of the app's pictures to write to.
        choosePicture(activity, R.id.layout_second);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.quarovex.live.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        // Sofia's burn-after-reading picture: a tap on it opens the burn screen.
        ImServer.writeFrame(out, frame(1281, 900001, PbMessage.Msg.newBuilder().setFromUin(SOFIA).setToUin(900001)
                .setMsgId("burn-1").setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname("Sofia")
                .setContentType(ChatType.IMAGE_BURN.value())
                .setContent(PbMessage.BurningPicture.newBuilder().setFid(url).setName("album.png").build().toByteString())
                .build().toByteString()));
        waitUntil(() -> row(list, R.id.msg_item_picture_burn) != null);
        row(list, R.id.msg_item_picture_burn).findViewById(R.id.im_rl_item_message).performClick();
        Intent burn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BurnImageActivity.class.getName(), burn.getComponent().getClassName());
        assertEquals("burn-1", ((IMMessage) burn.getSerializableExtra("message")).msgId);
    }

    /**
     * Bea and Cid ask Alina to be friends: her chat with each shows the agree banner. Agree makes
     * her and Bea friends both ways on the backend and hides it, and in her chat opened again her
     * texts to Bea go out as a friend's, not counted; Deny hides Cid's. Dan, whom she only asked,
     * is still a stranger: her text to him counts against the stranger limit.
     */
    @Test
    public void theChatAnswersTheFriendRequestOfThePeer() throws Exception {
        UserInfoEntity bea = session.register("Bea");
        IMChatActivity chat = chatAskedBy(bea);
        DiscoverSession.tap(chat.findViewById(R.id.btn_agree));
        waitUntil(() -> relation(TOKEN, bea.getUid()) == 1);
        assertEquals("1 1", relation(TOKEN, bea.getUid()) + " " + relation(bea.getAccessToken(), 900001));
        assertNull(chat.findViewById(R.id.layout_agree));
        assertEquals("FRIEND 0", sendText(open(IMUserFactory.createIMUser(bea))));

        IMChatActivity denied = chatAskedBy(session.register("Cid"));
        DiscoverSession.tap(denied.findViewById(R.id.btn_deny));
        waitUntil(() -> denied.findViewById(R.id.layout_agree) == null);
        assertNull(denied.findViewById(R.id.layout_agree));

        UserInfoEntity dan = session.register("Dan");
        session.call("POST", "api/friend/app/V1/friend", TOKEN,
                RequestBody.create("{\"friendUid\":" + dan.getUid() + "}", MediaType.get("application/json")), Object.class);
        assertEquals("STRANGER 1", sendText(open(IMUserFactory.createIMUser(dan))));
    }

    /** The user asks Alina to be friends, and her chat with them opens as the agree banner shows. */
    private IMChatActivity chatAskedBy(UserInfoEntity user) throws Exception {
        session.call("POST", "api/friend/app/V1/friend", user.getAccessToken(),
                RequestBody.create("{\"friendUid\":900001}", MediaType.get("application/json")), Object.class);
        IMChatActivity activity = open(IMUserFactory.createIMUser(user));
        waitUntil(() -> activity.findViewById(R.id.layout_agree) != null && activity.findViewById(R.id.layout_agree).isShown());
        return activity;
    }

    /** Alina's chat with the user, opened as the conversation list opens it. */
    private static IMChatActivity open(IMUser user) throws InterruptedException {
        IMChatActivity.startFromConv(VideoChatApp.get(), user.getUid(), user, 0, "MessageFragment", false);
        IMChatActivity activity = Robolectric.buildActivity(IMChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> false);
        return activity;
    }

    /** Sends a text in the chat: the relation the sent message carries, and the chat's count of stranger messages. */
    private static String sendText(IMChatActivity chat) throws InterruptedException {
        long uid = new ViewModelProvider(chat).get(IMChatViewModel.class).chatUser.getUid();
        ((EditText) chat.findViewById(R.id.input)).setText("hello");
        chat.findViewById(R.id.send).performClick();
        IMMessage[] sent = new IMMessage[1];
        waitUntil(() -> (sent[0] = last(MessageManager.getInstance().loadChatList(uid, 0L))) != null && sent[0].msgType == ChatType.TEXT);
        return sent[0].relationType + " "
                + new ViewModelProvider(chat).get(IMChatViewModel.class).strangerMessage.getCount();
    }

    private static IMMessage last(List<IMMessage> messages) {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The friend type that the backend reports to the holder of the token for the user. */
    private int relation(String token, long uid) {
        try {
            return session.<FriendRelationResponse>call("GET", "api/friend/app/V1/friend/" + uid, token, null,
                    FriendRelationResponse.class).getData().getType();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the picture source sheet and puts a finger on its row. */
    private static void choosePicture(IMChatActivity activity, int row) throws InterruptedException {
        activity.findViewById(R.id.photo).performClick();
        waitUntil(() -> false);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectPictureDialog) {
                DiscoverSession.tap(f.requireView().findViewById(row));
            }
        }
    }

    /** The message rows, top to bottom, laid out at phone size. */
    private static List<View> rows(MessageList list) {
        RecyclerView recycler = list.getRecyclerView();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    /** The first row that holds the view id, or null. */
    private static View row(MessageList list, int id) {
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                return row;
            }
        }
        return null;
    }

    /** The texts of the message rows, top to bottom. */
    private static List<String> texts(MessageList list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(R.id.msg_item_text);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The next text message the peer receives, or null if none comes within its timeout. */
    private static String received(DataInputStream in) {
        PbMessage.Msg msg = received(in, ChatType.TEXT);
        try {
            return msg == null ? null : PbMessage.Text.parseFrom(msg.getContent()).getContent().toStringUtf8();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next message of the type that the peer receives, or null if none comes within its timeout. */
    private static PbMessage.Msg received(DataInputStream in, ChatType type) {
        try {
            while (true) {
                PbFrame.Frame frame = ImServer.readFrame(in);
                PbMessage.Msg msg = frame.getCmd() == 1281 ? PbMessage.Msg.parseFrom(frame.getBody()) : null;
                if (msg != null && msg.getContentType() == type.value()) {
                    return msg;
                }
            }
        } catch (SocketTimeoutException e) {
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static PbFrame.Frame frame(int cmd, long target, ByteString body) {
        return PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(SOFIA).setTargetId(cmd == 257 ? SOFIA : target)
                .setBody(body).build();
    }

    /** Runs the main looper until done holds (about 2 s at most), while the servers answer. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
