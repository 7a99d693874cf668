/*
 * Keeps one cell per remote stream of the party room, with playback, a camera-off mask and a
 * label, plus a local camera cell. The subclass only positions them through layoutCells.
 * onEnterScene builds cells from the room state's stream ids; onUserEnter and onUserLeave then add
 * and remove cells, and each change rebuilds the panel through relayout. Labels combine nicknames,
 * the times from onTimeTicker and the intimacies from setIntimacyConfig. onExitScene stops every
 * stream and the preview and puts back the panel's own views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.im.model.IMUser;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;
import com.quarovex.live.module.match.party.ILiveRoomScene;
import com.quarovex.live.module.match.party.LivingPartyViewModel;
import com.zego.helper.ZGBaseHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the party layouts share: one cell per remote stream of the room (video, a mask while the
 * user hides the camera, and a label with name, call time and intimacy) plus a cell for this
 * user's camera. A subclass only places the cells.
 */
abstract class BaseLayoutScene implements ILiveRoomScene {

    protected final LiveRoomCallback callback;
    protected final ViewGroup panel;
    protected final LivingPartyViewModel viewModel;
    /**
     * Keyed by stream id, which is parsed as a user id, so ids must be numeric. Insertion order is
     * the order users entered, and it is the order layoutCells receives.
     */
    protected final Map<String, Cell> cells = new LinkedHashMap<>();
    protected Cell localCell;
    /**
     * Merged across ticks, so a user missing from one tick keeps showing the last time received.
     */
    private final Map<String, String> times = new LinkedHashMap<>();
    private final Map<String, Integer> intimacies = new LinkedHashMap<>();
    /**
     * Set between onEnterScene and onExitScene; onUserEnter and onDestroy do nothing while it is
     * false.
     */
    private boolean entered;
    /**
     * Applied to every cell made later, so a user who joins while content is paused gets a hidden
     * label.
     */
    private boolean labelsVisible = true;
    /** The panel's own views from its layout, such as the add-friend button; they stay over the cells. */
    private final List<View> panelViews = new ArrayList<>();

    /**
     * Layers from the bottom: video, the mask drawn over the video when the camera is hidden, and
     * the label at the bottom start corner.
     */
    static class Cell {
        final FrameLayout view;
        final TextureView video;
        final View mask;
        final TextView label;

        Cell(Context context) {
            view = new FrameLayout(context);
            video = new TextureView(context);
            view.addView(video, new FrameLayout.LayoutParams(-1, -1));
            mask = new View(context);
            mask.setBackgroundColor(Color.DKGRAY);
            mask.setVisibility(View.GONE);
            view.addView(mask, new FrameLayout.LayoutParams(-1, -1));
            label = new TextView(context);
            label.setTextColor(Color.WHITE);
            view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        }
    }

    protected BaseLayoutScene(LiveRoomCallback callback, ViewDataBinding panel, LivingPartyViewModel viewModel) {
        this.callback = callback;
        this.panel = (ViewGroup) panel.getRoot();
        this.viewModel = viewModel;
        // The layout's children are captured once here because relayout and onExitScene remove all
        // views and must re-add these.
        for (int i = 0; i < this.panel.getChildCount(); i++) {
            panelViews.add(this.panel.getChildAt(i));
        }
    }

    /** Places the remote cells (in room order) and the local cell in the panel. */
    protected abstract void layoutCells(List<Cell> remote, Cell local);

    @Override
    public void onEnterScene() {
        entered = true;
        panel.setVisibility(View.VISIBLE);
        // A fresh local cell is made on each entry; onExitScene drops the previous one.
        localCell = new Cell(panel.getContext());
        for (String streamId : viewModel.roomState.getPlayStreamIds()) {
            addCell(streamId);
        }
        relayout();
        // The preview starts only after relayout, so the local texture view is already in the
        // panel.
        onCameraPreviewChanged();
    }

    @Override
    public void onExitScene() {
        entered = false;
        // Streams are stopped before the map is cleared, because the keys are needed for the stop
        // calls.
        for (String streamId : cells.keySet()) {
            ZGBaseHelper.sharedInstance().stopPlayingStream(streamId);
        }
        cells.clear();
        if (localCell != null) {
            ZGBaseHelper.sharedInstance().stopPreview();
        }
        localCell = null;
        panel.removeAllViews();
        addPanelViews();
        panel.setVisibility(View.GONE);
    }

    @Override
    public void onUserEnter(String streamId) {
        // Before entry, joins are ignored because onEnterScene reads all stream ids itself; a
        // duplicate stream id is ignored too.
        if (entered && !cells.containsKey(streamId)) {
            addCell(streamId);
            relayout();
        }
    }

