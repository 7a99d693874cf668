package com.quarovex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.mvvm.pop.TransparentPopActivity;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.settings.SettingsActivity;
import com.quarovex.live.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/**
 * The own profile pop of a user who just signed up, opened from the messages tab's avatar on a
 * 720x1280 screen: it shows the user and its entries, and a finger on the diamonds opens the shop
 * dialog, on Settings the settings (for the result that may ask for a rating), on the close button
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class ProfilePopJobTest {

    @Test
    public void showsItsEntriesAndEachOpensWhatItNames() throws Exception {
        try (AppHost host = AppHost.start()) {
            Activity main = host.follow(StartApp.signUp((RegisterActivity) host.launch(SplashActivity.class)));
            main.findViewById(R.id.tab_message).performClick();
            idle();
            main.findViewById(R.id.avatar).performClick();
            Activity pop = host.follow(main);
            assertTrue(pop instanceof TransparentPopActivity);
            idle();
            List<String> texts = AppHost.screenTexts(pop);
            assertTrue(texts.toString(), texts.containsAll(List.of("Ann", "100001", "Diamonds", "Bind email", "Share", "Settings")));

            tap(pop, R.id.overlay_frame);
            assertTrue(((FragmentActivity) pop).getSupportFragmentManager().findFragmentByTag("ShopDialog") != null);
            ShadowActivity screen = shadowOf(pop);
            tap(pop, R.id.tenth_layout);
            ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
            assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
            assertEquals(100, settings.requestCode);
            tap(pop, R.id.back_button);
            assertTrue(pop.isFinishing());
        }
    }

    /** A finger on the view; a second passes, as between a person's taps. */
    private static void tap(Activity activity, int id) {
        DiscoverSession.tap(activity.getWindow().getDecorView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
