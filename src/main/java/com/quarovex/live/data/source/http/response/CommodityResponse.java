/*
 * Holds a list of commodity records. Each Data entry has display fields (name, image, animation),
 * a value and kind, voice and liveGift flags, and the from, style, entryType and tgaType values.
 * All are read-only, and Data can also convert itself into the IM library's IMGiftBean.
 */
package com.quarovex.live.data.source.http.response;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.newmsg.MsgGiftEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityResponse implements Serializable {
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    public static class Data implements Serializable {
        private int id;
        private String name;
        private String image;
        private String animation;
        private int value;
        private int kind;
        private boolean voice;
        private boolean liveGift;
        private int from;
        private int style;
        private int entryType;
        private String tgaType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getAnimation() {
            return animation;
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

        public boolean isLiveGift() {
            return liveGift;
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

        public IMGiftBean toIMGiftBean() {
            // Always sets the gift type to NORMAL, whatever kind holds, and passes the constructor
            // animation, id, image, name, that type, value, kind and voice in that order. The
            // chained buildTGAParams call adds from, style, entryType and tgaType, and its result
            // is returned; liveGift is not passed on.
            return new IMGiftBean(animation, id, image, name, MsgGiftEntity.GiftType.NORMAL.value(), value, kind, voice)
                    .buildTGAParams(from, style, entryType, tgaType);
        }
    }
}
