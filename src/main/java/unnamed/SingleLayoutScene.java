package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.databinding.FragmentLivingPartyBinding;
import com.quarovex.live.module.match.party.LivingPartyViewModel;

import java.util.List;

/**
 * The one-to-one layout: the other user fills the panel and this user's camera sits small in the
 * top corner; it also tells whether the call is a friend call or a paid one.
 */
public class SingleLayoutScene extends BaseLayoutScene {

    private final FragmentLivingPartyBinding fragmentBinding;
    private boolean friendCall;
    private VideoCallTrackerInfo trackerInfo;

    public SingleLayoutScene(LiveRoomCallback callback, ViewDataBinding panel, FragmentLivingPartyBinding fragmentBinding,
            LivingPartyViewModel viewModel) {
        super(callback, panel, viewModel);
        this.fragmentBinding = fragmentBinding;
    }

    @Override
    protected void layoutCells(List<Cell> remote, Cell local) {
        if (!remote.isEmpty()) {
            panel.addView(remote.get(0).view, new FrameLayout.LayoutParams(-1, -1));
        }
        int width = panelWidth() / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 4 / 3, Gravity.TOP | Gravity.END);
        panel.addView(local.view, params);
        showCallType();
    }

    /** A friend call is free; otherwise the call's price per minute shows on this user's cell. */
    public void setCallType(boolean friendCall, VideoCallTrackerInfo trackerInfo) {
        this.friendCall = friendCall;
        this.trackerInfo = trackerInfo;
        showCallType();
    }

    private void showCallType() {
        if (localCell == null) {
            return;
        }
        if (friendCall || trackerInfo == null || trackerInfo.callPrice <= 0) {
            localCell.label.setText(friendCall ? fragmentBinding.getRoot().getContext().getString(R.string.party_friend_call) : "");
        } else {
            localCell.label.setText(fragmentBinding.getRoot().getContext().getString(R.string.party_call_price,
                    trackerInfo.callPrice));
        }
    }
}
