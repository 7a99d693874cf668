/*
 * Stores a shared location's coordinates, title and description as extension JSON; toExtensionJson
 * writes them and the MessagePo constructor reads the same keys back.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 位置消息
 */
public class MsgLocationEntity extends MsgExtensionData {

    public double latitude;
    public double longitude;
    public String locationTitle;
    public String locationDesc;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        // Coordinates are written as doubles with no range check, so values outside ±90 latitude
        // or ±180 longitude pass through unchanged.
        builder.append("latitude", latitude);
        builder.append("longitude", longitude);
        builder.append("location_title", locationTitle);
        builder.append("location_desc", locationDesc);
        return builder.flip().toString();
    }

    public MsgLocationEntity() {
    }

    public MsgLocationEntity(MessagePo messagePO) {
        super(messagePO);
        // With no extension text, both coordinates stay 0.0, which is itself a valid point, so an
        // empty location can't be told from one at 0,0 by its numbers alone.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.latitude = wrapper.getDouble("latitude");
            this.longitude = wrapper.getDouble("longitude");
            this.locationTitle = wrapper.get("location_title");
            this.locationDesc = wrapper.get("location_desc");
        }
    }

    @Override
    public String toString() {
        return "MsgLocationEntity{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationTitle='" + locationTitle + '\'' +
                ", locationDesc='" + locationDesc + '\'' +
                '}';
    }
}
