/*
 * Drives the messages tab end to end under Robolectric against a local IM server and backend. The
 * app connects as user 1001, two more users send text frames over raw sockets, and the test reads
 * the conversation list's rows to check their order, last message and unread count. Row clicks go
 * through MessageViewModel, whose click and removal LiveData the test observes, and the removal
 * observer deletes the row from the list itself. Every wait pumps the main looper, so work posted
 * to it runs while the test thread polls; servers start in setUp and, with the peer sockets, are
 * closed in tearDown.
 */
package com.quarovex.live.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMessage;
import com.common.architecture.base.BaseApplication;
import com.google.protobuf.ByteString;
import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.im.widget.conversion.ConversationList;
import com.quarovex.stub.im.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.ChatStateManager;
import unnamed.ConnectListener;
import unnamed.ContextHolder;
import unnamed.ConversationItem;
import unnamed.ConversationManager;
import unnamed.IMUserManager;
import unnamed.ItemClickListener2;

/**
 * The messages tab as MessageFragment joins it: the conversation list fed by the IM layer, whose
 * rows open through MessageViewModel. Two peers talk to the IM replacement over bare sockets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessagesTabTest {
    /**
     * Local IM server; peers and the app reach it on the port it reports, since it is started on
     * port 0.
     */
    private ImServer im;
    /**
     * HTTP backend whose url() becomes the API base URL property.
     */
    private BackendServer backend;
    /**
     * Every peer socket, kept so tearDown can close them.
     */
    private final List<Socket> sockets = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Both servers start on port 0 and the port in use is read back afterwards, so no fixed
        // port is needed.
        im = ImServer.start(0);
        backend = BackendServer.start(0);
        System.setProperty("quarovex.im.host", "127.0.0.1");
        System.setProperty("quarovex.im.port", String.valueOf(im.getPort()));
        System.setProperty("quarovex.api.baseUrl", backend.url());
        // The singletons are destroyed after the properties are set, so later getInstance calls
        // build new instances rather than reusing ones from an earlier test.
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws IOException {
        // Sockets close first, so the peers are gone before the server they talk to stops.
        for (Socket socket : sockets) {
            socket.close();
        }
        im.stop();
        backend.stop();
    }

    @Test
    public void peersMessagesListNewestFirstOpenTheirChatAndDelete() throws Exception {
        // The app must be connected as 1001 before the peers send, because every peer message
        // targets 1001.
        connectApp(1001);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationList list = new ConversationList(activity);
        // The fixed 2000-pixel height matches the height rows() measures the RecyclerView with.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000));
        list.startLoad(false);
        Application app = RuntimeEnvironment.getApplication();
        MessageViewModel vm = new MessageViewModel(app,
                DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance()));
        List<MessageViewModel.ConversationClick> opened = new ArrayList<>();
        List<Long> removed = new ArrayList<>();
        vm.conversationClickLiveData.observeForever(opened::add);
        // The observer records the uid and also deletes the row, so the later wait for a single
        // row depends on this observer.
        vm.removeConversationLiveData.observeForever(uid -> {
            removed.add(uid);
            list.delete(uid);
        });
        // Row taps reach the view model only through this callback; inside clicks are ignored.
        list.setItemClickCallback(new ItemClickListener2() {
            @Override
            public void onItemClickCallback(View view, String action, ConversationItem item, int position) {
                vm.startConversation(item);
            }

            @Override
            public void onItemInsideClickCallback(View view, String action, ConversationItem item, int position) {
            }
        });

        // Each Peer constructor completes its handshake before returning, so the peers can send at
        // once.
        Peer bea = new Peer(1002);
        Peer cid = new Peer(1003);
        bea.text("Bea", "b-1", "hi Ann");
        // Trace: the first peer's message gives one row; the second peer's puts its row on top
        // with two rows; the first peer's second message moves its row back on top, so the rows
        // read first-peer|still there?|2 then second-peer|hello|1.
        waitFor(() -> rows(list).size() == 1);
        cid.text("Cid", "c-1", "hello");
        waitFor(() -> rows(list).size() == 2 && rows(list).get(0).startsWith("Cid"));
        bea.text("Bea", "b-2", "still there?");
        waitFor(() -> rows(list).get(0).startsWith("Bea"));
        assertEquals("Bea|still there?|2", rows(list).get(0));
        assertEquals("Cid|hello|1", rows(list).get(1));

        // Opening the top row yields one ConversationClick carrying both the item and the stored
        // user for uid 1002.
        row(list, 0).performClick();
        waitFor(() -> !opened.isEmpty());
        assertEquals(1002, opened.get(0).item.uid);
        assertEquals(1002, opened.get(0).user.getUid());

        // Tapping a conversation whose peer is no longer stored removes it instead of opening it.
        IMUserManager.getInstance().delete(1003);
        row(list, 1).performClick();
        waitFor(() -> !removed.isEmpty());
        // With user 1003 deleted from IMUserManager, the click produced a removal instead of a
        // second ConversationClick, so opened still holds one entry.
        assertEquals(1, opened.size());
        // Both the visible row and the stored conversation for 1003 must be gone.
        waitFor(() -> rows(list).size() == 1 && ConversationManager.getInstance().queryConversationByConId(1003) == null);

        // Deleting Bea's conversation in edit mode.
        list.setEditMode(true);
        // Idling lets the edit-mode change run before the tap, so the click below happens with the
        // list already in edit mode.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).performClick();
        list.deleteAllSelect();
        // Deleting the selection empties the list and removes 1002 from ConversationManager as
        // well.
        waitFor(() -> rows(list).isEmpty() && ConversationManager.getInstance().queryConversationByConId(1002) == null);
    }

    /** Each row as name|last message|unread count. */
    private static List<String> rows(ConversationList list) {
        RecyclerView recycler = (RecyclerView) list.getChildAt(0);
        // Measuring and laying out by hand at 1080 by 2000 makes the RecyclerView create its child
        // rows without waiting for a frame, so each read sees the latest adapter data.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView name = row.findViewById(R.id.conversation_name);
            // Children without a conversation_name view are not conversation rows and are skipped.
            if (name != null) {
                TextView unread = row.findViewById(R.id.conversation_unread);
                // A hidden unread badge counts as 0, so a read conversation yields name|text|0.
                rows.add(name.getText() + "|" + ((TextView) row.findViewById(R.id.conversation_content)).getText()
                        + "|" + (unread.getVisibility() == View.VISIBLE ? unread.getText() : "0"));
            }
        }
        return rows;
    }

    private static View row(ConversationList list, int index) {
        // Called for its layout side effect; the index is a child index in the freshly laid-out
        // RecyclerView.
        rows(list);
        return ((RecyclerView) list.getChildAt(0)).getChildAt(index);
    }

    private void connectApp(long uid) {
        IMUser me = new IMUser();
        me.setUid(uid);
        me.setNickname("Ann");
        me.setAvatar("");
        me.setToken("token-" + uid);
        // A one-element array lets the anonymous listener set a flag that the waiting lambda can
        // read.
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
        // Blocks for up to five seconds, pumping the main looper, until onConnected has run.
        waitFor(() -> connected[0]);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Each round fails with "timed out" once five seconds have passed; otherwise it idles the
        // main looper and sleeps 10 ms so other threads can make progress.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Another user, speaking frames on a bare socket. */
    private final class Peer {
        private final long uid;
        private final DataInputStream in;
        private final DataOutputStream out;

        Peer(long uid) throws IOException {
            this.uid = uid;
            // Each peer has its own connection to the IM server, registered in sockets for
            // tearDown.
            Socket socket = new Socket("127.0.0.1", im.getPort());
            sockets.add(socket);
            // A 5-second read timeout keeps the handshake loop from blocking forever if the
            // awaited frame never arrives.
            socket.setSoTimeout(5000);
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            // Command 257 carries a handshake request whose token uses the same token-uid form
            // that connectApp gives the app's user.
            send(257, uid, PbHandShake.C2SHandshakeReq.newBuilder().setToken("token-" + uid).build().toByteString());
            PbFrame.Frame frame;
            // Frames with any command other than 258 are read and dropped until one with 258
            // arrives.
            do {
                frame = ImServer.readFrame(in);
            } while (frame.getCmd() != 258);
        }

        void text(String nickname, String msgId, String text) throws IOException {
            // Command 1281, targeted at 1001, carries a Msg from this peer whose content is a
            // serialized Text holding the UTF-8 bytes of the text; each call in the test passes
            // its own msgId.
            send(1281, 1001, PbMessage.Msg.newBuilder().setFromUin(uid).setToUin(1001).setMsgId(msgId)
                    .setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname(nickname)
                    .setContentType(ChatType.TEXT.value())
                    .setContent(PbMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8(text)).build().toByteString())
                    .build().toByteString());
        }

        private void send(int cmd, long target, ByteString body) throws IOException {
            // Every frame goes out at version 3 from this peer's uid; the body is the already
            // serialized inner message.
            ImServer.writeFrame(out, PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(uid)
                    .setTargetId(target).setBody(body).build());
        }
    }
}
