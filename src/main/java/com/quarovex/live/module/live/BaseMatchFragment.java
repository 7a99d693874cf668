package com.quarovex.live.module.live;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.live.groupmatch.GroupMatchFragment;

/**
 * Base of the home match pages (random and heartbeat). The host screen reaches the page's bottom
 * controller, store parent and place holder through the getters, and hides or shows the
 * controller while it lays other content over the page. The controller's group match entry opens
 * the group match page. The page's history entry carries the red tip of getHistoryGuideType(); it
 * shows while that bit is set and a tap on the entry clears it.
 */
public abstract class BaseMatchFragment<B extends ViewDataBinding, VM extends BaseMatchViewModel>
        extends CommonMvvmFragment<B, VM> {

    public BaseMatchFragment(String pageNode) {
        super(pageNode);
    }

    /** The page's bit of the match history red tip: 1 random, 2 heartbeat. */
    public abstract int getHistoryGuideType();

    public abstract View getHistoryRedView();

    public abstract View getHistoryView();

    /** The bottom controller of the home page, laid on this page. */
    public abstract View getHomeBottomController();

    /** Where the home page puts its store entry. */
    public abstract ViewGroup getHomeStoreParent();

    /** The place holder the home page aligns its tab bar with. */
    public abstract View getViewPlace();

    @Override
    public void initListener() {
        super.initListener();
        View historyView = getHistoryView();
        if (historyView != null) {
            historyView.setOnClickListener(v -> {
                mViewModel.removeHistoryGuide(getHistoryGuideType());
                updateHistoryRed();
            });
        }
        View controller = getHomeBottomController();
        if (controller != null) {
            controller.findViewById(R.id.text_group_match).setOnClickListener(v ->
                    startContainerActivity(GroupMatchFragment.class.getCanonicalName()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHistoryRed();
    }

    /** Shows the red tip while this page's bit is set. */
    public void updateHistoryRed() {
        View red = getHistoryRedView();
        if (red != null) {
            red.setVisibility(mViewModel.isHistoryGuideShow(getHistoryGuideType()) ? View.VISIBLE : View.GONE);
        }
    }

    public void showController() {
        View controller = getHomeBottomController();
        if (controller != null) {
            controller.setVisibility(View.VISIBLE);
        }
    }

    public void hideController() {
        View controller = getHomeBottomController();
        if (controller != null) {
            controller.setVisibility(View.GONE);
        }
    }
}
