package com.quarovex.live.module.match.analog;

import com.quarovex.live.R;

/**
 * A simulated incoming call from a friend: as a super call offer, with the friend's invitation.
 */
public class FriendAnalogCallFragment extends SuperAnalogCallFragment {

    public FriendAnalogCallFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.tvCalling.setText(R.string.analog_friend_call_invite);
    }
}
