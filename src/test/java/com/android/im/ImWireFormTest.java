/*
 * Checks two wire rules of the chat protocol. First, every constant of each listed enum turns into
 * a number and back through valueOf into the very same constant, and IMMediaCallError maps 0 and
 * unlisted codes to UNKNOWN. Second, a text message nested inside a message inside a frame comes
 * back unchanged at each layer after serializing to bytes and parsing again.
 */
package com.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.message.RelationType;
import com.android.im.model.message.TalkType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMessage;
import com.google.protobuf.ByteString;

import org.junit.Test;

public class ImWireFormTest {

    /** Messages are stored and sent with these enums as numbers and read back with valueOf. */
    @Test
    public void enumNumbersReadBackAsTheSameConstant() throws Exception {
        // assertSame works because enum constants are singletons. If two constants shared a
        // number, valueOf would return only one of them and the other would fail here.
        for (ChatType t : ChatType.values()) assertSame(t, ChatType.valueOf(t.value()));
        for (ChatStatus t : ChatStatus.values()) assertSame(t, ChatStatus.valueOf(t.value()));
        for (ChatDirection t : ChatDirection.values()) assertSame(t, ChatDirection.valueOf(t.value()));
        for (RelationType t : RelationType.values()) assertSame(t, RelationType.valueOf(t.value()));
        for (TalkType t : TalkType.values()) assertSame(t, TalkType.valueOf(t.value()));
        for (GiftScene t : GiftScene.values()) assertSame(t, GiftScene.valueOf(t.value()));
        for (IMMediaCallError t : IMMediaCallError.values()) assertSame(t, IMMediaCallError.valueOf(t.value()));
        // A permission response without error (code 0) and an unlisted code both read as UNKNOWN,
        // which the call screens take as "permission granted".
        assertSame(IMMediaCallError.UNKNOWN, IMMediaCallError.valueOf(0));
        assertSame(IMMediaCallError.UNKNOWN, IMMediaCallError.valueOf(999));
    }

    /** A text message inside a frame comes back whole from the frame's bytes. */
    @Test
    public void textMessageFrameRoundTrips() throws Exception {
        // Three layers: the Text is serialized into the message's content bytes, and the message
        // into the frame's body. The content type carries ChatType.TEXT's number, so a reader
        // knows to parse the content as Text.
        PbMessage.Msg msg = PbMessage.Msg.newBuilder()
                .setFromUin(11).setToUin(22).setMsgId("m1")
                .setContentType(ChatType.TEXT.value())
                .setSenderInfo(PbMessage.SenderInfo.newBuilder().setCountry("BR").setAge(631152000000L))
                .setContent(PbMessage.Text.newBuilder()
                        .setContent(ByteString.copyFromUtf8("olá 👋"))
                        .addAtUserList(22L)
                        .build().toByteString())
                .build();
        byte[] wire = PbFrame.Frame.newBuilder().setVersion(3).setCmd(1281).setTargetId(22)
                .setBody(msg.toByteString()).build().toByteArray();

        PbFrame.Frame frame = PbFrame.Frame.parseFrom(wire);
        // The cmd is the only frame field read back.
        assertEquals(1281, frame.getCmd());
        PbMessage.Msg got = PbMessage.Msg.parseFrom(frame.getBody());
        // Protobuf equality compares every field, including the nested content bytes, so this one
        // check covers the whole message. The checks after it look inside the content.
        assertEquals(msg, got);
        assertSame(ChatType.TEXT, ChatType.valueOf(got.getContentType()));
        PbMessage.Text text = PbMessage.Text.parseFrom(got.getContent());
        // The accented letter and the emoji need multi-byte UTF-8, and the emoji needs a surrogate
        // pair in Java, so the string must survive more than an ASCII round trip.
        assertEquals("olá 👋", text.getContent().toStringUtf8());
        assertEquals(22L, (long) text.getAtUserList(0));
        // The value is larger than an int can hold, so this shows the age field keeps all 64 bits.
        assertEquals(631152000000L, got.getSenderInfo().getAge());
    }
}
