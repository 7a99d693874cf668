package com.android.im.model.mediacall;

/**
 * @Description: 多人通话中的一位用户, as the call request carries it.
 */
public interface IMPartyUser {

    long getUid();

    int getGender();

    // Birthday in ms.
    long getAge();

    String getCountry();

    String getCountryIcon();

    String getName();

    String getAvatar();
}
