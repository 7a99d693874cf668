/*
 * Turns each kind of server user record, and incoming call data, into an IMUser, and wraps users
 * as IMLiveUserWrapper call partners. Each IMUser made here starts from newUser, which fills uid,
 * name, avatar and type and presets the optional text fields. Each builder then copies only what
 * its record carries, passing strings through text() so nulls become "". Birthdays become epoch
 * milliseconds through birthdayMillis. myUid reads the signed-in uid from local storage on each
 * call and gives 0 when none is stored.
 */
package com.quarovex.live.data.im;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.FairyBoardResponseData;
import com.quarovex.live.data.source.http.response.FriendRecommendResponse;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.RandomMatchChildEntity;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VisitorResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.friend.CloseFriend;

import java.util.Calendar;

import unnamed.DateUtils;

/**
 * IM users and call partners made from the server's user records. Text fields a record lacks are
 * "", never null: the IM frames built from these users cannot carry null.
 */
public class IMUserFactory {

    /**
     * Copies the full profile of a stored or fetched user, age included as birthday milliseconds.
     * The token is the record's own access token, or "" when it has none.
     */
    public static IMUser createIMUser(UserInfoEntity entity) {
        IMUser user = newUser(entity.getUid(), entity.getName(), entity.getAvatar(), entity.getUserType());
        user.setAge(birthdayMillis(entity.getBirthday()));
        user.setGender(entity.getGender());
        user.setCountry(text(entity.getCountry()));
        user.setLanguage(text(entity.getSpeakLanguage()));
        user.setTimeZone(text(entity.getTimezone()));
        user.setVip(entity.isVipUser());
        user.setRecharge(entity.getRecharge());
        user.setToken(text(entity.getAccessToken()));
        return user;
    }

    /**
     * The signed-in user, with the token the IM server checks at login.
     */
    public static IMUser createIMUser(UserInfoEntity entity, String token) {
        // The user is built from the record first and the token replaced after, so a null token
        // here gives "" even when the record carries one.
        IMUser user = createIMUser(entity);
        user.setToken(text(token));
        return user;
    }

    public static IMUser createIMUser(NewFeedUserResponse.Records record) {
        // Feed records give no language or timezone, so language stays the "" that newUser set.
        IMUser user = newUser(record.getUid(), record.getName(), record.getAvatar(), record.getUserType());
        user.setAge(birthdayMillis(record.getBirthday()));
        user.setGender(record.getGender());
        user.setCountry(text(record.getCountry()));
        return user;
    }

    public static IMUser createIMUser(FriendRecommendResponse response) {
        // These records supply no user type, so 0 is passed; gender and age stay unset and country
        // stays "".
        return newUser(response.getUid(), response.getName(), response.getAvatar(), 0);
    }

    public static IMUser createIMUser(FairyBoardResponseData.FairyBoardResponse response) {
        // As with recommendations: user type 0, and only uid, name and avatar.
        return newUser(response.getUid(), response.getName(), response.getAvatar(), 0);
    }

    public static IMUser createIMUser(VisitorResponse response) {
        IMUser user = newUser(response.getUid(), response.getName(), response.getAvatar(), response.getUserType());
        user.setGender(response.getGender());
        return user;
    }

    public static IMUser createIMUser(CloseFriend friend) {
        IMUser user = newUser(friend.getUid(), friend.getName(), friend.getAvatar(), friend.getUserType());
        user.setGender(friend.getGender());
        user.setCountry(text(friend.getCountry()));
        user.setLanguage(text(friend.getLanguage()));
        return user;
    }

    /**
     * A call this user starts: the room is new, named by both uids and the time.
     */
    public static IMLiveUserWrapper createLiveWrapperUser(IMUser user, ServerProtocol.LiveVideoType source) {
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(user, source);
        // Example: signed in as uid 7 and calling uid 9 gives "7_9_" followed by the current
        // millisecond count; with no stored user the first part is 0.
        wrapper.setRoomId(myUid() + "_" + user.getUid() + "_" + System.currentTimeMillis());
        return wrapper;
    }

    /**
     * A call coming in: its caller, room, show video and party flag.
     */
    public static IMLiveUserWrapper createLiveWrapperUser(IMMediaCallConnectInfo info,
                                                          ServerProtocol.LiveVideoType source) {
        // The caller's age is copied as sent, not derived from a birthday as the other builders
        // do.
        IMUser user = newUser(info.fromUin, info.fromNickname, info.avatar, info.fromUserType);
        user.setAge(info.age);
        user.setCountry(text(info.country));
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(user, source);
        wrapper.setRoomId(info.roomId);
        wrapper.setRealRoomId(info.realRoomId);
        wrapper.setVideo(info.showVideo);
        wrapper.setParty(info.groupCall);
        // protoVersion is kept as its decimal text, so 2 becomes "2".
        wrapper.setProtoVersion(String.valueOf(info.protoVersion));
        return wrapper;
    }

    /**
     * The partner of a random match: the first listed user other than the signed-in one, in the
     * room the server gave.
     */
    public static IMLiveUserWrapper createLiveWrapperUser(RandomMatchEntity entity, boolean party,
                                                          ServerProtocol.LiveVideoType source) {
        // 0 when no user is stored, and then any child with a nonzero uid counts as the partner.
        long me = myUid();
        RandomMatchChildEntity partner = null;
        // Example: children with uids 7 and 9 while signed in as 7 picks 9. A null list throws
        // here.
        for (RandomMatchChildEntity child : entity.getUserList()) {
            if (child.getUid() != me) {
                partner = child;
                break;
            }
        }
        // Every child is the signed-in user, so fall back to the first; an empty list throws
        // IndexOutOfBoundsException here.
        if (partner == null) {
            partner = entity.getUserList().get(0);
        }
        IMUser user = newUser(partner.getUid(), partner.getName(), partner.getAvatar(), partner.getUserType());
        user.setAge(birthdayMillis(partner.getBirthday()));
        user.setGender(partner.getGender());
        user.setCountry(text(partner.getCountry()));
        // Only an isVip of exactly 1 marks the partner as VIP.
        user.setVip(partner.getIsVip() == 1);
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(user, source);
        wrapper.setRoomId(partner.getRoomId());
        wrapper.setVideo(partner.getVideo());
        wrapper.setParty(party ? 1 : 0);
        return wrapper;
    }

    private static IMUser newUser(long uid, String nickname, String avatar, int userType) {
        IMUser user = new IMUser();
        user.setUid(uid);
        user.setNickname(text(nickname));
        user.setAvatar(text(avatar));
        user.setUserType(userType);
        // These start as "" so builders that skip them still produce no nulls.
        user.setCountry("");
        user.setCountryIcon("");
        user.setLanguage("");
        return user;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** A "yyyy-MM-dd" birthday in ms, 0 when there is none. */
    private static long birthdayMillis(String birthday) {
        Calendar day = DateUtils.parseDay(birthday);
        return day == null ? 0 : day.getTimeInMillis();
    }

    private static long myUid() {
        UserInfoEntity me = LocalDataSourceImpl.getInstance().getUserInfo();
        return me == null ? 0 : me.getUid();
    }
}
