// Stands in for the IM server: a relay on loopback for the app's IM frames (see PbFrame.proto).
package com.quarovex.stub.im;

import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbNotify;
import com.cloud.im.proto.PbOnlineStatus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quarovex.live.data.source.http.request.RequestSigner;
import com.quarovex.live.data.source.http.service.ServerApiServiceFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

/**
 * A small IM server. A client logs in with the handshake (its uid is the frame's from_id, any
 * non-empty token is accepted); the server then keeps it online, relays its messages to the
 * addressee (kept until the addressee logs in when offline), or a message of a multi-user call
 * room to the others who renewed that room, and acknowledges them with a status report, charges
 * gifts to their senders through the backend replacement, relays typing, read reports, call
 * requests, ringing, answers and face notices, answers
 * heartbeats and call permissions, and pushes online status changes (0 offline, 1 online, 2 in a
 * call) to the users that subscribed to them. A connection that opens with a message (1281) or a
 * notice (1537) instead of the handshake is the backend replacement's: it goes to its target.
 * Frames travel as their length (4 bytes, big-endian) and bytes.
 */
public final class ImServer {

    public static final int DEFAULT_PORT = 9600;
    /** The backend replacement's data, read from the working directory (the project's root). */
    private static final String SEED = "stubs/server/seed.json";
    /** Imitated calls a login gets at most, one each delay. */
    private static final int MAX_SIMULATIONS = 3;
    /** Seconds from login to the first imitated call and between two; the system property sets it. */
    public static final String SIMULATION_DELAY = "quarovex.im.simulationDelay";
    private static final int MAX_FRAME = 4 * 1024 * 1024;

