package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class LoginRequestBean implements Serializable {
    private String name;
    private String birthday;
    private String avatar;
    private int gender;
    private String accountType;

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getAccountType() {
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
}
