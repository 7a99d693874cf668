/*
 * Feeds a banner carousel with recent visitor avatars. The adapter keeps a list of visitor records
 * and inflates one binding-backed holder per page. It hands each record to that holder, which
 * loads the avatar with center-crop applied to both plain bitmaps and animated WebP. addNewData
 * puts a visitor first, drops earlier entries with the same uid and caps the list at five, then
 * replaces the contents through setNewData.
 */
package com.quarovex.live.module.visitors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.VisitorResponse;
import com.quarovex.live.databinding.ItemVisitorBannerBinding;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class VisitorBannerAdapter extends BannerAdapter<VisitorResponse, BaseQuickHolder> {

    public Activity activity;

    public VisitorBannerAdapter(Activity activity, List<VisitorResponse> mDatas) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public BaseQuickHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VisitorViewHolder(ItemVisitorBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(BaseQuickHolder holder, VisitorResponse data, int position, int size) {
        holder.convert(data);
    }

    /**
     * 返回是否含有该用户
     */
    public boolean addNewData(VisitorResponse entity){
        // A null list or entity is reported as already contained (true), and the data is left
        // unchanged.
        if (mDatas == null || entity == null){
            return true;
        }
        // count starts at 1 because the new entity already fills the first slot; with seven other
        // visitors, only the first four are copied, giving five in all.
        int max = 5;
        int count = 1;
        List<VisitorResponse> list = new ArrayList<>();
        list.add(entity);
        boolean contain = false;
        for (int i = 0; i < mDatas.size(); i++) {
            VisitorResponse item = mDatas.get(i);
            // Every existing entry with the same uid is skipped and only sets contain, so
            // duplicates are removed wherever they sit in the list.
            if (item.getUid() != entity.getUid()){
                if (count < max) {
                    list.add(item);
                }
                count++;
            }else{
                contain = true;
            }
        }
        // setNewData copies into mDatas rather than swapping references, so the adapter keeps its
        // own list instance.
        setNewData(list);
        return contain;
    }

    /**
     * 清空
     */
    public void clear(){
        if (mDatas != null){
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseQuickHolder holder) {
        super.onViewRecycled(holder);
    }

    public class VisitorViewHolder extends BaseQuickHolder<VisitorResponse, ItemVisitorBannerBinding>{

        /**
         * One CenterCrop per holder backs both the bitmap and the WebP transform, so static and
         * animated avatars are cropped alike.
         */
        public CenterCrop transformation = new CenterCrop();

        public VisitorViewHolder(ItemVisitorBannerBinding binding) {
            super(binding);
        }

        @Override
        public void convert(VisitorResponse data) {
            super.convert(data);
            ImageLoader.with(binding.ivAvatar)
                    .load(data.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(transformation).placeholder(R.drawable.ic_default_avatar)
                    .optionalTransform(Bitmap.class, transformation)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                    .into(binding.ivAvatar);
        }
    }

    public List<VisitorResponse> getData(){
        return mDatas;
    }

    public void setNewData(List<VisitorResponse> datas){
        // A null list is ignored, so emptying the banner has to go through clear.
        if (mDatas == null || datas == null){
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
