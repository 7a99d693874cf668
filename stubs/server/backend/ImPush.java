// Stands in for the backend API server: what it has the IM server (com.quarovex.stub.im.ImServer) push to a user.
package backend;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbNotify;
import com.cloud.im.proto.PbPayment;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.quarovex.stub.im.ImServer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.time.LocalDate;
import java.time.ZoneId;

import unnamed.ChatConstants;

/**
 * Hands the IM server a frame for a user on a connection of its own; the IM server is found
 * through the quarovex.im.host and quarovex.im.port properties (loopback and 9600 without them).
 * With no IM server there, nothing is pushed.
 */
final class ImPush {
    private ImPush() {
    }

    /**
     * A message from one user to another as the server writes it: a friend request (40) or agreement (41),
     * with the sender's info as a user's own messages carry it.
     */
    static void message(Store.Account from, Store.Account to, int contentType, String text) {
        long now = System.currentTimeMillis();
        push(to.uid, 1281, from.uid, PbMessage.Msg.newBuilder()
                .setFromUin(from.uid)
                .setToUin(to.uid)
                .setMsgId("friend-" + from.uid + "-" + to.uid + "-" + now)
                .setTimestamp(now)
                .setTalkType(1)
                .setFromNickname(Json.str(from.profile, "name", ""))
                .setAvatar(Json.str(from.profile, "avatar", ""))
                .setFromUsertype((int) Json.num(from.profile, "userType", 0))
                .setSenderInfo(PbMessage.SenderInfo.newBuilder()
                        .setAge(birthdayMillis(Json.str(from.profile, "birthday", "")))
                        .setGender((int) Json.num(from.profile, "gender", 0))
                        .setCountry(Json.str(from.profile, "country", "")))
                .setContentType(contentType)
                .setContent(ByteString.copyFromUtf8(text))
                .build().toByteString());
    }

    /** The sender info's age: the birthday as the app reads it, its first millisecond in this zone (0 if none). */
    private static long birthdayMillis(String birthday) {
        return birthday.isEmpty() ? 0 : LocalDate.parse(birthday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The payment notice of a paid order: the product, its type (0 diamonds, 1 VIP) and the pay channel. */
    static void payment(Store.Account a, JsonObject order, JsonObject product, int channel) {
        push(a.uid, 1537, 0, PbNotify.S2CNotify.newBuilder()
                .setKind(PbNotify.NotifyKind.kNotifyKindPayment)
                .addPayments(PbPayment.Payment.newBuilder()
                        .setFromUin(a.uid)
                        .setPayChannel(channel)
                        .setProductId(String.valueOf(Json.num(product, "productId", 0)))
                        .setProductType((int) Json.num(product, "type", 0))
                        .setProductCurrency(Json.str(product, "currency", ""))
                        .setOrderId(order.get("orderId").getAsString())
                        .setAmount(product.get("price").getAsDouble()))
                .build().toByteString());
    }

    private static void push(long uid, int cmd, long from, ByteString body) {
        String host = System.getProperty(ChatConstants.HOST_PROPERTY, "127.0.0.1");
        try (Socket socket = new Socket(host, Integer.getInteger(ChatConstants.PORT_PROPERTY, ImServer.DEFAULT_PORT))) {
            ImServer.writeFrame(new DataOutputStream(socket.getOutputStream()), PbFrame.Frame.newBuilder()
                    .setVersion(3).setCmd(cmd).setFromId(from).setTargetId(uid).setBody(body).build());
        } catch (IOException e) {
            // no IM server: the user hears of it at the next fetch
        }
    }
}
