/*
 * Supplies the pages of a banner carousel by binding each BannerItem into a holder view that shows
 * its title, its subtitle and an icon drawn at the start of the title. The banner base class keeps
 * the data list and calls onCreateHolder once per holder and onBindView for each page shown.
 */
package com.quarovex.live.module.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.LastSpacingTextView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.BannerItem;
import unnamed.DrawableUtil;

public class ImageTitleAdapter extends BannerAdapter<BannerItem, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<BannerItem> mData) {
        super(mData);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the banner's RecyclerView attaches the returned
        // view itself.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(2131558506, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerItem data, int position, int size) {
        holder.titleView.setText(data.title);
        holder.subtitleView.setText(data.subtitle);
        // The icon is set as a drawable on the title text view, not in the holder's separate image
        // view.
        DrawableUtil.setDrawableStart(holder.titleView, data.icon);
    }


    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LastSpacingTextView titleView;
        public TextView subtitleView;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.tv_title);
            subtitleView = view.findViewById(R.id.tv_sub_title);
        }
    }
}
