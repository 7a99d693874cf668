/*
 * Drives the messages tab end to end against a local IM server and the DiscoverSession backend.
 * Setup fetches user 900001, saves it as the signed-in user, and connects ChatStateManager to the
 * local server. Other users take part over raw sockets: each one does a handshake and then writes
 * text frames. The list is read back through rows and row, which lay the RecyclerView out at a
 * fixed size and turn each conversation row into a string. waitUntil pumps the main looper while
 * the servers answer.
 */
package com.quarovex.live.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMessage;
import com.google.protobuf.ByteString;
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.im.widget.conversion.ConversationList;
import com.quarovex.live.module.member.MemberJobTest;
import com.quarovex.stub.im.ImServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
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
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ChatStateManager;
import unnamed.ConnectListener;
import unnamed.ContextHolder;
import unnamed.ConversationManager;

/**
 * Alina's messages tab: Sofia and Camila write to her over the IM replacement; the newest
 * conversation comes first with its last message and unread count, a tap opens the chat, and a
 * conversation selected in edit mode is deleted only once the delete is confirmed; a friend request
 * is answered with Add friend on its row, and the chat it opens shows the one who asked.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {
    /**
     * The same token fetches user 900001, signs in to the IM server, and makes Alina's backend
     * calls.
     */
    private static final String TOKEN = "sample-alina";
    private DiscoverSession session;
    private ImServer im;
    /**
     * Every peer socket is kept here so that teardown can close it.
     */
    private final List<Socket> sockets = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MemberJobTest.forgetRepository();
        session = new DiscoverSession();
        // Started on port 0, with the actual port read back through getPort.
        im = ImServer.start(0);
        // These properties are set before ChatStateManager connects, so the connection below can
        // reach the local server.
        System.setProperty("quarovex.im.host", "127.0.0.1");
        System.setProperty("quarovex.im.port", String.valueOf(im.getPort()));
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfoEntity me = session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=900001", TOKEN, null,
                UserInfoEntity.class).getData();
        // Saved locally, so the fragment and the IM user both see 900001 as the signed-in user.
        LocalDataSourceImpl.getInstance().saveUserInfo(me);
        // A one-element array lets the anonymous listener set the flag from inside its method.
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
        // waitUntil does not fail on timeout, so a connection that never comes only shows up in
        // later asserts.
        waitUntil(() -> connected[0]);
    }

    @After
    public void tearDown() throws Exception {
        // The peers are closed first, then the IM server, then the backend session.
        for (Socket socket : sockets) {
            socket.close();
        }
        im.stop();
        session.stop();
    }

    @Test
    public void listsNewestFirstOpensTheChatAndDeletesOnConfirm() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be found on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.create("MainActivity")).commitNow();
        ConversationList list = activity.findViewById(R.id.conversation_list);
        DataOutputStream sofia = peer(900002);
        DataOutputStream camila = peer(900003);

        // Sofia's message must be listed before Camila writes, so that Camila's timestamp is the
        // later one.
        text(sofia, 900002, "Sofia", "s-1", "hi Alina");
        // The test's clock moves only while the looper idles: Camila writes later.
        waitUntil(() -> rows(list).size() == 1);
        text(camila, 900003, "Camila", "c-1", "hello");
        waitUntil(() -> rows(list).size() == 2);
        // Camila's later timestamp puts her first, and each row has one unread message.
        assertEquals("[Camila|hello|1, Sofia|hi Alina|1]", rows(list).toString());
        text(sofia, 900002, "Sofia", "s-2", "still there?");
        // Sofia's second message moves her back to the top, with two unread.
        waitUntil(() -> rows(list).get(0).startsWith("Sofia|still"));
        assertEquals("[Sofia|still there?|2, Camila|hello|1]", rows(list).toString());

        row(list, 0).performClick();
        // A condition that never holds runs the full 50 rounds, a fixed pause that lets the tap's
        // work finish before the started activity is read.
        waitUntil(() -> false);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(900002, ((IMUser) opened.getSerializableExtra("targetUser")).getUid());

        // Edit mode: Camila's row selected; cancelling the delete keeps it, confirming removes it.
        row(list, 1).performLongClick();
        // A long click puts the list in edit mode, and the plain click after it selects the row.
        waitUntil(() -> list.isEditMode());
        row(list, 1).performClick();
        // Clicking follow_icon brings up the delete dialog.
        activity.findViewById(R.id.follow_icon).performClick();
        waitUntil(() -> dialogView(activity, R.id.message_delete_cancel) != null);
        dialogView(activity, R.id.message_delete_cancel).performClick();
        waitUntil(() -> dialogView(activity, R.id.message_delete_cancel) == null);
        assertEquals(2, rows(list).size());
        activity.findViewById(R.id.follow_icon).performClick();
        waitUntil(() -> dialogView(activity, R.id.message_delete_confirm) != null);
        dialogView(activity, R.id.message_delete_confirm).performClick();
        // The check covers both the list and ConversationManager's store, so the conversation is
        // gone from both.
        waitUntil(() -> rows(list).size() == 1 && ConversationManager.getInstance().queryConversationByConId(900003) == null);
        assertEquals("[Sofia|still there?|2]", rows(list).toString());
        assertNull(ConversationManager.getInstance().queryConversationByConId(900003));
    }

    /**
     * Bea asks Alina to be friends through the backend: her row offers Add friend and opens, as
     * often as tapped, the chat whose banner shows her age, gender, sign and country; Add friend
     * makes them friends on the backend and on the row.
     */
    @Test
    public void addFriendAnswersARequest() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.create("MainActivity")).commitNow();
        ConversationList list = activity.findViewById(R.id.conversation_list);
        // A new user is registered for each run, so this request is not mixed up with another
        // test's data.
        UserInfoEntity bea = session.register("Bea");
        // Bea's token sends a friend request to uid 900001, which is Alina.
        session.call("POST", "api/friend/app/V1/friend", bea.getAccessToken(),
                RequestBody.create("{\"friendUid\":900001}", MediaType.get("application/json")), Object.class);
        // The newest row first; the conversations of the other test may be below it.
        waitUntil(() -> rows(list).toString().startsWith("[Bea|"));
        TextView add = row(list, 0).findViewById(R.id.conversation_add_friend);
        // The row's string and the button's text are compared in one line, so a failure shows
        // both.
        assertEquals("Bea|Hi Alina, let's be friends!|1 Add friend", rows(list).get(0) + " " + add.getText());

        // The row opens the chat, whose banner shows Bea's line; left with back and opened
        // again, the chat shows again.
        String line = Period.between(LocalDate.of(2000, 1, 2), LocalDate.now()).getYears() + " "
                + R.drawable.chat_gender_girl + " " + activity.getString(R.string.constellation_capricorn) + " United States";
        // Two rounds check that the chat opens again after it was left with back.
        for (int i = 0; i < 2; i++) {
            row(list, 0).performClick();
            waitUntil(() -> false);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // The chat starts from what Bea's request told of her, before the backend answers.
            IMUser user = (IMUser) opened.getSerializableExtra("targetUser");
            // getAge holds the birth instant in epoch milliseconds, which is turned into a local
            // date in the system zone before it is compared.
            assertEquals("2000-01-02 1 US", Instant.ofEpochMilli(user.getAge()).atZone(ZoneId.systemDefault()).toLocalDate()
                    + " " + user.getGender() + " " + user.getCountry());
            ActivityController<IMChatActivity> chat = Robolectric.buildActivity(IMChatActivity.class, opened).setup();
            waitUntil(() -> chat.get().findViewById(R.id.layout_agree) != null && chat.get().findViewById(R.id.layout_agree).isShown());
            // The root view is used because the age, gender, sign and country views lie outside
            // layout_agree's own subtree.
            View banner = chat.get().findViewById(R.id.layout_agree).getRootView();
            assertEquals(line, ((TextView) banner.findViewById(R.id.tv_age)).getText() + " "
                    + shadowOf(((ImageView) banner.findViewById(R.id.iv_gender)).getDrawable()).getCreatedFromResId() + " "
                    + ((TextView) banner.findViewById(R.id.tv_constellation)).getText() + " "
                    + ((TextView) banner.findViewById(R.id.tv_country)).getText());
            // The whole lifecycle is closed, so the next round builds a new chat from a new
            // intent.
            chat.get().getOnBackPressedDispatcher().onBackPressed();
            chat.pause().stop().destroy();
        }

        // The button is looked up again because row lays the list out anew, and the old view may
        // have been rebound.
        add = row(list, 0).findViewById(R.id.conversation_add_friend);
        add.performClick();
        waitUntil(() -> rows(list).get(0).startsWith("Bea|You are"));
        // The backend is asked with Alina's token, and the relation type must be 1.
        assertEquals(1, session.<FriendRelationResponse>call("GET", "api/friend/app/V1/friend/" + bea.getUid(), TOKEN, null,
                FriendRelationResponse.class).getData().getType());
        assertEquals("Bea|You are friends now. Start chatting!|1", rows(list).get(0));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.conversation_add_friend).getVisibility());
    }

    /** Each conversation row as name|last message|unread count. */
    private static List<String> rows(ConversationList list) {
        // The RecyclerView is taken to be the first child of ConversationList.
        RecyclerView recycler = (RecyclerView) list.getChildAt(0);
        // A fixed 1080 by 2000 measure and layout binds children without a window. Only rows laid
        // out inside those 2000 px are listed.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView name = row.findViewById(R.id.conversation_name);
            // Header rows have no conversation_name, so they are skipped.
            if (name != null) {
                TextView unread = row.findViewById(R.id.conversation_unread);
                // A hidden unread badge is reported as 0.
                rows.add(name.getText() + "|" + ((TextView) row.findViewById(R.id.conversation_content)).getText()
                        + "|" + (unread.getVisibility() == View.VISIBLE ? unread.getText() : "0"));
            }
        }
        return rows;
    }

    /** The index-th conversation row (header rows skipped). */
    private static View row(ConversationList list, int index) {
        // Called for its layout step, so the children are bound before they are searched.
        rows(list);
        RecyclerView recycler = (RecyclerView) list.getChildAt(0);
        for (int i = 0, n = 0; i < recycler.getChildCount(); i++) {
            // n counts conversation rows only and is compared before it is incremented. For index
            // 1, the first row compares 0 and makes n 1, and the second row matches.
            if (recycler.getChildAt(i).findViewById(R.id.conversation_name) != null && n++ == index) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + index);
    }

    private static View dialogView(FragmentActivity activity, int id) {
        // Only child fragments of the top-level fragments are searched, which is where the delete
        // dialog is found. The method returns null once the dialog is gone.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && child.getView() != null && child.getView().findViewById(id) != null) {
                    return child.getView().findViewById(id);
                }
            }
        }
        return null;
    }

    /** Another user on a bare socket, signed in to the IM replacement. */
    private DataOutputStream peer(long uid) throws IOException {
        Socket socket = new Socket("127.0.0.1", im.getPort());
        sockets.add(socket);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        // The handshake frame uses the peer's uid as both sender and target, with token "t".
        ImServer.writeFrame(out, frame(257, uid, uid, PbHandShake.C2SHandshakeReq.newBuilder().setToken("t").build().toByteString()));
        PbFrame.Frame frame;
        // Every frame before the one with cmd 258 is thrown away.
        do {
            frame = ImServer.readFrame(in);
        } while (frame.getCmd() != 258);
        // Only the output stream is returned; nothing reads the input after the handshake.
        return out;
    }

    private static void text(DataOutputStream out, long uid, String name, String msgId, String text) throws IOException {
        // The text is UTF-8 bytes inside a Text message, addressed to 900001 and stamped with the
        // current time.
        ImServer.writeFrame(out, frame(1281, uid, 900001, PbMessage.Msg.newBuilder().setFromUin(uid).setToUin(900001)
                .setMsgId(msgId).setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname(name)
                .setContentType(ChatType.TEXT.value())
                .setContent(PbMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8(text)).build().toByteString())
                .build().toByteString()));
    }

    private static PbFrame.Frame frame(int cmd, long from, long target, ByteString body) {
        return PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(from).setTargetId(target).setBody(body).build();
    }

    /** Runs the main looper until done holds (about 2 s at most), while the servers answer. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds, each moving the looper clock on by 20 ms.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives the server threads and sockets time to answer, which idling the
            // looper alone does not.
            Thread.sleep(20);
        }
        // One last idle runs the work posted by the final answer, even when the condition already
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
