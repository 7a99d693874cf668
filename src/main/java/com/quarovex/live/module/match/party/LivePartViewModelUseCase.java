package com.quarovex.live.module.match.party;

import com.quarovex.live.module.friend.CloseFriendItemRespResult;

import java.util.ArrayList;
import java.util.List;

/**
 * What the live call view models share about the users in the room: their intimacy with this user,
 * and the stream ids as uids.
 */
public class LivePartViewModelUseCase {

    private final List<CloseFriendItemRespResult> intimacyInfo = new ArrayList<>();

    /** Replaces the intimacy known for the users in the room. */
    public void setIntimacyInfo(List<CloseFriendItemRespResult> results) {
        intimacyInfo.clear();
        if (results != null) {
            intimacyInfo.addAll(results);
        }
    }

    /**
     * The rear camera shows this user's room to everyone in the call, so it is allowed by
     * intimacy only when each user with known intimacy has reached the threshold. With no intimacy
     * known it is not allowed.
     */
    public boolean getIntimacyCamera(int threshold) {
        if (intimacyInfo.isEmpty()) {
            return false;
        }
        for (CloseFriendItemRespResult item : intimacyInfo) {
            if (item.getIntimacyValue() < threshold) {
                return false;
            }
        }
        return true;
    }

    /** The numeric stream ids as uids, in order; ids that are not numbers are skipped. */
    public List<Long> uidConversionTool(List<String> streamIds) {
        List<Long> uids = new ArrayList<>();
        if (streamIds == null) {
            return uids;
        }
        for (String streamId : streamIds) {
            try {
                uids.add(Long.parseLong(streamId));
            } catch (NumberFormatException ignored) {
            }
        }
        return uids;
    }
}
