package unnamed;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What happened during one live call, for the call's end report: the diamonds at its start, the
 * gifts sent, friend requests, the warning level and how the streams fared (quality samples and
 * how many were poor, quality 3 or worse).
 */
public class LiveReportEvent {

    static final int POOR_QUALITY = 3;

    public long startGold;
    public long giftGold;
    public int warning;
    public int relation_create = -1;
    public int friendRequestSend;
    public int receiveFriendRequest;
    public int playQualityCount;
    public int playPoorCount;
    public int publishQualityCount;
    public int publishPoorCount;

    public LiveReportEvent(long startGold) {
        this.startGold = startGold;
    }

    /** A call that turned into a friend call starts counting diamonds again. */
    public void setStartGold(long startGold) {
        this.startGold = startGold;
    }

    public void addGiftGold(long gold) {
        giftGold += gold;
    }

    /** The level only rises: a later, milder warning does not lower it. */
    public void setWarning(int warning) {
        this.warning = Math.max(this.warning, warning);
    }

    public void setRelation_create(int relationCreate) {
        this.relation_create = relationCreate;
    }

    public void setFriendRequestSend(int friendRequestSend) {
        this.friendRequestSend = friendRequestSend;
    }

    public void setReceiveFriendRequest(int receiveFriendRequest) {
        this.receiveFriendRequest = receiveFriendRequest;
    }

    public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
        playQualityCount++;
        if (quality.quality >= POOR_QUALITY) {
            playPoorCount++;
        }
    }

    public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
        publishQualityCount++;
        if (quality.quality >= POOR_QUALITY) {
            publishPoorCount++;
        }
    }

    /** The report as the call's end events carry it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("start_diamond", startGold);
            json.put("gift_diamond", giftGold);
            json.put("warning", warning);
            json.put("relation_create", relation_create);
            json.put("friend_request_send", friendRequestSend);
            json.put("receive_friend_request", receiveFriendRequest);
            json.put("play_quality_count", playQualityCount);
            json.put("play_poor_count", playPoorCount);
            json.put("publish_quality_count", publishQualityCount);
            json.put("publish_poor_count", publishPoorCount);
        } catch (JSONException e) {
            LogUtil.e(e);
        }
        return json;
    }
}
