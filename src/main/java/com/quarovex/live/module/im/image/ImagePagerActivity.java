/*
 * Full-screen picture viewer: onCreate copies the picture entities out of the launch extras into
 * the pictures list, then gives that list to a ViewPager2 whose adapter builds one zoomable
 * PhotoView per page. The adapter and the page indicator both read the same list, so it is filled
 * before the adapter is set and is not changed afterwards. Each page loads its picture through
 * ImageLoader from the address that MessageVHImageRecv.pictureUrl gives for its entity.
 */
package com.quarovex.live.module.im.image;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.im.model.newmsg.MsgPictureEntity;
import com.github.chrisbanes.photoview.PhotoView;
import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.message.MessageVHImageRecv;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Shows the pictures of a conversation full screen, one page each, starting at "position" of
 * "image_urls" (the picture entities). A tap closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /**
     * The size of the tapped thumbnail.
     */
    public static class ImageSize implements Serializable {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Filled once in onCreate and read by the adapter and the indicator. Items of any other type
     * in the extra are skipped, so its size can be smaller than the list that was sent.
     */
    private final List<MsgPictureEntity> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        Bundle extras = getIntent().getExtras();
        int position = 0;
        if (extras != null) {
            Serializable list = extras.getSerializable("image_urls");
            // A missing extra, or one that is not a List, leaves pictures empty, and the pager
            // then shows no pages.
            if (list instanceof List) {
                for (Object item : (List<?>) list) {
                    if (item instanceof MsgPictureEntity) {
                        pictures.add((MsgPictureEntity) item);
                    }
                }
            }
            position = extras.getInt("position", 0);
        }
        TextView indicator = findViewById(R.id.image_pager_indicator);
        ViewPager2 pager = findViewById(R.id.image_pager);
        pager.setAdapter(new PictureAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                // Pages are zero-based, so the third of five pictures reads "3/5".
                indicator.setText((page + 1) + "/" + pictures.size());
            }
        });
        // Clamps the requested start into the list: with 4 pictures a position of 9 becomes 3, and
        // -2 becomes 0. With no pictures min gives -1, which max lifts to 0. Passing false jumps
        // straight to the page without animating.
        pager.setCurrentItem(Math.max(0, Math.min(position, pictures.size() - 1)), false);
        // Written here too, so the indicator is right from the first frame. An empty list leaves
        // it blank instead of showing "1/0".
        indicator.setText(pictures.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + pictures.size());
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PhotoView photoView = new PhotoView(parent.getContext());
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Every page closes the viewer on a tap.
            photoView.setOnClickListener(v -> finish());
            return new RecyclerView.ViewHolder(photoView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhotoView photoView = (PhotoView) holder.itemView;
            // Holders are recycled, so each bind loads the picture for its current position again.
            ImageLoader.with(photoView).load(MessageVHImageRecv.pictureUrl(pictures.get(position))).into(photoView);
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }
}
