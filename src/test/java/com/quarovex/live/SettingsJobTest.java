package com.quarovex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.dialog.EvaluationDialog;
import com.quarovex.live.module.common.dialog.RateDialog;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.settings.SettingsActivity;
import com.quarovex.live.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Settings from the me tab of a user who just signed up: the rate row leads to the rating, a low
 * one goes with a remark to the backend replacement and the row is gone; signing out leads back
 * to registration, and so does the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void ratesTheAppAndSignsOutBackToRegistration() throws Exception {
        try (AppHost host = AppHost.start()) {
            MainActivity main = (MainActivity) host.follow(StartApp.signUp((RegisterActivity) host.launch(SplashActivity.class)));
            main.findViewById(R.id.tab_me).performClick();

            SettingsActivity settings = openSettings(main);
            settings.findViewById(R.id.tv_rate).performClick();
            shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
            Fragment rate = shownDialog(main, RateDialog.class);
            ((RatingBar) rate.requireView().findViewById(R.id.rating_bar)).setRating(2);
            rate.requireView().findViewById(R.id.btn_rate_submit).performClick();
            Fragment evaluation = shownDialog(main, EvaluationDialog.class);
            ((EditText) evaluation.requireView().findViewById(R.id.et_evaluation)).setText("More people online");
            evaluation.requireView().findViewById(R.id.btn_evaluation_submit).performClick();
            for (int i = 0; i < 100 && LocalDataSourceImpl.getInstance().isShowRate(); i++) {
                idle();
            }
            settings = openSettings(main);
            assertEquals(View.GONE, settings.findViewById(R.id.tv_rate).getVisibility());

            settings.findViewById(R.id.tv_logout).performClick();
            assertTrue(host.follow(main) instanceof RegisterActivity);
            assertTrue(host.launch(SplashActivity.class) instanceof RegisterActivity);
        }
    }

    /** Taps the me tab's settings row, as the app starts it for a result. */
    private static SettingsActivity openSettings(MainActivity main) {
        idle();
        main.findViewById(R.id.constraint_layout9).performClick();
        return Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static Fragment shownDialog(MainActivity main, Class<? extends Fragment> type) {
        idle();
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertTrue(dialog != null && dialog.isAdded());
        return dialog;
    }

    /** Lets a little time pass on the main thread while the replacements answer. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
