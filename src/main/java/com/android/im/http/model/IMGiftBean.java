package com.android.im.http.model;

import com.android.im.model.newmsg.MsgGiftRequestEntity;

/**
 * 礼物: what a gift message is built from, with the tracking fields of the click that sent it.
 */
public class IMGiftBean {

    // Effect file played when the gift arrives.
    private final String animation;
    private final int id;
    private final String image;
    private final String name;
    private final int giftType;
    // Price in diamonds.
    private final int value;
    private final int kind;
    private final boolean voice;

    private int from;
    private int style;
    private int entryType;
    private String tgaType;

    public IMGiftBean(String animation, int id, String image, String name, int giftType, int value, int kind, boolean voice) {
        this.animation = animation;
        this.id = id;
        this.image = image;
        this.name = name;
        this.giftType = giftType;
        this.value = value;
        this.kind = kind;
        this.voice = voice;
    }

    /**
     * The gift asked for by a gift request, so it can be sent back as asked.
     */
    public static IMGiftBean fromMsgGiftRequest(MsgGiftRequestEntity entity) {
        return new IMGiftBean(entity.effect, entity.giftId, entity.image, entity.name,
                entity.giftType == null ? 0 : entity.giftType.value(), entity.diamond, 0, false);
    }

    /**
     * Sets the tracking fields and returns this bean.
     */
    public IMGiftBean buildTGAParams(int from, int style, int entryType, String tgaType) {
        this.from = from;
        this.style = style;
        this.entryType = entryType;
        this.tgaType = tgaType;
        return this;
    }

    public String getAnimation() {
        return animation;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getValue() {
        return value;
    }

    public int getKind() {
        return kind;
    }

    public boolean isVoice() {
        return voice;
    }

    public int getFrom() {
        return from;
    }

    public int getStyle() {
        return style;
    }

    public int getEntryType() {
        return entryType;
    }

    public String getTgaType() {
        return tgaType;
    }
}
