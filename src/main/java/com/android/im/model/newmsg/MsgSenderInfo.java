/*
 * A plain Serializable holder of the sender's location, level, gender, birthday, country, time
 * zone and language, with a toString that lists every field for logs. Nothing here checks ranges.
 * Because no serialVersionUID is declared, renaming or retyping a field changes the serialized
 * form.
 */
package com.android.im.model.newmsg;

import java.io.Serializable;

/**
 * 发送者信息, carried by a message so a stranger's details show without a profile lookup.
 */
public class MsgSenderInfo implements Serializable {

    public double latitude;
    public double longitude;
    public int level;
    public int gender;
    // Birthday in ms.
    public long age;
    public String country;
    public String countryIcon;
    public String timezone;
    public String language;

    @Override
    public String toString() {
        return "MsgSenderInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", level=" + level +
                ", gender=" + gender +
                ", age=" + age +
                ", country='" + country + '\'' +
                ", countryIcon='" + countryIcon + '\'' +
                ", timezone='" + timezone + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
