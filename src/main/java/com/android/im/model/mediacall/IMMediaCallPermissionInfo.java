package com.android.im.model.mediacall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbMediaCall;

import java.io.Serializable;

import unnamed.CheckUtils;

/**
 * @Description: 音视频权限等具体信息
 */
public class IMMediaCallPermissionInfo implements Parcelable, Serializable {

    public IMMediaCallError error;
    public String desc;

    public long fromUin;
    public String roomId;
    public long startTime;
    public long endTime;
    public long leftTime;
    public long freeTime;
    public boolean transitionResult;
    public long perCallTime;
    public long costUid;

    public IMMediaCallPermissionInfo() {
    }

    /**
     * A missing response head gives UNKNOWN with an empty desc. Every other field is copied
     * whatever the error code is, so check error before trusting the times.
     */
    public static IMMediaCallPermissionInfo parseFromPb(@NonNull PbMediaCall.S2CMediaCallPermissionRsp rsp) {
        IMMediaCallPermissionInfo imMediaCallPermissionInfo = new IMMediaCallPermissionInfo();
        PbCommon.RspHead rspHead = rsp.getRspHead();
        if (CheckUtils.notNull(rspHead)) {
            imMediaCallPermissionInfo.error = IMMediaCallError.valueOf(rspHead.getCode());
            imMediaCallPermissionInfo.desc = rspHead.getDesc();
        } else {
            imMediaCallPermissionInfo.error = IMMediaCallError.UNKNOWN;
            imMediaCallPermissionInfo.desc = "";

        }
        imMediaCallPermissionInfo.fromUin = rsp.getFromUin();
        imMediaCallPermissionInfo.roomId = rsp.getRoomId();
        imMediaCallPermissionInfo.startTime = rsp.getStartTime();
        imMediaCallPermissionInfo.endTime = rsp.getEndTime();
        imMediaCallPermissionInfo.leftTime = rsp.getLeftTime();
        imMediaCallPermissionInfo.freeTime = rsp.getFreeTime();
        imMediaCallPermissionInfo.transitionResult = rsp.getTransitionResult();
        imMediaCallPermissionInfo.perCallTime = rsp.getPerCallTime();
        // costUid comes from the response's withhold uid; the two names differ.
        imMediaCallPermissionInfo.costUid = rsp.getWithholdUid();

        return imMediaCallPermissionInfo;
    }

    @Override
    public String toString() {
        return "IMMediaCallPermissionInfo{" +
                "error=" + error +
                ", desc='" + desc + '\'' +
                ", fromUin=" + fromUin +
                ", roomId='" + roomId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", leftTime=" + leftTime +
                ", freeTime=" + freeTime +
                ", transitionResult=" + transitionResult +
                ", perCallTime=" + perCallTime +
                ", costUid=" + costUid +
                '}';
    }

    /**
     * The order of writes here is the wire format. The Parcel constructor must read the same
     * fields in the same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The error is stored by ordinal, with -1 for null. Reading maps it back through values(),
        // so reordering or inserting IMMediaCallError constants changes the meaning of parcels
        // already written.
        dest.writeInt(this.error == null ? -1 : this.error.ordinal());
        dest.writeString(this.desc);
        dest.writeLong(this.fromUin);
        dest.writeString(this.roomId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.leftTime);
        dest.writeLong(this.freeTime);
        // The boolean is written as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(this.transitionResult ? 1 : 0);
        dest.writeLong(this.perCallTime);
        dest.writeLong(this.costUid);
    }

    /**
     * Reads must mirror writeToParcel exactly; any mismatch shifts every later field.
     */
    public IMMediaCallPermissionInfo(Parcel in) {
        int tmpError = in.readInt();
        this.error = tmpError == -1 ? null : IMMediaCallError.values()[tmpError];
        this.desc = in.readString();
        this.fromUin = in.readLong();
        this.roomId = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.leftTime = in.readLong();
        this.freeTime = in.readLong();
        this.transitionResult = in.readInt() == 1 ;
        this.perCallTime = in.readLong();
        this.costUid = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMMediaCallPermissionInfo> CREATOR = new Creator<IMMediaCallPermissionInfo>() {
        @Override
        public IMMediaCallPermissionInfo createFromParcel(Parcel source) {
            return new IMMediaCallPermissionInfo(source);
        }

        @Override
        public IMMediaCallPermissionInfo[] newArray(int size) {
            return new IMMediaCallPermissionInfo[size];
        }
    };
}
