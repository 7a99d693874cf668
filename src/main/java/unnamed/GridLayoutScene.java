/*
 * Places the remote cells, then the local one, into the panel as a two-column grid. Each cell is
 * half the panel's width, and the panel's height is shared equally among the rows.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.quarovex.live.module.match.party.LivingPartyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The party layout of equal cells, two to a row, this user's camera last.
 */
public class GridLayoutScene extends BaseLayoutScene {

    public GridLayoutScene(LiveRoomCallback callback, ViewDataBinding panel, LivingPartyViewModel viewModel) {
        super(callback, panel, viewModel);
    }

    @Override
    protected void layoutCells(List<Cell> remote, Cell local) {
        List<Cell> all = new ArrayList<>(remote);
        all.add(local);
        // Rounds up so that an odd count gets a row of its own. For example, five cells give three
        // rows, and the fifth cell sits at column 0 of row 2.
        int rows = (all.size() + 1) / 2;
        int width = panelWidth() / 2;
        int height = rows == 0 ? 0 : panelHeight() / rows;
        for (int i = 0; i < all.size(); i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = (i % 2) * width;
            params.topMargin = (i / 2) * height;
            panel.addView(all.get(i).view, params);
        }
    }
}
