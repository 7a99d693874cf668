package com.quarovex.live.module.main;

import android.content.Context;

import com.quarovex.live.data.source.http.response.BannerResponse;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The pages of an operations banner: each shows its banner's image.
 */
public class CommonBannerAdapter extends BannerImageAdapter<BannerResponse.Data> {

    private final Context mContext;

    public CommonBannerAdapter(Context context, List<BannerResponse.Data> data) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerResponse.Data data, int position, int size) {
        ImageLoader.with(mContext).load(data.getImage()).into(holder.imageView);
    }
}
