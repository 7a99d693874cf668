/*
 * Holds one remote IM user and the state of a live video call with them, and is Serializable so it
 * can be passed as a whole. Callers fill it through the constructor and setters. copy clones it
 * into a fresh wrapper. buildServerTGAParams mixes the locally stored user info with this
 * wrapper's exposure params to build an analytics parameter object. Room ids resolve through
 * getRealRoomId, which falls back to roomId when no real room id is set.
 */
package com.quarovex.live.data.im;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.module.common.analytics.tga.VideoCallExposureParams;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.io.Serializable;

import unnamed.TgaServerParams;

public class IMLiveUserWrapper implements Serializable {
    private IMUser imUser;
    /**
     * Starts at -2 until setFriendStatus assigns a value, and copy carries it over.
     */
    public int friend = -2;
    public String realRoomId;
    public String roomId;
    public String video;
    private ServerProtocol.LiveVideoType source;
    public int party;
    public boolean playPreload = true;
    public boolean isStrategyFirst = true;
    private String protoVersion;
    private long connectTime;
    private long callConnectStartTime;
    private VideoCallExposureParams videoCallExposureParams;
    private boolean canVideoCall;


    /**
     * Builds a new wrapper through the setters, so protoVersion and playPreload are not carried
     * over and keep their defaults of null and true. imUser and the exposure params are assigned
     * by reference, so both wrappers share those objects. Because getRealRoomId is read, a source
     * with realRoomId null and roomId "r1" yields a copy whose realRoomId is "r1".
     */
    public static IMLiveUserWrapper copy(IMLiveUserWrapper info) {
        IMLiveUserWrapper im = new IMLiveUserWrapper();
        im.setConnectTime(info.getConnectTime());
        im.setImUser(info.getImUser());
        im.setVideo(info.getVideo());
        im.setParty(info.getParty());
        im.setFriendStatus(info.getFriendStatus());
        im.setCallConnectStartTime(info.getCallConnectStartTime());
        im.setRealRoomId(info.getRealRoomId());
        im.setSource(info.getSource());
        im.setVideoCallExposureParams(info.getVideoCallExposureParams());
        im.setRoomId(info.getRoomId());
        im.setStrategyFirst(info.isStrategyFirst());
        im.setCanVideoCall(info.isCanVideoCall());
        return im;
    }

    /**
     * Requires the local data source to hold user info, since getIsVip is called on it directly.
     * The VIP flag, callStatus and country are turned into strings with String.valueOf. The
     * exposure params are passed as they are and may be null.
     */
    public TgaServerParams buildServerTGAParams(int callStatus) {
        UserInfoEntity userInfo = LocalDataSourceImpl.getInstance().getUserInfo();
        String phone_is_vip = String.valueOf(userInfo.getIsVip());
        String phone_is_password = String.valueOf(callStatus);
        String cc = String.valueOf(userInfo.getCountry());
        String ver = "1.1.11";
        TgaServerParams tgaServerParams = new TgaServerParams(cc, "com.quarovex.live",
                ver, phone_is_vip, phone_is_password, videoCallExposureParams);
        return tgaServerParams;
    }

    public IMLiveUserWrapper() {
    }

    /**
     * The no-arg constructor leaves imUser and source null. This one sets both, and the other
     * fields keep their declared defaults.
     */
    public IMLiveUserWrapper(IMUser imUser, ServerProtocol.LiveVideoType source) {
        this.imUser = imUser;
        this.source = source;
    }

    public long getCallConnectStartTime() {
        return callConnectStartTime;
    }

    public void setCallConnectStartTime(long callConnectStartTime) {
        this.callConnectStartTime = callConnectStartTime;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public int getFriendStatus() {
        return friend;

    }

    public void setFriendStatus(int status) {
        this.friend = status;
    }

    public int getParty() {
        return party;
    }

    public void setParty(int party) {
        this.party = party;
    }

    public ServerProtocol.LiveVideoType getSource() {
        return source;
    }

    public void setSource(ServerProtocol.LiveVideoType source) {
        this.source = source;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getProtoVersion() {
        return protoVersion;
    }

    public void setProtoVersion(String protoVersion) {
        this.protoVersion = protoVersion;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Returns realRoomId when set, otherwise roomId; for example, realRoomId null and roomId "42"
     * gives "42".
     */
    public String getRealRoomId() {
        return realRoomId == null ? roomId : realRoomId;
    }

    public void setRealRoomId(String realRoomId) {
        this.realRoomId = realRoomId;
    }

    public boolean isStrategyFirst() {
        return isStrategyFirst;
    }

    public void setStrategyFirst(boolean strategyFirst) {
        isStrategyFirst = strategyFirst;
    }

    /**
     * Null until setVideoCallExposureParams is given a value.
     */
    @Nullable
    public VideoCallExposureParams getVideoCallExposureParams() {
        return videoCallExposureParams;
    }

    /**
     * Returns this so the call can be chained after construction or copy.
     */
    public IMLiveUserWrapper setVideoCallExposureParams(VideoCallExposureParams videoCallExposureParams) {
        this.videoCallExposureParams = videoCallExposureParams;
        return this;
    }

    public boolean isCanVideoCall() {
        return canVideoCall;
    }

    public void setCanVideoCall(boolean canVideoCall) {
        this.canVideoCall = canVideoCall;
    }
}
