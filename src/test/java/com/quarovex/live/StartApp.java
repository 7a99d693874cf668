package com.quarovex.live;

import android.app.Activity;

import com.quarovex.live.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): boots the Application and the launcher under Robolectric with
 * the backend and IM replacements on loopback, lets the app's own flow run, prints the texts on
 * the screen it reaches and saves that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppHost host = AppHost.start()) {
            Activity screen = host.launch(SplashActivity.class);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppHost.screenTexts(screen)) {
                System.out.println("  " + text);
            }
            File shot = new File("target/start-screen.png");
            AppHost.saveScreenshot(screen, shot);
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        }
    }
}
