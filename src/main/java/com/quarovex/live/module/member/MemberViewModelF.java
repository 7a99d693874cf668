/*
 * Holds only the per-day discount label calculation for a membership screen, built on the
 * repository-backed view model base.
 */
package com.quarovex.live.module.member;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class MemberViewModelF extends CommonViewModel<DataRepository> {
    public MemberViewModelF(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * A rate is computed only when the current total price exceeds the long product's and the long
     * subTime is non-zero. Example: long 60 over 30 is 2 per day, current 90 over 90 is 1 per day,
     * so the rate is (2 - 1) / 2 * 100 = 50. A rounded rate of 0 or below, like every other path,
     * returns an empty string.
     */
    public String getDiscountPrice(Context mContext, ShopProductInfo mShopProductInfo, ShopProductInfo longProductInfo) {
        if (mShopProductInfo.getPrice() > longProductInfo.getPrice()) {
            if (longProductInfo.getSubTime()!=0){
                double originDayPrice = longProductInfo.getPrice() / longProductInfo.getSubTime();//一天的价格
                double nowDayPrice = mShopProductInfo.getPrice() / mShopProductInfo.getSubTime();//一天的价格
                double reducePrices = originDayPrice - nowDayPrice;
                double discountRate = (reducePrices / originDayPrice) * 100;
                long discountPrices = Math.round(discountRate);
                return discountPrices <= 0 ? "" : mContext.getString(R.string.discount_tips, String.valueOf(discountPrices), "%");
            }
        }
        return "";
    }
}
