package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import java.io.Serializable;

import unnamed.CheckUtils;
import unnamed.ChatConstants;
import unnamed.FileUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

//阅后即焚信息
public class MsgBurnPicEntity extends MsgExtensionData implements Serializable {

    public String fileId;        //file_id
    public String name;          //文件名称
    public MsgPictureEntity.PicType picType;  //图片类型
    public String fileMd5;       //文件md5
    public String localPath;         //文件路径
    public int size;                //文件大小
    public int width;           //图片宽
    public int heigh;           //图片高
    public int duration;           //动画时长
    public boolean hasBurned; //是否阅后即焚

    public MsgBurnPicEntity() {
    }

    /**
     * Order of preference: an existing local file, then fileId itself when it starts with "http",
     * then fileId appended to FILE_URL_PREFIX.
     */
    public String getImageUrl() {
        if (FileUtils.isFileExist(localPath)) {
            return localPath;
        } else {
            if (CheckUtils.notEmptyString(fileId) && fileId.startsWith("http")) {
                return fileId;
            } else {
                return ChatConstants.FILE_URL_PREFIX + fileId;
            }
        }
    }

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("file_id", fileId);
        builder.append("name", name);
        // picType is written under the "callType" key, and the constructor reads the same key.
        // picType must be non-null here.
        builder.append("callType", picType.value());
        builder.append("file_md5", fileMd5);
        builder.append("local_path", localPath);
        builder.append("size", size);
        builder.append("width", width);
        // The field heigh is stored under the key "height"; keys must match the reads in the
        // MessagePo constructor.
        builder.append("height", heigh);
        builder.append("duration", duration);
        builder.append("has_burned", hasBurned);
        return builder.flip().toString();
    }

    @Override
    public String toString() {
        return "MsgBurnPicEntity{" +
                "fileId='" + fileId + '\'' +
                ", name='" + name + '\'' +
                ", picType=" + picType +
                ", fileMd5='" + fileMd5 + '\'' +
                ", localPath='" + localPath + '\'' +
                ", size=" + size +
                ", width=" + width +
                ", heigh=" + heigh +
                ", duration=" + duration +
                ", hasBurned=" + hasBurned +
                '}';
    }

    public MsgBurnPicEntity(MessagePo messagePO) {
        super(messagePO);
        // An empty extension string leaves every field at its default, including a null picType
        // and hasBurned false.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.fileId = wrapper.getDecodedString("file_id");
            this.name = wrapper.getDecodedString("name");
            this.picType = MsgPictureEntity.PicType.valueOf(wrapper.getInt("callType"));
            this.fileMd5 = wrapper.getDecodedString("file_md5");
            this.localPath = wrapper.getDecodedString("local_path");
            this.size = wrapper.getInt("size");
            this.width = wrapper.getInt("width");
            this.heigh = wrapper.getInt("height");
            this.duration = wrapper.getInt("duration");
            this.hasBurned = wrapper.getBoolean("has_burned");
        }
    }

}
