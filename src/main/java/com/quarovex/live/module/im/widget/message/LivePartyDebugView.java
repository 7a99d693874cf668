/*
 * Polls a party call's view model and the shared call-user list and writes a text dump of them
 * into one TextView. A self-reposting task drives the polling: attaching posts it, each run
 * refreshes and schedules the next run one second later, and detaching removes it. setViewModel
 * supplies the model and draws at once, and until then every run does nothing.
 */
package com.quarovex.live.module.im.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quarovex.live.databinding.LayoutLivePartyDebugBinding;
import com.quarovex.live.module.match.party.LivingPartyViewModel;

import unnamed.CallUserItem;
import unnamed.CallUserManager;

/**
 * A test user's view of a party call's state, laid over the call: the room, the streams played,
 * the call state and each call user. It refreshes once a second until closed.
 */
public class LivePartyDebugView extends FrameLayout {

    /**
     * Delay in milliseconds between two refreshes while attached.
     */
    private static final long REFRESH_INTERVAL = 1000L;

    private final LayoutLivePartyDebugBinding binding;
    private LivingPartyViewModel viewModel;

    /**
     * Reposting itself at the end of each run keeps a single pending refresh at a time, so the one
     * removeCallbacks on detach ends the loop.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public LivePartyDebugView(@NonNull Context context) {
        super(context);
        binding = LayoutLivePartyDebugBinding.inflate(LayoutInflater.from(context), this, true);
        binding.textClose.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    /**
     * Draws right away rather than waiting up to a second for the next scheduled run.
     */
    public void setViewModel(LivingPartyViewModel viewModel) {
        this.viewModel = viewModel;
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(refreshTask);
    }

    private void refresh() {
        // Without a model there is nothing to read, so the previous text stays; the loop keeps
        // running and draws once a model is set.
        if (viewModel == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("room: ").append(viewModel.roomState.getRealRoomId()).append('\n');
        text.append("call state: ").append(viewModel.callState.getValue()).append('\n');
        text.append("streams: ").append(viewModel.roomState.getPlayStreamIds()).append('\n');
        text.append("hide camera: ").append(viewModel.roomState.isHideCamera()).append('\n');
        text.append("face: ").append(viewModel.hasFaceDetected).append('\n');
        text.append("users:").append('\n');
        // One line per call user with uid, nickname, living or left, and the user's room, read
        // from CallUserManager rather than from the view model.
        for (CallUserItem user : CallUserManager.get().getCallUsers()) {
            text.append("  ").append(user.getUid())
                    .append(' ').append(user.wrapper.getImUser().getNickname())
                    .append(user.living ? " living" : " left")
                    .append(" room ").append(user.wrapper.getRoomId()).append('\n');
        }
        binding.textDebug.setText(text);
    }
}
