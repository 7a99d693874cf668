/*
 * Fills a list with eight placeholder rows using the board item layout. convert binds nothing, so
 * each row shows the layout exactly as inflated.
 */
package com.quarovex.live.module.fairyboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;

import java.util.ArrayList;

public class FairyBoardEmptyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public FairyBoardEmptyAdapter() {
        super(R.layout.item_fairyboard, createEmptyData());
    }

    /**
     * The values 0 to 7 only set the row count; convert never reads them.
     */
    private static ArrayList<Integer> createEmptyData() {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            data.add(i);
        }
        return data;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since the list attaches each row itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fairyboard, parent, false));
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
    }
}
