package com.quarovex.live.module.match.party;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.ServerClock;

/**
 * Base of the party call screen: the page's start time, a ticker that calls onTimeTicker once a
 * second, and the reasons the page closes. A reason can be added without closing (a user left the
 * party); finishByReason closes the page once, reports the close and finishes the activity.
 */
public abstract class BaseLivingPartyFragment<V extends ViewDataBinding, VM extends CommonViewModel>
        extends CommonMvvmFragment<V, VM> {

    private static final long TIME_TICK = 1000L;

    public Handler mHandler = new Handler();
    public long pageStartTime = ServerClock.get().getRealTime();

    private int pageCloseReason = -1;
    private final List<Integer> pageCloseReasons = new ArrayList<>();
    private boolean pageClosed;

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            try {
                onTimeTicker();
            } catch (Exception e) {
                LogUtil.e(e);
            }
            mHandler.postDelayed(this, TIME_TICK);
        }
    };

    public BaseLivingPartyFragment(String pageNode) {
        super(pageNode);
    }

    /** Shows the call time; called once a second after startTimeTicker. */
    public abstract void onTimeTicker();

    /** Adds this call's fields (user, source, price) to a video call event. */
    public abstract JSONObject addExtraVideoCallParams(@NonNull JSONObject jsonObject);

    /** Starts the ticker, or restarts it: there is only ever one. */
    public void startTimeTicker() {
        mHandler.removeCallbacks(timeTicker);
        mHandler.post(timeTicker);
    }

    /** Records a reason without closing the page. */
    public void addFinishReason(int reason) {
        pageCloseReasons.add(reason);
    }

    /** Closes the page for reason; later calls do nothing. */
    public void finishByReason(int reason) {
        if (pageClosed) {
            return;
        }
        pageClosed = true;
        pageCloseReason = reason;
        addFinishReason(reason);
        sendPageCloseEvent();
        finishActivity();
    }

    /** The reason the page closed, -1 while it is open. */
    public int getPageCloseReason() {
        return pageCloseReason;
    }

    /** Every reason recorded, in order, joined with commas, e.g. "4,1". */
    public String getPageCloseReasons() {
        StringBuilder reasons = new StringBuilder();
        for (Integer reason : pageCloseReasons) {
            if (reasons.length() > 0) {
                reasons.append(',');
            }
            reasons.append(reason);
        }
        return reasons.toString();
    }

    private void sendPageCloseEvent() {
        try {
            JSONObject params = new JSONObject();
            params.put("close_reason", pageCloseReason);
            params.put("close_reasons", getPageCloseReasons());
            params.put("duration", ServerClock.get().getRealTime() - pageStartTime);
            AnalyticsManager.getInstance().sendEvent("video_call_page_close", addExtraVideoCallParams(params));
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
    }
}
