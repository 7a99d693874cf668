/*
 * A second IM client for tests. It opens a plain socket to the IM replacement, logs in with a
 * token, then sends and reads protobuf frames through ImServer's framing helpers.
 * connectSignedInUser starts that server and has the app's signed-in user connect to it. close()
 * drops the socket.
 */
package com.quarovex.live.module;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.google.protobuf.MessageLite;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.eventbus.AppEventToken;
import com.quarovex.stub.im.ImServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.robolectric.RuntimeEnvironment;

import unnamed.ChatConstants;
import unnamed.ContextHolder;
import unnamed.EventBus2;

/** Another user of the IM replacement, logged in with a token on a bare socket. */
public final class ImPeer implements AutoCloseable {
    private final long uid;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;

    public ImPeer(ImServer im, long uid, String token) throws IOException {
        this.uid = uid;
        socket = new Socket("127.0.0.1", im.getPort());
        // A 5 s read timeout makes a read that never gets its frame fail with
        // SocketTimeoutException instead of hanging.
        socket.setSoTimeout(5000);
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        // Sends the token under command 257 and returns only after a frame with command 258
        // arrives. Any frames before it are skipped.
        send(257, uid, PbHandShake.C2SHandshakeReq.newBuilder().setToken(token).build());
        read(258);
    }

    /**
     * Starts the IM replacement and, as the main screen does, connects the signed-in user to it
     * and has the app-wide view model fetch the balance and the VIP state.
     */
    public static ImServer connectSignedInUser() throws IOException {
        ImServer im = ImServer.start(0);
        // The app's IM client is directed to this server through these system properties, which
        // are set before connectIM is called.
        System.setProperty(ChatConstants.HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ChatConstants.PORT_PROPERTY, String.valueOf(im.getPort()));
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).connectIM();
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        EventBus2.getDefault().sendNoMsg(AppEventToken.TOKEN_GET_USER_INFO);
        EventBus2.getDefault().sendNoMsg(AppEventToken.TOKEN_GET_USER_VIP);
        return im;
    }

    /**
     * Sends one version-3 frame from this peer's uid to target, with the message's serialised
     * bytes as its body.
     */
    public void send(int cmd, long target, MessageLite body) throws IOException {
        ImServer.writeFrame(out, PbFrame.Frame.newBuilder().setVersion(3).setCmd(cmd).setFromId(uid)
                .setTargetId(target).setBody(body.toByteString()).build());
    }

    /** The next frame of cmd, skipping others. */
    public PbFrame.Frame read(int cmd) throws IOException {
        // There is no count limit. Only the socket timeout or the end of the stream ends the wait,
        // with an exception.
        while (true) {
            PbFrame.Frame frame = ImServer.readFrame(in);
            if (frame.getCmd() == cmd) {
                return frame;
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
