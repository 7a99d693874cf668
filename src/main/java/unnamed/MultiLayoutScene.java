package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.quarovex.live.module.match.party.LivingPartyViewModel;

import java.util.List;

/**
 * The party layout with the first user filling the panel and the others, then this user's camera,
 * in a row of small cells along the bottom.
 */
public class MultiLayoutScene extends BaseLayoutScene {

    public MultiLayoutScene(LiveRoomCallback callback, ViewDataBinding panel, LivingPartyViewModel viewModel) {
        super(callback, panel, viewModel);
    }

    @Override
    protected void layoutCells(List<Cell> remote, Cell local) {
        int small = panelWidth() / 4;
        int index = 0;
        for (int i = 0; i < remote.size(); i++) {
            if (i == 0) {
                panel.addView(remote.get(i).view, new FrameLayout.LayoutParams(-1, -1));
            } else {
                addSmall(remote.get(i), small, index++);
            }
        }
        addSmall(local, small, index);
    }

    private void addSmall(Cell cell, int size, int index) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size * 4 / 3, Gravity.BOTTOM | Gravity.START);
        params.leftMargin = index * size;
        panel.addView(cell.view, params);
    }
}
