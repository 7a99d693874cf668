package com.quarovex.live.module.match.party;

import android.os.Bundle;

import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.data.im.IMLiveUserWrapper;

/**
 * The party call screen opened when a video call connects. The user the call was made with comes
 * first; a call made as a party (IMLiveUserWrapper.party 1) has the party open from the start.
 */
public class VideoCallPartyFragment extends LivingPartyFragment<LivingPartyViewModel> {

    public VideoCallPartyFragment(String pageNode) {
        super(pageNode);
    }

    /** The arguments LivingPartyFragment reads; the tracker is optional. */
    public static Bundle createBundle(IMLiveUserWrapper wrapper, boolean isUserCall, VideoCallTrackerInfo trackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", wrapper);
        bundle.putBoolean("bundle_user_call", isUserCall);
        if (trackerInfo != null) {
            bundle.putSerializable("bundle_video_call_tracker", trackerInfo);
        }
        bundle.putBoolean("bundle_party", wrapper.getParty() == 1);
        return bundle;
    }
}
