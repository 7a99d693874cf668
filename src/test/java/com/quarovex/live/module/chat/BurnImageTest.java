/*
 * Checks that a burn-after-reading picture burns once viewed. setUp starts a local IM server and
 * an HTTP server that answers every path with the same 8x8 PNG, then publishes the IM host and
 * port as system properties. The test connects the app as user 1001 and opens a raw socket as peer
 * 1002, which handshakes and pushes burn-picture messages whose URL points at the HTTP server.
 * Each message is opened in BurnImageActivity and held. The test then checks the posted
 * ImageBurnedEvents, the conversation's burned flag and the stored message's hasBurned flag.
 * tearDown closes the peer before stopping both servers.
 */
package com.quarovex.live.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMessage;
import com.quarovex.live.R;
import com.quarovex.live.data.eventbus.ImageBurnedEvent;
import com.quarovex.stub.im.ImServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ChatStateManager;
import unnamed.ConnectListener;
import unnamed.ConversationManager;
import unnamed.EventBus2;
import unnamed.MessageManager;

/**
 * A burn-after-reading picture from a peer, received over the IM replacement, opened in
 * BurnImageActivity: held once it has loaded, it shows sharp until released or until its
 * countdown ends, and then burns for good.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BurnImageTest {
    /**
     * Local IM server on a port chosen at start; setUp exposes that port through the
     * "quarovex.im.port" system property.
     */
    private ImServer im;
    private HttpServer files;
    /**
     * Socket for peer 1002; stays null until the test opens it, so tearDown closes it only when
     * set.
     */
    private Socket peer;

    @Before
    public void setUp() throws IOException {
        im = ImServer.start(0);
        System.setProperty("quarovex.im.host", "127.0.0.1");
        System.setProperty("quarovex.im.port", String.valueOf(im.getPort()));
        // The PNG is encoded once, and the handler writes these same bytes on every request.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            // Declaring the exact byte count sends a fixed-length response that matches what the
            // handler then writes.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        files.start();
    }

    @After
    public void tearDown() throws IOException {
        if (peer != null) {
            peer.close();
        }
        // A delay of 0 stops the server without waiting for open exchanges.
        files.stop(0);
        im.stop();
    }

    @Test
    public void aBurnPictureBurnsOnceSeen() throws Exception {
        // Connects the app as 1001 and blocks until onConnected fires, so the peer's messages have
        // a client to reach.
        connectApp(1001);
        peer = new Socket("127.0.0.1", im.getPort());
        DataOutputStream out = new DataOutputStream(peer.getOutputStream());
        DataInputStream in = new DataInputStream(peer.getInputStream());
        // Command 257 is the handshake; frame() addresses it to 1002 itself, and the token is
        // "token-1002".
        ImServer.writeFrame(out, frame(257, PbHandShake.C2SHandshakeReq.newBuilder().setToken("token-1002").build().toByteString()));
        // Frames are skipped until one with command 258 arrives; this read has no timeout, so it
        // blocks until that frame comes.
        while (ImServer.readFrame(in).getCmd() != 258) {
        }
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/p.png";
        List<ImageBurnedEvent> burned = new ArrayList<>();
        // Each ImageBurnedEvent is appended to burned, so its size counts the burns.
        EventBus2.getDefault().register(this, ImageBurnedEvent.class, ImageBurnedEvent.class, burned::add);

        // The received picture keeps a countdown of a few seconds. Held once it has loaded, it shows
        // sharp while the countdown runs; lifting the finger early burns it.
        BurnImageActivity activity = open(out, url, "burn-1");
        // The stored countdown is at least 1000 ms, so the picture cannot burn on its own before
        // the finger lifts.
        assertTrue(((MsgBurnPicEntity) MessageManager.getInstance().loadChatList(1002, 0).get(0).extensionData).duration >= 1000);
        View image = activity.findViewById(R.id.image_view);
        assertTrue(burned.isEmpty());
        // The progress bar must still be visible while the picture is held.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));

        assertEquals(1, burned.size());
        assertEquals("burn-1", burned.get(0).message.msgId);
        assertTrue(ConversationManager.getInstance().queryConversationByConId(1002).isImageBurned());
        assertTrue(((MsgBurnPicEntity) MessageManager.getInstance().loadChatList(1002, 0).get(0).extensionData).hasBurned);
        // A burned picture only closes the screen when touched again.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // On a burned picture, a new touch only closes the screen.
        assertTrue(activity.isFinishing());
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // The second lift posts no further event, so the count stays at one.
        assertEquals(1, burned.size());

        // Held to the end of its countdown, a picture burns.
        open(out, url, "burn-2");
        // Advancing the main looper's clock by 6 s runs the countdown out while the finger stays
        // down from open().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, burned.size());
        assertEquals("burn-2", burned.get(1).message.msgId);
        // Unregistering stops later events from reaching this finished test's list.
        EventBus2.getDefault().unregister(this);
    }

    /** Sends the app a burn picture from 1002, opens it and puts a finger on it once it has loaded. */
    private BurnImageActivity open(DataOutputStream out, String url, String msgId) throws IOException {
        // Command 1281 carries a chat message from 1002 to 1001 with content type IMAGE_BURN; its
        // BurningPicture's fid is the HTTP URL.
        ImServer.writeFrame(out, frame(1281, PbMessage.Msg.newBuilder().setFromUin(1002).setToUin(1001).setMsgId(msgId)
                .setTimestamp(System.currentTimeMillis()).setTalkType(1).setFromNickname("Bea")
                .setContentType(ChatType.IMAGE_BURN.value())
                .setContent(PbMessage.BurningPicture.newBuilder().setFid(url).setName("p.png").setType(0)
                        .setWidth(8).setHeigh(8).build().toByteString())
                .build().toByteString()));
        // The message must be stored before it can be passed to the activity.
        waitFor(() -> MessageManager.getInstance().loadChatList(1002, 0).stream().anyMatch(m -> msgId.equals(m.msgId)));
        IMMessage message = MessageManager.getInstance().loadChatList(1002, 0).stream()
                .filter(m -> msgId.equals(m.msgId)).findFirst().get();
        BurnImageActivity activity = Robolectric.buildActivity(BurnImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BurnImageActivity.class).putExtra("message", message)).setup().get();
        View image = activity.findViewById(R.id.image_view);
        View burnIcon = activity.findViewById(R.id.burn_icon);
        // Each attempt sends a fresh ACTION_DOWN and repeats until one is consumed and the burn
        // icon is gone, which the test takes as the image having loaded.
        waitFor(() -> image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN)) && burnIcon.getVisibility() == View.GONE);
        return activity;
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the point (4, 4) lies in the view's own
        // coordinates.
        return MotionEvent.obtain(now, now, action, 4, 4, 0);
    }

    private static PbFrame.Frame frame(int cmd, com.google.protobuf.ByteString body) {
        // fromId is always 1002, and the target is 1002 for the handshake and 1001, the app's
        // user, for everything else.
        return PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(1002).setTargetId(cmd == 257 ? 1002 : 1001)
                .setBody(body).build();
    }

    private static void connectApp(long uid) {
        IMUser me = new IMUser();
        me.setUid(uid);
        me.setNickname("Ann");
        me.setAvatar("");
        me.setToken("token-" + uid);
        // A one-element array lets the anonymous listener record the callback.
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

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 5 s of wall-clock time; once it passes, the assertion fails with "timed
        // out".
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper runs callbacks that background threads have posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms pause gives the IM and HTTP threads time to progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