    private final ServerSocket serverSocket;
    private final Thread acceptor;
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis());
    private final Map<Long, Session> online = new HashMap<>();
    private final Map<Long, List<PbFrame.Frame>> queued = new HashMap<>();
    // watched uid -> uids that want its status
    private final Map<Long, Set<Long>> subscribers = new HashMap<>();
    // room id -> {caller, callee} of a call not yet ended
    private final Map<String, long[]> calls = new LinkedHashMap<>();
    private final Map<String, Long> roomStarts = new HashMap<>();
    // multi-user call room id -> uids that renewed it (1801); a user is in one such room at a time
    private final Map<String, Set<Long>> rooms = new HashMap<>();
    /** The seeded users with a show video, who place the imitated calls; none when the switch is off. */
    private final List<JsonObject> simulationCallers = simulationCallers(Paths.get(SEED));
    private final ScheduledExecutorService simulations = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "im-simulations");
        thread.setDaemon(true);
        return thread;
    });

    private ImServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptor = new Thread(this::acceptLoop, "im-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts the server on loopback; port 0 picks a free port.
     */
    public static ImServer start(int port) throws IOException {
        return new ImServer(port);
    }

    public static void main(String[] args) throws Exception {
        ImServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("IM server on 127.0.0.1:" + server.getPort());
        server.acceptor.join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        simulations.shutdownNow();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        List<Session> sessions;
        synchronized (this) {
            sessions = new ArrayList<>(online.values());
        }
        for (Session session : sessions) {
            session.close();
        }
    }

    public static PbFrame.Frame readFrame(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return PbFrame.Frame.parseFrom(bytes);
    }

    public static void writeFrame(DataOutputStream out, PbFrame.Frame frame) throws IOException {
        byte[] bytes = frame.toByteArray();
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread thread = new Thread(new Session(socket), "im-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop
            }
        }
    }

    private PbFrame.Frame frame(int cmd, long fromId, long targetId, ByteString body) {
        CRC32 crc = new CRC32();
        crc.update(body.toByteArray());
        return PbFrame.Frame.newBuilder()
                .setVersion(3)
                .setCmd(cmd)
                .setSeq(seq.incrementAndGet())
                .setTimestamp(System.currentTimeMillis())
                .setSendTimestamp(System.currentTimeMillis())
                .setFromId(fromId)
                .setTargetId(targetId)
                .setSrvId("1")
                .setBody(body)
                .setCrc(crc.getValue())
                .build();
    }

    private static ByteString head(int code, String desc) {
        return PbCommon.RspHead.newBuilder().setCode(code).setDesc(desc).build().toByteString();
    }

    /**
     * Sends to uid when online; keep says to hold it for uid's next login otherwise.
     */
    private synchronized boolean deliver(long uid, PbFrame.Frame frame, boolean keep) {
        Session session = online.get(uid);
        if (session != null) {
            session.send(frame);
            return true;
        }
        if (keep) {
            queued.computeIfAbsent(uid, k -> new ArrayList<>()).add(frame);
        }
        return false;
    }

    private synchronized int statusOf(long uid) {
        if (!online.containsKey(uid)) {
            return 0;
        }
        for (long[] call : calls.values()) {
            if (call[0] == uid || call[1] == uid) {
                return 2;
            }
        }
        return 1;
    }

    private synchronized void pushStatus(long uid) {
        Set<Long> watchers = subscribers.get(uid);
        if (watchers == null) {
            return;
        }
        ByteString body = PbOnlineStatus.S2CUserOnlineStatusNotify.newBuilder()
                .addStatusList(PbOnlineStatus.UserOnlineStatus.newBuilder().setUid(uid).setStatus(statusOf(uid)))
                .build().toByteString();
        for (long watcher : watchers) {
            deliver(watcher, frame(4609, 0, watcher, body), false);
        }
    }

    private synchronized void endCall(String roomId) {
        long[] call = calls.remove(roomId);
        roomStarts.remove(roomId);
        if (call != null) {
            pushStatus(call[0]);
            pushStatus(call[1]);
        }
    }

    private synchronized void login(Session session, long uid) {
        Session old = online.put(uid, session);
        if (old != null && old != session) {
            old.close();
        }
        session.send(frame(258, 0, uid, head(0, "")));
        List<PbFrame.Frame> waiting = queued.remove(uid);
        if (waiting != null) {
            for (PbFrame.Frame frame : waiting) {
                session.send(frame);
            }
        }
        pushStatus(uid);
        scheduleSimulations(session, uid);
    }

    private synchronized void logout(Session session) {
        if (session.uid == 0 || online.get(session.uid) != session) {
            return;
        }
        online.remove(session.uid);
        for (Map.Entry<String, long[]> call : new ArrayList<>(calls.entrySet())) {
            if (call.getValue()[0] == session.uid || call.getValue()[1] == session.uid) {
                endCall(call.getKey());
            }
        }
        pushStatus(session.uid);
    }

    private void handle(Session session, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        long uid = session.uid;
        switch (frame.getCmd()) {
            case 259:
                session.send(frame(260, 0, uid, head(0, "")));
                break;
            case 1281:
                if (chargeGift(session, frame)) {
                    relayMessage(uid, frame);
                }
                break;
            case 1287:
                relayStatusReport(uid, PbMessage.C2SMsgStatusReport.parseFrom(frame.getBody()));
                break;
            case 1289:
                long typingTo = PbMessage.MsgTypeTypingReq.parseFrom(frame.getBody()).getToUin();
                deliver(typingTo, frame(1289, uid, typingTo, frame.getBody()), false);
                break;
            case 1792:
                requestCall(session, PbMediaCall.C2SMediaCallReq.parseFrom(frame.getBody()), frame);
                break;
            case 1795:
                long ackTo = PbMediaCall.C2SMediaCallNtyAck.parseFrom(frame.getBody()).getToUin();
                deliver(ackTo, frame(1795, uid, ackTo, frame.getBody()), false);
                break;
            case 1810:
                long answerTo = PbMediaCall.C2SMediaCallNotifyRsp.parseFrom(frame.getBody()).getToUin();
                deliver(answerTo, frame(1810, uid, answerTo, frame.getBody()), false);
                break;
            case 1797:
            case 1801:
                PbMediaCall.C2SMediaCallPermissionReq permission = PbMediaCall.C2SMediaCallPermissionReq.parseFrom(frame.getBody());
                long startTime;
                synchronized (this) {
                    startTime = roomStarts.computeIfAbsent(permission.getRoomId(), k -> System.currentTimeMillis());
                }
                if (frame.getCmd() == 1801) {
                    enterRoom(uid, permission.getRoomId());
                }
                session.send(frame(frame.getCmd() + 1, 0, uid, PbMediaCall.S2CMediaCallPermissionRsp.newBuilder()
                        .setRspHead(PbCommon.RspHead.newBuilder().setCode(0))
                        .setFromUin(uid)
                        .setRoomId(permission.getRoomId())
                        .setStartTime(startTime)
                        .build().toByteString()));
                break;
            case 1799:
                PbMediaCall.VideoStartConfirmationReq start = PbMediaCall.VideoStartConfirmationReq.parseFrom(frame.getBody())
                        .toBuilder().setVideoStartTime(System.currentTimeMillis()).build();
                session.send(frame(1800, 0, uid, start.toByteString()));
                deliver(start.getToUin(), frame(1800, 0, start.getToUin(), start.toByteString()), false);
                break;
            case 4608:
                subscribe(session, PbOnlineStatus.SubUserOnlineStatusReq.parseFrom(frame.getBody()));
                break;
            case 4610:
                synchronized (this) {
                    for (long watched : PbOnlineStatus.CancelSubUserOnlineStatusReq.parseFrom(frame.getBody()).getUidListList()) {
                        Set<Long> watchers = subscribers.get(watched);
                        if (watchers != null) {
                            watchers.remove(uid);
                        }
                    }
                }
                break;
            case 4864:
                deliver(frame.getTargetId(), frame(4864, uid, frame.getTargetId(), frame.getBody()), false);
                break;
            default:
                // 273 and 289 change nothing kept here
                break;
        }
    }

    /**
     * The sender is the logged-in user whatever the message says. The sender learns with a status
     * report whether the message was delivered (4) or kept for the offline addressee (2).
     */
    private void relayMessage(long uid, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        PbMessage.Msg msg = PbMessage.Msg.parseFrom(frame.getBody()).toBuilder().setFromUin(uid).build();
        long to = msg.getToUin();
        PbFrame.Frame relayed = frame(1281, uid, to, msg.toByteString());
        boolean delivered = relayToRoom(uid, msg) || deliver(to, relayed, !msg.getTyping());
        int type = msg.getContentType();
        if (type == 20 || type == 21 || type == 22) {
            endCall(PbMessage.MediaCallInfo.parseFrom(msg.getContent()).getRoomId());
        }
        deliver(uid, statusReport(uid, msg, delivered ? 4 : 2, relayed.getSeq()), false);
    }

    private PbFrame.Frame statusReport(long uid, PbMessage.Msg msg, int status, long seq) {
        PbMessage.C2SMsgStatusReport ack = PbMessage.C2SMsgStatusReport.newBuilder()
                .addStatusList(PbMessage.SingleMsgStatus.newBuilder()
                        .setUin(uid)
                        .setChatUin(msg.getToUin())
                        .setStatus(status)
                        .setMsgId(msg.getMsgId())
                        .setSeq(seq)
                        .setTalkType(msg.getTalkType()))
                .build();
        return frame(1287, 0, uid, ack.toByteString());
    }

    /**
     * A gift (content type 10) is paid before it is relayed: its commodity's price is charged to
     * the sender, as the sender (the login token), through the backend named by the
     * quarovex.api.baseUrl property, with the addressee as the target. A gift the backend refuses,
     * such as one the sender's diamonds can't pay, is not relayed; the sender hears it as failed
     * (status 3). Anything else passes.
     */
    private boolean chargeGift(Session session, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        PbMessage.Msg msg = PbMessage.Msg.parseFrom(frame.getBody());
        if (msg.getContentType() != 10) {
            return true;
        }
        String base = System.getProperty(ServerApiServiceFactory.BASE_URL_PROPERTY);
        boolean paid = false;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(base + "api/asset/app/V1/user/gold").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            http.setRequestProperty("token", session.token);
            http.setRequestProperty("sign", RequestSigner.generateSignature("POST", new HashMap<>(), session.token));
            try (OutputStream out = http.getOutputStream()) {
                out.write(("{\"commodityId\":" + PbMessage.GiftInfo.parseFrom(msg.getContent()).getGiftId()
                        + ",\"count\":1,\"targetUid\":" + msg.getToUin() + "}").getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            paid = JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt() == 0;
        } catch (Exception e) {
            // no backend to pay through: the gift is not paid
        }
        if (!paid) {
            session.send(statusReport(session.uid, msg, 3, frame.getSeq()));
        }
        return paid;
    }

    private synchronized void enterRoom(long uid, String roomId) {
        rooms.values().forEach(members -> members.remove(uid));
        rooms.computeIfAbsent(roomId, k -> new HashSet<>()).add(uid);
    }

    /**
     * A message of a multi-user call room that the sender is in (its group_id) goes to the others
     * there who are online, whoever it mentions as its addressee; false when the sender is in no
     * such room.
     */
    private synchronized boolean relayToRoom(long uid, PbMessage.Msg msg) {
        Set<Long> members = rooms.get(msg.getGroupId());
        if (members == null || !members.contains(uid)) {
            return false;
        }
        for (long member : members) {
            if (member != uid) {
                deliver(member, frame(1281, uid, member, msg.toByteString()), false);
            }
        }
        return true;
    }

    /**
     * Read reports go to the senders of the messages they name.
     */
    private void relayStatusReport(long uid, PbMessage.C2SMsgStatusReport report) {
        Map<Long, PbMessage.C2SMsgStatusReport.Builder> bySender = new HashMap<>();
        for (PbMessage.SingleMsgStatus status : report.getStatusListList()) {
            bySender.computeIfAbsent(status.getChatUin(), k -> PbMessage.C2SMsgStatusReport.newBuilder())
                    .addStatusList(status.toBuilder().setUin(uid));
        }
        for (Map.Entry<Long, PbMessage.C2SMsgStatusReport.Builder> entry : bySender.entrySet()) {
            deliver(entry.getKey(), frame(1287, uid, entry.getKey(), entry.getValue().build().toByteString()), true);
        }
    }

    /**
     * The callee must be online and not in another call; the caller hears 0, or 2 (busy).
     */
    private void requestCall(Session session, PbMediaCall.C2SMediaCallReq req, PbFrame.Frame frame) {
        long uid = session.uid;
        long callee = req.getToUin();
        int code;
        synchronized (this) {
            code = statusOf(callee) == 1 ? 0 : 2;
            if (code == 0) {
                calls.put(req.getRoomId(), new long[]{uid, callee});
                deliver(callee, frame(1792, uid, callee, req.toBuilder().setFromUin(uid).build().toByteString()), false);
            }
        }
        session.send(frame(1793, 0, uid, head(code, code == 0 ? "" : "busy or offline")));
        if (code == 0) {
            pushStatus(uid);
            pushStatus(callee);
        }
    }

    private void subscribe(Session session, PbOnlineStatus.SubUserOnlineStatusReq req) {
        PbOnlineStatus.S2CUserOnlineStatusNotify.Builder now = PbOnlineStatus.S2CUserOnlineStatusNotify.newBuilder();
        synchronized (this) {
            for (long watched : req.getUidListList()) {
                subscribers.computeIfAbsent(watched, k -> new HashSet<>()).add(session.uid);
                now.addStatusList(PbOnlineStatus.UserOnlineStatus.newBuilder().setUid(watched).setStatus(statusOf(watched)));
            }
        }
        if (req.getAskStatus() == 1) {
            session.send(frame(4609, 0, session.uid, now.build().toByteString()));
        }
    }

    /**
     * The seeded users with a show video, when the seed's user config has the strategy switch
     * (strategyVideoSwtich) on; none when it is off or there is no seed.
     */
    private static List<JsonObject> simulationCallers(Path seedFile) {
        List<JsonObject> callers = new ArrayList<>();
        try {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            JsonElement strategy = seed.getAsJsonObject("userConfig").get("strategyVideoSwtich");
            if (strategy == null || !"1".equals(strategy.getAsString())) {
                return callers;
            }
            for (JsonElement user : seed.getAsJsonArray("users")) {
                if (user.getAsJsonObject().has("showVideo")) {
                    callers.add(user.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            // no seed here: no imitated calls
        }
        return callers;
    }

    /**
     * Pushes a logged-in user an imitated call (simulation notify, call type 3) the delay after
     * login and again each delay, at most MAX_SIMULATIONS times while the login lasts, from the
     * seeded callers in turn. The app rings it for the time its user config names.
     */
    private void scheduleSimulations(Session session, long uid) {
        if (simulationCallers.isEmpty() || simulations.isShutdown()) {
            return;
        }
        long delay = Long.getLong(SIMULATION_DELAY, 60);
        for (int i = 0; i < MAX_SIMULATIONS; i++) {
            JsonObject caller = simulationCallers.get(i % simulationCallers.size());
            simulations.schedule(() -> pushSimulation(session, uid, caller), delay * (i + 1), TimeUnit.SECONDS);
        }
    }

    private void pushSimulation(Session session, long uid, JsonObject caller) {
        synchronized (this) {
            if (online.get(uid) != session) {
                return;
            }
        }
        long from = caller.get("uid").getAsLong();
        String roomId = from + "_" + uid + "_" + seq.incrementAndGet();
        PbMediaCall.C2SMediaCallReq call = PbMediaCall.C2SMediaCallReq.newBuilder()
                .setFromUin(from)
                .setToUin(uid)
                .setFromNickname(caller.get("name").getAsString())
                .setBirthday(LocalDate.parse(caller.get("birthday").getAsString()).atStartOfDay(ZoneOffset.UTC)
                        .toInstant().toEpochMilli())
                .setCountry(caller.get("country").getAsString())
                .setGender(caller.get("gender").getAsInt())
                .setUserType(caller.get("userType").getAsInt())
                .setMediaType(2)
                .setRoomId(roomId)
                .setRealRoomId(roomId)
                .setSource("MEDIA_CALL_NORMAL")
                .build();
        ByteString body = PbNotify.S2CNotify.newBuilder()
                .setKind(PbNotify.NotifyKind.kNotifyKindSimulation)
                .addCalls(PbNotify.CallNotify.newBuilder()
                        .setCall(call)
                        .setCallType(3)
                        .setGold(caller.get("boardVideoPrice").getAsLong())
                        .setShowVideo(caller.get("showVideo").getAsString()))
                .build().toByteString();
        session.send(frame(1537, 0, uid, body));
    }

    private final class Session implements Runnable {
        private final Socket socket;
        private DataOutputStream out;
        volatile long uid;
        volatile String token;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                PbFrame.Frame hello = readFrame(in);
                if (hello.getCmd() == 1281 || hello.getCmd() == 1537) {
                    // The backend replacement hands over a message or notice of its own for the
                    // target, kept until the target logs in when offline.
                    deliver(hello.getTargetId(), frame(hello.getCmd(), hello.getFromId(), hello.getTargetId(), hello.getBody()), true);
                    return;
                }
                PbHandShake.C2SHandshakeReq req = hello.getCmd() == 257
                        ? PbHandShake.C2SHandshakeReq.parseFrom(hello.getBody()) : null;
                if (req == null || req.getToken().isEmpty() || hello.getFromId() <= 0) {
                    send(frame(258, 0, hello.getFromId(), head(401, "login refused")));
                    return;
                }
                uid = hello.getFromId();
                token = req.getToken();
                login(this, uid);
                while (!socket.isClosed()) {
                    handle(this, readFrame(in));
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                logout(this);
                close();
            }
        }

        synchronized void send(PbFrame.Frame frame) {
            try {
                writeFrame(out, frame);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }
}
