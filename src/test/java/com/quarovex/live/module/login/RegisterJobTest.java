/*
 * Runs sign-up and email sign-in through the app's screens under Robolectric, with a LoginFlow per
 * test that supplies a fresh local server, reset singletons and helpers that tap, find dialogs by
 * tag and wait for started intents. Robolectric never launches activities here, so each screen is
 * built from the next started intent. The profile the form saved is then read back from the
 * server, and the sign-in code is read from the server's console output.
 */
package com.quarovex.live.module.login;

import static com.quarovex.live.module.login.LoginFlow.await;
import static com.quarovex.live.module.login.LoginFlow.nextStartedActivity;
import static com.quarovex.live.module.login.LoginFlow.shown;
import static com.quarovex.live.module.login.LoginFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.dialog.AvatarTipsDialog;
import com.quarovex.live.module.common.dialog.EditNameDialog;
import com.quarovex.live.module.common.dialog.ForbiddenDialog;
import com.quarovex.live.module.common.dialog.SelectDateDialog;
import com.quarovex.live.module.login.email.EmailLoginActivity;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.splash.SplashActivity;
import com.quarovex.live.ui.widget.wheelpicker.DatePickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user from the start: the launcher leads to the register form, the user sets name,
 * birthday, gender and an avatar from the picker there, signs up against the backend replacement
 * and lands on the main screen. An under-age birthday is refused on the way. Email sign-in from the
 * register screen: a code goes to the email, and that code, not another, signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * A new LoginFlow per test gives a fresh server and cleared singletons; closing it restores
     * the console and the base URL.
     */
    private LoginFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void newUserSignsUpAndLandsOnTheMainScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toForm = nextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toForm.getComponent().getClassName());
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, toForm).setup().get();

        tap(form.findViewById(R.id.layout_name));
        // shown returns null unless a dialog of that type was added under its class-name tag.
        Fragment nameDialog = shown(form, EditNameDialog.class);
        ((EditText) nameDialog.requireView().findViewById(R.id.name_input)).setText("Ann");
        tap(nameDialog, R.id.confirm_button);
        // The server later reports gender 1 for this choice.
        tap(form.findViewById(R.id.btn_gender1));

        // The mistake: a ten-year-old's birthday is refused and Next does nothing.
        pickBirthday(form, LocalDate.now().minusYears(10));
        Fragment forbidden = shown(form, ForbiddenDialog.class);
        assertNotNull(forbidden);
        tap(forbidden, R.id.ok_button);
        tap(form.findViewById(R.id.layout_next));
        // A hidden progress bar and no started activity show that Next sent nothing; the splash's
        // intent was already consumed, so any intent here would be new.
        assertEquals(View.GONE, form.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        pickBirthday(form, LocalDate.of(1995, 5, 5));
        assertNull(shown(form, ForbiddenDialog.class));

        // Granted before the avatar tap, which goes on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        tap(form.findViewById(R.id.layout_avatar));
        tap(shown(form, AvatarTipsDialog.class), R.id.upload_button);
        Intent picker = nextStartedActivity();
        // The picker never runs: its result goes straight to the form as RESULT_OK, with a file
        // URI to a generated photo.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(form))));

        tap(form.findViewById(R.id.layout_next));
        Intent toMain = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(form.isFinishing());

        // The uid comes from the local store written at sign-up; the profile is then read
        // synchronously from the server with execute.
        UserInfoEntity me = LocalDataSourceImpl.getInstance().getUserInfo();
        BaseResponse<UserInfoEntity> onServer = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance()).getUserInfo("V1", me.getUid()).execute();
        assertEquals("Ann", onServer.getData().getName());
        assertEquals(1, onServer.getData().getGender());
        assertEquals("1995-05-05", onServer.getData().getBirthday());
        // An avatar URL under the server's files path shows that the photo was uploaded.
        assertTrue(onServer.getData().getAvatar().startsWith(flow.server.url() + "files/"));
    }

    @Test
    public void emailSignInFromTheRegisterScreenTakesTheCodeSentThere() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, nextStartedActivity()).setup().get();
        assertTrue(form.findViewById(R.id.tv_email_login).isShown());
        tap(form.findViewById(R.id.tv_email_login));
        EmailLoginActivity screen = Robolectric.buildActivity(EmailLoginActivity.class, nextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.email_input)).setText("ann@example.com");
        tap(screen.findViewById(R.id.send_button));
        // The code exists only in the server's console output, which LoginFlow copies.
        await(() -> flow.codeSentTo("ann@example.com") != null);
        String code = flow.codeSentTo("ann@example.com");

        // A code that was not sent is refused: the screen stays for another try.
        EditText codeInput = screen.findViewById(R.id.code_input);
        // The wrong code always differs from the sent one: 000000, or 111111 if 000000 is the real
        // code.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.confirm_button));
        // Confirm showing again is taken as the end of the request; no stored user means the
        // sign-in was refused.
        await(() -> screen.findViewById(R.id.confirm_button).getVisibility() == View.VISIBLE);
        assertNull(LocalDataSourceImpl.getInstance().getUserInfo());

        codeInput.setText(code);
        tap(screen.findViewById(R.id.confirm_button));
        Intent toMain = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(toMain.getBooleanExtra("email_account", false));
        UserInfoEntity me = LocalDataSourceImpl.getInstance().getUserInfo();
        assertEquals("ann@example.com", me.getBindEmail());
        assertEquals(4, me.getAccountType());
    }

    /** Turns the wheels of the birthday dialog to the date and confirms it. */
    private static void pickBirthday(RegisterActivity form, LocalDate date) {
        // tap idles the main looper, so the dialog is shown before shown looks it up.
        tap(form.findViewById(R.id.layout_birthday));
        Fragment dialog = shown(form, SelectDateDialog.class);
        DatePickerView picker = dialog.requireView().findViewById(R.id.date_picker);
        picker.setSelectedYear(date.getYear());
        // getMonthValue passes the month as 1 to 12.
        picker.setSelectedMonth(date.getMonthValue());
        picker.setSelectedDay(date.getDayOfMonth());
        tap(dialog, R.id.confirm_button);
    }

    /** A photo as the system picker hands it over. */
    private static File photo(Activity activity) throws Exception {
        // A 64 by 64 single-colour bitmap is written as PNG to the cache dir; try-with-resources
        // closes the stream before the file is returned.
        File file = new File(activity.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF6349FF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
