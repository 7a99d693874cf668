package com.quarovex.live.module.moments;

import androidx.lifecycle.ViewModel;

/**
 * What the moments screens of one activity report with their analytics events: the tab the user
 * is on (-1: the moments of the user's own), whether the moment shown is a video, and where the
 * screen was opened from.
 */
public class MomentEventViewModel extends ViewModel {

    private int tab;
    private boolean video;
    private int from;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
