package com.quarovex.live.module.match.videocall;

/**
 * The live room a random match opens in the container: the matched user (or robot) under
 * "bundle_data" and the match under "data".
 */
public class VideoCallFragment extends VideoLivingFragment<VideoLivingViewModel> {

    public VideoCallFragment(String pageNode) {
        super(pageNode);
    }
}
