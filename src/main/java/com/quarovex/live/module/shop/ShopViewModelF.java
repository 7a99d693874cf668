/*
 * Supports the gold-coin shop by comparing each product's gold-per-price ratio with the lowest
 * ratio in the list and formatting the gap as a percentage label. The lowest-ratio product is
 * found on the first call and cached in leastRateInfo, so later calls reuse it even when a
 * different list is passed.
 */
package com.quarovex.live.module.shop;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.List;

/**
 * 金币商城
 */
public class ShopViewModelF extends CommonViewModel<DataRepository> {
    public ShopProductInfo leastRateInfo;

    public ShopViewModelF(@NonNull  Application application, DataRepository repository) {
        super(application, repository);
    }

    //返回价格比例最低的商品信息
    private ShopProductInfo getLeastRateInfo(List<ShopProductInfo> shopProductInfoList){
        // An empty list yields null; otherwise the first product holding the smallest gold/price
        // ratio wins, and ties keep the earlier one.
        if(shopProductInfoList.size()>0){
            ShopProductInfo info = shopProductInfoList.get(0);
            for(ShopProductInfo data : shopProductInfoList){
                if((info.getGold()/info.getPrice())>(data.getGold()/data.getPrice())){
                    info = data;
                }
            }
            return info;
        }
        return null;
    }

    //返回进度条优惠信息
    public String getDiscountPrice(Context context, List<ShopProductInfo> shopProductInfoList, ShopProductInfo shopProductInfo){
        if(leastRateInfo == null){
            leastRateInfo = getLeastRateInfo(shopProductInfoList);
        }

        // A label appears only when the product costs more than the cached lowest-ratio one and
        // neither price is zero. Example: lowest ratio 10, current ratio 12 gives (12 - 10) / 10 *
        // 100 = 20; a result of zero or less returns null.
        if((shopProductInfoList.size()>0) && (leastRateInfo != null) && (shopProductInfo.getPrice() > leastRateInfo.getPrice()) && (leastRateInfo.getPrice() != 0) && (shopProductInfo.getPrice() != 0)){//商品价格最低比例
            double leastPriceRate = leastRateInfo.getGold()/leastRateInfo.getPrice();
            double currentPriceRate = shopProductInfo.getGold()/shopProductInfo.getPrice();
            if(leastPriceRate != 0){
                long discount = Math.round(((currentPriceRate - leastPriceRate)/leastPriceRate)*100.0);
                if(discount>0){
                    return context.getResources().getString(2131886526, String.valueOf(discount), "%");
                }
            }
        }

        return null;
    }

    //是否展示商品的标签
    public boolean isHot(ShopProductInfo shopProductInfo){
        return (shopProductInfo.getIsHot()==1);
    }
}
