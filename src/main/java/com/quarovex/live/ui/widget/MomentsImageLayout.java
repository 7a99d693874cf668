/*
 * Rebuilds its children on every setImages call: the URLs are copied, capped at nine, and laid out
 * in horizontal rows of three equal-width square cells, each loaded with Glide and given a click
 * listener carrying its index. With no URLs the view hides itself.
 */
package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a moment: square cells, three to a row, nine at most. A tap on a cell reports
 * the pictures and the tapped one's index.
 */
public class MomentsImageLayout extends LinearLayout {

    private static final int COLUMNS = 3;
    private static final int MAX_IMAGES = 9;

    /**
     * The click listener receives this list itself, so its contents change on the next setImages
     * call.
     */
    private final List<String> images = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public MomentsImageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MomentsImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setImages(List<String> urls) {
        removeAllViews();
        images.clear();
        if (urls != null) {
            // Only the first nine URLs are kept; twelve URLs give indexes 0 to 8.
            images.addAll(urls.subList(0, Math.min(urls.size(), MAX_IMAGES)));
        }
        setVisibility(images.isEmpty() ? GONE : VISIBLE);
        // Each cell gets half the 4 dp gap on every side, so neighbouring cells end up one full
        // gap apart.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < images.size(); i++) {
            // Rows start at indexes 0, 3 and 6; index 0 always makes one, so row is set before any
            // cell is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView cell = new SquareImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 splits the row's width evenly between its cells.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
            final int index = i;
            cell.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(v, images, index);
                }
            });
            row.addView(cell, params);
            Glide.with(this).load(images.get(i)).into(cell);
        }
        // The last row keeps cells of a full row's width.
        if (row != null) {
            // Example: with four images the last row holds one cell, so two spacers are added;
            // their zero height takes width without adding height.
            for (int i = row.getChildCount(); i < COLUMNS; i++) {
                LayoutParams params = new LayoutParams(0, 0, 1);
                params.setMargins(gap / 2, 0, gap / 2, 0);
                row.addView(new View(getContext()), params);
            }
        }
    }

    /** Told which picture of the moment was tapped. */
    public interface OnImageClickListener {
        void onImageClick(View view, List<String> images, int position);
    }

    private static class SquareImageView extends ImageView {

        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring with the width spec for both sides makes the height equal the width, so
            // the cell is square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
