/*
 * Holds one scene's configuration as a flat bean. It has identity fields (id, appId, userTag,
 * platform, scene), create and update time strings, and many count-and-interval pairs. Every field
 * is read and written only through its own getter and setter, with no checks, defaults or derived
 * values, so unset ints stay 0 and unset strings stay null. It is Serializable and none of its
 * fields is transient, so every field takes part in Java serialization.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class AdConfigSceneResponse implements Serializable {
    /**
     * scene is a String while platform is an int, so any comparison on scene needs equals rather
     * than ==.
     */
    private int id;
    private String appId;
    private String userTag;
    private int platform;
    private String scene;
    /**
     * Each LimitPerDay field pairs with a TimeInterval field of the same prefix. The class only
     * stores both as plain ints and enforces neither, so their units and how a pair is applied
     * rest with whoever reads this object.
     */
    private int profileFrequencyLimitPerDay;
    private int profileTimeInterval;
    private int videoMatchedFrequencyLimitPerDay;
    /**
     * This spelling is used as it stands by the getter, the setter and the toString key, so
     * anything that looks the value up by name must use videoMathedTimeInterval.
     */
    private int videoMathedTimeInterval;
    private int messageFrequencyLimitPerDay;
    private int messageTimeInterval;
    /**
     * Timestamps are kept as raw strings with no parsing or format check, so an unset value is
     * null.
     */
    private String createTime;
    private String updateTime;


    /**
     * Page entry and exit pairs for the profile and chat screens follow the same
     * count-and-interval layout; none of these eight fields appears in toString.
     */
    private int enterProfileLimitPerDay;
    private int enterProfileTimeInterval;
    private int quitProfileLimitPerDay;
    private int quitProfileTimeInterval;
    private int enterChatPageLimitPerDay;
    private int enterChatPageTimeInterval;
    private int quitChatPageLimitPerDay;
    private int quitChatPageTimeInterval;

    /**
     * Close-action and exit pairs. vipExitLimitTimes is the only count here without "PerDay" in
     * its name, and videoMatchedConsecutiveMatchTimes has no interval partner.
     */
    private int vipPopCloseLimitPerDay;
    private int vipPopCloseTimeInterval;
    private int freeGemsCloseLimitPerDay;
    private int freeGemsCloseTimeInterval;
    private int closeFakeVideoLimitPerDay;
    private int closeFakeVideoTimeInterval;
    private int vipExitLimitTimes;
    private int vipExitTimeInterval;
    private int videoMatchedConsecutiveMatchTimes;
    private int adVipPopupCloseLimitPerDay;
    private int adVipPopupCloseTimeInterval;

    /**
     * Getters return fields unchanged with no fallback, so a zero can mean either an explicit 0 or
     * a value that was never set.
     */
    public int getAdVipPopupCloseLimitPerDay() {
        return adVipPopupCloseLimitPerDay;
    }

    public int getAdVipPopupCloseTimeInterval() {
        return adVipPopupCloseTimeInterval;
    }

    public String getAppId() {
        return appId;
    }

    public int getCloseFakeVideoLimitPerDay() {
        return closeFakeVideoLimitPerDay;
    }

    public int getCloseFakeVideoTimeInterval() {
        return closeFakeVideoTimeInterval;
    }

    /**
     * createTime and updateTime come back as the raw strings, so a caller that needs a time value
     * must parse them itself.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getEnterChatPageLimitPerDay() {
        return enterChatPageLimitPerDay;
    }

    public int getEnterChatPageTimeInterval() {
        return enterChatPageTimeInterval;
    }

    public int getEnterProfileLimitPerDay() {
        return enterProfileLimitPerDay;
    }

    public int getEnterProfileTimeInterval() {
        return enterProfileTimeInterval;
    }

    public int getFreeGemsCloseLimitPerDay() {
        return freeGemsCloseLimitPerDay;
    }

    public int getFreeGemsCloseTimeInterval() {
        return freeGemsCloseTimeInterval;
    }

    public int getId() {
        return id;
    }

    public int getMessageFrequencyLimitPerDay() {
        return messageFrequencyLimitPerDay;
    }

    public int getMessageTimeInterval() {
        return messageTimeInterval;
    }

    public int getPlatform() {
        return platform;
    }

    public int getProfileFrequencyLimitPerDay() {
        return profileFrequencyLimitPerDay;
    }

    public int getProfileTimeInterval() {
        return profileTimeInterval;
    }

    public int getQuitChatPageLimitPerDay() {
        return quitChatPageLimitPerDay;
    }

    public int getQuitChatPageTimeInterval() {
        return quitChatPageTimeInterval;
    }

    public int getQuitProfileLimitPerDay() {
        return quitProfileLimitPerDay;
    }

    public int getQuitProfileTimeInterval() {
        return quitProfileTimeInterval;
    }

    public String getScene() {
        return scene;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserTag() {
        return userTag;
    }

    public int getVideoMatchedConsecutiveMatchTimes() {
        return videoMatchedConsecutiveMatchTimes;
    }

    public int getVideoMatchedFrequencyLimitPerDay() {
        return videoMatchedFrequencyLimitPerDay;
    }

    public int getVideoMathedTimeInterval() {
        return videoMathedTimeInterval;
    }

    public int getVipExitLimitTimes() {
        return vipExitLimitTimes;
    }

    public int getVipExitTimeInterval() {
        return vipExitTimeInterval;
    }

    public int getVipPopCloseLimitPerDay() {
        return vipPopCloseLimitPerDay;
    }

    public int getVipPopCloseTimeInterval() {
        return vipPopCloseTimeInterval;
    }

    /**
     * Setters accept any int, including negatives, and store it as given; nothing else is
     * recomputed or validated.
     */
    public void setAdVipPopupCloseLimitPerDay(int adVipPopupCloseLimitPerDay) {
        this.adVipPopupCloseLimitPerDay = adVipPopupCloseLimitPerDay;
    }

    public void setAdVipPopupCloseTimeInterval(int adVipPopupCloseTimeInterval) {
        this.adVipPopupCloseTimeInterval = adVipPopupCloseTimeInterval;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCloseFakeVideoLimitPerDay(int closeFakeVideoLimitPerDay) {
        this.closeFakeVideoLimitPerDay = closeFakeVideoLimitPerDay;
    }

    public void setCloseFakeVideoTimeInterval(int closeFakeVideoTimeInterval) {
        this.closeFakeVideoTimeInterval = closeFakeVideoTimeInterval;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterChatPageLimitPerDay(int enterChatPageLimitPerDay) {
        this.enterChatPageLimitPerDay = enterChatPageLimitPerDay;
    }

    public void setEnterChatPageTimeInterval(int enterChatPageTimeInterval) {
        this.enterChatPageTimeInterval = enterChatPageTimeInterval;
    }

    public void setEnterProfileLimitPerDay(int enterProfileLimitPerDay) {
        this.enterProfileLimitPerDay = enterProfileLimitPerDay;
    }

    public void setEnterProfileTimeInterval(int enterProfileTimeInterval) {
        this.enterProfileTimeInterval = enterProfileTimeInterval;
    }

    public void setFreeGemsCloseLimitPerDay(int freeGemsCloseLimitPerDay) {
        this.freeGemsCloseLimitPerDay = freeGemsCloseLimitPerDay;
    }

    public void setFreeGemsCloseTimeInterval(int freeGemsCloseTimeInterval) {
        this.freeGemsCloseTimeInterval = freeGemsCloseTimeInterval;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageFrequencyLimitPerDay(int messageFrequencyLimitPerDay) {
        this.messageFrequencyLimitPerDay = messageFrequencyLimitPerDay;
    }

    public void setMessageTimeInterval(int messageTimeInterval) {
        this.messageTimeInterval = messageTimeInterval;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setProfileFrequencyLimitPerDay(int profileFrequencyLimitPerDay) {
        this.profileFrequencyLimitPerDay = profileFrequencyLimitPerDay;
    }

    public void setProfileTimeInterval(int profileTimeInterval) {
        this.profileTimeInterval = profileTimeInterval;
    }

    public void setQuitChatPageLimitPerDay(int quitChatPageLimitPerDay) {
        this.quitChatPageLimitPerDay = quitChatPageLimitPerDay;
    }

    public void setQuitChatPageTimeInterval(int quitChatPageTimeInterval) {
        this.quitChatPageTimeInterval = quitChatPageTimeInterval;
    }

    public void setQuitProfileLimitPerDay(int quitProfileLimitPerDay) {
        this.quitProfileLimitPerDay = quitProfileLimitPerDay;
    }

    public void setQuitProfileTimeInterval(int quitProfileTimeInterval) {
        this.quitProfileTimeInterval = quitProfileTimeInterval;
    }

    /**
     * scene may be set to null or an empty string; no getter substitutes a default.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setVideoMatchedConsecutiveMatchTimes(int videoMatchedConsecutiveMatchTimes) {
        this.videoMatchedConsecutiveMatchTimes = videoMatchedConsecutiveMatchTimes;
    }

    public void setVideoMatchedFrequencyLimitPerDay(int videoMatchedFrequencyLimitPerDay) {
        this.videoMatchedFrequencyLimitPerDay = videoMatchedFrequencyLimitPerDay;
    }

    public void setVideoMathedTimeInterval(int videoMathedTimeInterval) {
        this.videoMathedTimeInterval = videoMathedTimeInterval;
    }

    public void setVipExitLimitTimes(int vipExitLimitTimes) {
        this.vipExitLimitTimes = vipExitLimitTimes;
    }

    public void setVipExitTimeInterval(int vipExitTimeInterval) {
        this.vipExitTimeInterval = vipExitTimeInterval;
    }

    public void setVipPopCloseLimitPerDay(int vipPopCloseLimitPerDay) {
        this.vipPopCloseLimitPerDay = vipPopCloseLimitPerDay;
    }

    public void setVipPopCloseTimeInterval(int vipPopCloseTimeInterval) {
        this.vipPopCloseTimeInterval = vipPopCloseTimeInterval;
    }

    /**
     * Prints 16 of the 32 fields: the five identity fields, the profile, video-matched and message
     * pairs, both time strings, the vipExit pair and videoMatchedConsecutiveMatchTimes. The enter
     * and quit page pairs and the vipPop, freeGems, closeFakeVideo and adVipPopup pairs are left
     * out, so output built from this method will not show them. String fields are quoted, so a
     * null appId prints as appId='null'.
     */
    @Override
    public String toString() {
        return "AdConfigSceneResponse{" +
                "id=" + id +
                ", appId='" + appId + '\'' +
                ", userTag='" + userTag + '\'' +
                ", platform=" + platform +
                ", scene='" + scene + '\'' +
                ", profileFrequencyLimitPerDay=" + profileFrequencyLimitPerDay +
                ", profileTimeInterval=" + profileTimeInterval +
                ", videoMatchedFrequencyLimitPerDay=" + videoMatchedFrequencyLimitPerDay +
                ", videoMathedTimeInterval=" + videoMathedTimeInterval +
                ", messageFrequencyLimitPerDay=" + messageFrequencyLimitPerDay +
                ", messageTimeInterval=" + messageTimeInterval +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", vipExitLimitTimes=" + vipExitLimitTimes +
                ", vipExitTimeInterval=" + vipExitTimeInterval +
                ", videoMatchedConsecutiveMatchTimes=" + videoMatchedConsecutiveMatchTimes +
                '}';
    }
}
