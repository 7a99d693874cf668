/*
 * Sign-in data filled field by field through setters, with getters for the profile fields. Fields
 * left unset keep 0 or null, and gender and accountType are plain ints with no range check here.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class LoginRequestBean implements Serializable {
    private String name;
    private String birthday;
    private String avatar;
    private int gender;
    private int accountType;
    /** Email sign-in: the address and the code sent there. */
    private String email;
    private String code;

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * No setter exists for avatar, so it keeps whatever value the object was created or filled
     * with.
     */
    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
