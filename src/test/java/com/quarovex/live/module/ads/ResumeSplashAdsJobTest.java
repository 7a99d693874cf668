package com.quarovex.live.module.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Coming back to the app after the configured 30 s away shows the resume splash ad (the ad
 * stand-in has no fill, so its container stays hidden); with the server's skip style a tap on skip
 * closes it, without it the countdown runs its 5 s, fills the bar and closes it. Back sooner, or
 * as a VIP, the app just goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeSplashAdsJobTest {
    private DiscoverSession session;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Frames (the countdown bar's animation) run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        session = new DiscoverSession();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        while (startedActivity() != null) {
            // what the main screen opened at start is not this job's
        }
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void returningAfterTheIntervalShowsTheSplashAdUntilSkippedOrCountedDown() {
        // Harmless mistake: back after 10 s, within the interval: no splash.
        assertNull(leaveAndReturnAfter(10));

        Intent splash = leaveAndReturnAfter(31);
        assertEquals(ResumeSplashAdsActivity.class.getName(), splash.getComponent().getClassName());
        ActivityController<ResumeSplashAdsActivity> skipped = Robolectric.buildActivity(ResumeSplashAdsActivity.class, splash).setup();
        idle(1);
        assertEquals(View.GONE, skipped.get().findViewById(R.id.c).getVisibility());
        skipped.get().findViewById(R.id.g).performClick();
        assertTrue(skipped.get().isFinishing());
        skipped.pause().stop().destroy();

        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        config.setOpenScreenDisplayStyle("0");
        LocalDataSourceImpl.getInstance().setUserConfig(config);
        ResumeSplashAdsActivity counted = Robolectric.buildActivity(ResumeSplashAdsActivity.class,
                leaveAndReturnAfter(31)).setup().get();
        TextView seconds = counted.findViewById(R.id.h);
        ProgressBar bar = counted.findViewById(R.id.f);
        counted.findViewById(R.id.g).performClick();
        idle(2);
        assertFalse(counted.isFinishing());
        assertEquals("3s", seconds.getText().toString());
        assertTrue("progress " + bar.getProgress(), bar.getProgress() >= 30 && bar.getProgress() <= 40);
        idle(3);
        assertTrue(counted.isFinishing());

        VipStatusResponse vip = new VipStatusResponse();
        vip.setIsVip(1);
        LocalDataSourceImpl.getInstance().setVipResult(vip);
        assertNull(leaveAndReturnAfter(60));
    }

    /**
     * The app goes to the background with the main screen and comes back after that many seconds
     * (the app reads the device clock, which the test can't move: the time it left moves back).
     */
    private Intent leaveAndReturnAfter(int seconds) {
        main.pause().stop();
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        local.setAppBackTime(local.getAppBackTime() - seconds * 1000L);
        main.restart().resume();
        idle(0);
        return startedActivity();
    }

    private static Intent startedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Moves the clock in steps of a tenth of a second, a frame drawn at each. */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
