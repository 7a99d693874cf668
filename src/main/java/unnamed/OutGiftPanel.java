/*
 * Keeps a horizontal gift list in step with the server and with two visibility flags. Construction
 * sets up the list, shows the stored balance, requests the gifts of the starting scene and applies
 * visibility at once. A later change of scene cancels any request still running and starts a new
 * one, so only the latest scene fills the list. onDestroy cancels the pending request and drops
 * the callback.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of gifts shown outside the gift panel, in a horizontal list. A pick reaches the
 * GiftCallback (page 0). The row shows only while it is made visible (setOutGiftVisible) and not
 * hidden; the input's gift button and the row's background, when given, show and hide with it. A
 * new gift scene loads the scene's gifts. giftFrom is the entry the page reports its gifts from;
 * the row itself reports nothing.
 */
public class OutGiftPanel {

    private final View container;
    private final RecyclerView recyclerView;
    private final boolean isChat;
    private final View inputGiftView;
    private final View backgroundView;
    private final GiftPanelView.GiftAdapter adapter = new GiftPanelView.GiftAdapter();
    private GiftCallback giftCallback;
    private int giftScene;
    private boolean outGiftVisible;
    private boolean hidden;
    /**
     * The latest gift request, kept so that a newer scene or onDestroy can cancel it before its
     * reply arrives.
     */
    private HttpCall<BaseResponse<CommodityResponse>> giftCall;

    public OutGiftPanel(View container, RecyclerView recyclerView, boolean isChat, int giftFrom) {
        // The short form has no gift button, no background and scene 0, so update changes only the
        // container and the list.
        this(container, recyclerView, isChat, giftFrom, null, null, 0);
    }

    public OutGiftPanel(View container, RecyclerView recyclerView, boolean isChat, int giftFrom, View inputGiftView,
            View backgroundView, int giftScene) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.isChat = isChat;
        this.inputGiftView = inputGiftView;
        this.backgroundView = backgroundView;
        this.giftScene = giftScene;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (giftCallback != null) {
                giftCallback.onClickGiftItem(position, adapter.getItem(position), 0);
            }
        });
        // Starts from the locally stored asset; setGiftBalance replaces it when a newer balance is
        // known.
        adapter.setBalance(LocalDataSourceImpl.getInstance().getUserAsset());
        loadGifts();
        // The row starts hidden, because outGiftVisible stays false until setOutGiftVisible(true)
        // is called.
        update();
    }

    public void setGiftCallback(GiftCallback callback) {
        giftCallback = callback;
    }

    public void setGiftBalance(int balance) {
        adapter.setBalance(balance);
    }

    /** A new scene (for example a random match turned into a call) shows that scene's gifts. */
    public void setGiftScene(int giftScene) {
        // The same scene sends no new request, so repeated calls neither refetch nor cancel a load
        // in flight.
        if (this.giftScene != giftScene) {
            this.giftScene = giftScene;
            loadGifts();
        }
    }

    public void setOutGiftVisible(boolean visible) {
        outGiftVisible = visible;
        update();
    }

    public void show() {
        hidden = false;
        update();
    }

    public void hide() {
        hidden = true;
        update();
    }

    private void update() {
        // Both flags must agree: visible true and hidden false gives VISIBLE. A later hide() gives
        // GONE but keeps outGiftVisible, so show() brings the row back.
        int visibility = outGiftVisible && !hidden ? View.VISIBLE : View.GONE;
        container.setVisibility(visibility);
        recyclerView.setVisibility(visibility);
        if (inputGiftView != null) {
            inputGiftView.setVisibility(visibility);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(visibility);
        }
    }

    private void loadGifts() {
        // Cancels the earlier request first, so a slow reply for the old scene cannot overwrite
        // the new scene's list.
        if (giftCall != null && !giftCall.isCanceled()) {
            giftCall.cancel();
        }
        giftCall = HttpDataSourceImpl.getInstance().requestGiftList("V1", GiftPanelView.GIFT_TYPE, giftScene);
        giftCall.enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                // An unsuccessful or empty reply leaves the current list unchanged.
                if (!response.isSuccess() || response.getData() == null || response.getData().getResult() == null) {
                    return;
                }
                List<CommodityResponse.Data> gifts = new ArrayList<>();
                for (CommodityResponse.Data gift : response.getData().getResult()) {
                    // In chat every gift is kept; elsewhere only live gifts are kept. For example,
                    // 5 gifts of which 2 are live give 2 rows outside chat.
                    if (isChat || gift.isLiveGift()) {
                        gifts.add(gift);
                    }
                }
                adapter.setList(gifts);
            }

            @Override
            public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                // On failure the list keeps what it showed before; the error is only logged.
                LogUtil.e("OutGiftPanel", error);
            }
        });
    }

    public void onDestroy() {
        if (giftCall != null && !giftCall.isCanceled()) {
            giftCall.cancel();
        }
        // With the callback dropped, a tap that arrives after destroy reaches no one.
        giftCallback = null;
    }
}
