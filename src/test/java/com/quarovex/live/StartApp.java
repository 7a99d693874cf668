package com.quarovex.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.quarovex.live.module.common.dialog.EditNameDialog;
import com.quarovex.live.module.common.dialog.SelectDateDialog;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.splash.SplashActivity;
import com.quarovex.live.ui.widget.wheelpicker.DatePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): boots the Application and the launcher under Robolectric with
 * the backend and IM replacements on loopback, lets the app's own flow run (a new user signs up
 * on the register form as a person would), prints the texts on the screen it reaches and saves
 * that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppHost host = AppHost.start()) {
            Activity screen = host.launch(SplashActivity.class);
            if (screen instanceof RegisterActivity) {
                System.out.println("Screen: RegisterActivity; signing up as a new user would");
                screen = host.follow(signUp((RegisterActivity) screen));
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppHost.screenTexts(screen)) {
                System.out.println("  " + text);
            }
            File shot = new File("target/start-screen.png");
            AppHost.saveScreenshot(screen, shot);
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        }
    }

    /** Types a name, picks a gender and a birthday, and taps Next on the register form. */
    static RegisterActivity signUp(RegisterActivity form) {
        tap(form.findViewById(R.id.layout_name));
        Fragment nameDialog = form.getSupportFragmentManager().findFragmentByTag(EditNameDialog.class.getSimpleName());
        ((EditText) nameDialog.requireView().findViewById(R.id.name_input)).setText("Ann");
        tap(nameDialog.requireView().findViewById(R.id.confirm_button));
        tap(form.findViewById(R.id.btn_gender1));
        tap(form.findViewById(R.id.layout_birthday));
        Fragment dateDialog = form.getSupportFragmentManager().findFragmentByTag(SelectDateDialog.class.getSimpleName());
        DatePickerView picker = dateDialog.requireView().findViewById(R.id.date_picker);
        picker.setSelectedYear(1995);
        picker.setSelectedMonth(5);
        picker.setSelectedDay(5);
        tap(dateDialog.requireView().findViewById(R.id.confirm_button));
        tap(form.findViewById(R.id.layout_next));
        return form;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
