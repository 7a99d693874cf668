package com.quarovex.live.module.reward;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.JsonObject;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.response.AwardResponse;
import com.quarovex.live.data.source.http.response.GetAwardResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * The free diamond award: reports that it was shown and claims it, plainly (b) or after a
 * rewarded video (c). d carries the server's refusal code, e the claim in flight, f whether a
 * discount offer should follow the claim.
 */
public class FreeDiamondViewModel extends CommonViewModel<DataRepository> {

    /** The discount trigger scene a claimed free award asks for. */
    static final String DISCOUNT_POSITION = "FREE_DIAMOND";

    /** The award was claimed without a video. */
    public final SingleLiveEvent<Void> b = new SingleLiveEvent<>();
    /** The award was claimed after a rewarded video. */
    public final SingleLiveEvent<AwardResponse> c = new SingleLiveEvent<>();
    /** The server refused the claim with this code (20005 already claimed, 20006 not enough diamonds). */
    public final SingleLiveEvent<Integer> d = new SingleLiveEvent<>();
    /** A claim is in flight. */
    public final SingleLiveEvent<Boolean> e = new SingleLiveEvent<>();
    /** The claimed award comes with a discount offer. */
    public final SingleLiveEvent<Boolean> f = new SingleLiveEvent<>();

    private boolean mClaiming;

    public FreeDiamondViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * The offer style test reads "style,adStyle": "2" in the first place is the new layout for
     * awards without ads, in the second for awards with ads.
     */
    public boolean isShowNewStyle() {
        return "2".equals(offerStyle(0));
    }

    public boolean isShowNewAdStyle() {
        return "2".equals(offerStyle(1));
    }

    private String offerStyle(int index) {
        String config = getUserConfig() == null ? null : getUserConfig().getOfferStyleTest();
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        String[] styles = config.split(",");
        return index < styles.length ? styles[index].trim() : null;
    }

    /** Tells the server the award was shown, which counts it against its show limit. */
    public void postReward(GetAwardResponse award) {
        mModel.postAward("V1", body(award, null)).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
            }
        });
    }

    /** Claims the award; viaAd marks a claim earned by a rewarded video. One claim at a time. */
    public void getFreeDiamond(GetAwardResponse award, boolean viaAd) {
        if (mClaiming) {
            return;
        }
        mClaiming = true;
        e.setValue(true);
        mModel.putAward("V1", body(award, viaAd)).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AwardResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<AwardResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AwardResponse>> call, BaseResponse<AwardResponse> response) {
                mClaiming = false;
                e.setValue(false);
                if (response.isSuccess()) {
                    // The discount is asked for while the dialog still observes.
                    f.setValue(award.isShowDiscount());
                    if (viaAd) {
                        c.setValue(response.getData());
                    } else {
                        b.call();
                    }
                } else {
                    d.setValue(response.getCode());
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<AwardResponse>> call, HttpError error) {
                mClaiming = false;
                e.setValue(false);
                d.setValue(-1);
            }
        });
    }

    /** Asks the shop for the discount offer that follows a claimed free award. */
    public void startDiscount(GetAwardResponse award) {
        award.setShowDiscount(false);
        VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).requestDiscountDiamond(DISCOUNT_POSITION);
    }

    private static RequestBody body(GetAwardResponse award, Boolean viaAd) {
        JsonObject json = new JsonObject();
        json.addProperty("id", award.getId());
        json.addProperty("code", award.getCode());
        if (viaAd != null) {
            json.addProperty("ad", viaAd);
        }
        return RequestBody.create(json.toString(), MediaType.parse("application/json"));
    }
}