    @Override
    public void onUserInfoUpdate(String streamId) {
        Cell cell = cells.get(streamId);
        if (cell != null) {
            updateLabel(streamId, cell);
        }
    }

    @Override
    public void onUserLeave(String streamId) {
        // An unknown stream id removes nothing and triggers no stop or relayout.
        if (cells.remove(streamId) != null) {
            ZGBaseHelper.sharedInstance().stopPlayingStream(streamId);
            relayout();
        }
    }

    @Override
    public void onHideCameraChanged() {
        for (Map.Entry<String, Cell> entry : cells.entrySet()) {
            // Masks follow the room state's per-user flag, looked up by the stream id parsed as a
            // long.
            boolean hide = viewModel.roomState.isUserHideCamera(Long.parseLong(entry.getKey()));
            entry.getValue().mask.setVisibility(hide ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCameraPreviewChanged() {
        if (localCell == null) {
            return;
        }
        boolean hide = viewModel.roomState.isHideCamera();
        localCell.mask.setVisibility(hide ? View.VISIBLE : View.GONE);
        // A hidden camera stops the preview rather than only covering it; showing it again
        // restarts the preview into the same texture view.
        if (hide) {
            ZGBaseHelper.sharedInstance().stopPreview();
        } else {
            ZGBaseHelper.sharedInstance().startPreview(localCell.video);
        }
    }

    @Override
    public void onTimeTicker(Map<String, String> times) {
        this.times.putAll(times);
        updateLabels();
    }

    /** Values a user did not reach before are shown with their gain while the values are new. */
    @Override
    public void setIntimacyConfig(List<CloseFriendItemRespResult> list) {
        // A later entry for the same uid replaces the earlier value.
        for (CloseFriendItemRespResult item : list) {
            intimacies.put(String.valueOf(item.getUid()), item.getIntimacyValue());
        }
        updateLabels();
    }

    @Override
    public void resumeOrPauseContent(boolean visible) {
        // Only the remote labels are switched; the local cell's label is never given text.
        labelsVisible = visible;
        for (Cell cell : cells.values()) {
            cell.label.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (entered) {
            onExitScene();
        }
    }

    /** The panel's size, or the screen's before the panel was laid out. */
    protected int panelWidth() {
        // For example, before layout a panel width of 0 on a 1080 pixel wide screen gives 1080.
        return panel.getWidth() > 0 ? panel.getWidth() : panel.getResources().getDisplayMetrics().widthPixels;
    }

    protected int panelHeight() {
        return panel.getHeight() > 0 ? panel.getHeight() : panel.getResources().getDisplayMetrics().heightPixels;
    }

    private void addCell(String streamId) {
        Cell cell = new Cell(panel.getContext());
        cell.label.setVisibility(labelsVisible ? View.VISIBLE : View.GONE);
        cells.put(streamId, cell);
        updateLabel(streamId, cell);
        // Playback is bound to the texture view before the cell is attached; the caller's relayout
        // then adds it to the panel.
        ZGBaseHelper.sharedInstance().startPlayingStream(streamId, cell.video);
    }

    private void relayout() {
        panel.removeAllViews();
        // The subclass gets a copy, so changes it makes to the list do not touch the map.
        layoutCells(new ArrayList<>(cells.values()), localCell);
        addPanelViews();
        // Masks are applied again after each rebuild so new cells show the right camera state.
        onHideCameraChanged();
    }

    private void addPanelViews() {
        for (View view : panelViews) {
            panel.addView(view);
        }
    }

    private void updateLabels() {
        for (Map.Entry<String, Cell> entry : cells.entrySet()) {
            updateLabel(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The label joins nickname, time and intimacy with two spaces, skipping any part that is
     * missing. For example, nickname "Ann", time "02:15" and intimacy 120 at level 3 give "Ann
     * 02:15  ♥120 Lv3".
     */
    private void updateLabel(String streamId, Cell cell) {
        StringBuilder text = new StringBuilder();
        IMUser user = CallUserManager.get().findIMUser(Long.parseLong(streamId));
        if (user != null && user.getNickname() != null) {
            text.append(user.getNickname());
        }
        String time = times.get(streamId);
        if (time != null) {
            text.append("  ").append(time);
        }
        Integer intimacy = intimacies.get(streamId);
        if (intimacy != null) {
            int level = IntimacyManager.getLevel(intimacy, viewModel.getPrivilege());
            text.append("  \u2665").append(intimacy).append(" Lv").append(level);
        }
        cell.label.setText(text);
    }
}
