/*
 * Robolectric tests that drive the registration forms, the date picker and the email binding
 * screen through their views and assert on text colours, visibility, dialogs and toasts. Each test
 * gets a fresh LoginFlow in setUp and closes it in tearDown. The failed sign-up test stops that
 * flow's server, and the binding test reads the code the flow records for an address. The form()
 * helper opens RegisterActivity with no gender chosen, and swipe() feeds a real touch drag to a
 * date wheel and steps its scroll by hand.
 */
package com.quarovex.live.module.login;

import static com.quarovex.live.module.login.LoginFlow.await;
import static com.quarovex.live.module.login.LoginFlow.nextStartedActivity;
import static com.quarovex.live.module.login.LoginFlow.shown;
import static com.quarovex.live.module.login.LoginFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.dialog.EditNameDialog;
import com.quarovex.live.module.common.dialog.ForbiddenDialog;
import com.quarovex.live.module.login.email.EmailLoginActivity;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.login.register.RegisterBActivity;
import com.quarovex.live.ui.widget.wheelpicker.DatePickerView;
import com.quarovex.live.ui.widget.wheelpicker.WheelView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The rules registration rests on: what completes the form (a name, a birthday 18 years back, a
 * gender), the B form's defaults, the date wheels, a failed sign-up, and binding an email.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterRulesTest {

    /**
     * The text colour the Next label must have once the form is complete; every check for "not
     * ready" only asserts that the colour differs from this one.
     */
    private static final int NEXT_ON = Color.parseColor("#6349FF");

    private LoginFlow flow;

    @Before
    public void setUp() throws Exception {
        // Built before each test and closed in tearDown whether the test passes or fails, so no
        // test sees another's server or recorded codes.
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void formIsCompleteOnlyWithNameGenderAndEighteenYears() {
        RegisterActivity form = form();
        TextView next = form.findViewById(R.id.tv_next);
        form.findViewById(R.id.btn_gender0).performClick();
        // minusYears keeps the day of the month, so this is exactly the 18-year boundary, and it
        // must not raise ForbiddenDialog.
        form.getSelectedDate(LocalDate.now().minusYears(18).toString(), "");
        assertNull(shown(form, ForbiddenDialog.class));

        // An empty name from the name dialog is ignored.
        tap(form.findViewById(R.id.layout_name));
        // Confirming the name dialog with nothing typed must leave tv_name empty.
        tap(shown(form, EditNameDialog.class), R.id.confirm_button);
        assertEquals("", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        // The gender and a valid birthday are already set, so the empty name alone keeps Next off.
        assertTrue(next.getCurrentTextColor() != NEXT_ON);

        // With the name set, all three conditions hold and Next switches to NEXT_ON.
        form.getSelectedName("Ann");
        assertEquals(NEXT_ON, next.getCurrentTextColor());

        // 18 times 365 days leaves out the leap days.
        form.getSelectedDate(LocalDate.now().minusDays(365 * 18).toString(), "");
        // 365 * 18 = 6570 days, which is four or five days short of 18 calendar years. The user is
        // therefore still 17, and the form must show ForbiddenDialog and turn Next off again.
        LoginFlow.idle();
        assertNotNull(shown(form, ForbiddenDialog.class));
        assertTrue(next.getCurrentTextColor() != NEXT_ON);
    }

    @Test
    public void formBStartsFromItsDefaultsAndWarnsUnderEighteen() {
        // Gender 1 arrives in the request, and the form shows it with female_check visible. The
        // request sends no birthday.
        LoginRequestBean request = new LoginRequestBean();
        request.setGender(1);
        RegisterBActivity form = Robolectric.buildActivity(RegisterBActivity.class,
                new Intent().putExtra("LoginRequestBean", request)).setup().get();
        DatePickerView picker = form.findViewById(R.id.date_picker);
        // With no birthday sent, the picker starts at its default date. That default already
        // counts as old enough, so register starts enabled.
        assertEquals("2000-01-01", picker.getSelectDate());
        assertTrue(form.findViewById(R.id.register_button).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.female_check).getVisibility());

        // Turning the year wheel by touch to this year: too young.
        WheelView years = picker.getYearWv();
        // One wheel row per year, so a year 26 later than 2000 means 26 rows to drag.
        int rows = LocalDate.now().getYear() - 2000;
        swipe(years, rows);
        // The drag must land on the current year exactly; the form then shows age_warning and
        // disables register.
        assertEquals(LocalDate.now().getYear(), picker.getSelectedYear());
        assertEquals(View.VISIBLE, form.findViewById(R.id.age_warning).getVisibility());
        assertFalse(form.findViewById(R.id.register_button).isEnabled());
    }

    @Test
    public void dateWheelsOfferOnlyRealDatesUpToToday() {
        // The picker is built on the application context alone, with no activity around it.
        DatePickerView picker = new DatePickerView(RuntimeEnvironment.getApplication());
        picker.setSelectedYear(2024);
        picker.setSelectedMonth(2);
        picker.setSelectedDay(31);
        // Day 31 does not exist in February, so it is clamped to the month's last day, 29 in a
        // leap year.
        assertEquals("2024-02-29", picker.getSelectDate());
        picker.setSelectedYear(2023);
        // Changing only the year clamps the day again, to 28.
        assertEquals("2023-02-28", picker.getSelectDate());

        Calendar max = Calendar.getInstance();
        // Calendar months are zero-based, so MARCH is used rather than 3.
        max.set(2023, Calendar.MARCH, 10);
        picker.setMaxDate(max);
        picker.setSelectedYear(2030);
        picker.setSelectedMonth(12);
        picker.setSelectedDay(31);
        // Every part chosen past the max date is pulled back, and the result is the max date
        // itself.
        assertEquals("2023-03-10", picker.getSelectDate());
    }

    @Test
    public void failedSignUpLetsTheUserTryAgain() throws Exception {
        // The form is filled in completely, so only the stopped server can make the sign-up fail.
        RegisterActivity form = form();
        form.findViewById(R.id.btn_gender1).performClick();
        form.getSelectedName("Ann");
        form.getSelectedDate("1995-05-05", "1995/05/05");
        flow.server.stop();

        tap(form.findViewById(R.id.layout_next));
        // The next arrow showing again means the loading state has ended; the progress bar must
        // also be gone.
        await(() -> form.findViewById(R.id.iv_next).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(form.getString(R.string.register_failed), ShadowToast.getTextOfLatestToast());
        // A failed sign-up must not move on to another screen, so the user can tap Next again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bindingAnEmailKeepsItWithTheSignedInUser() throws Exception {
        LoginRequestBean ann = new LoginRequestBean();
        ann.setName("Ann");
        // Signs Ann in through the real repository call, run synchronously with execute(), and
        // stores the returned user locally, so the bind screen has a signed-in user to attach the
        // email to.
        LocalDataSourceImpl.getInstance().saveUserInfo(DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance()).userLogin("V1", RequestBody.create(new Gson().toJson(ann),
                MediaType.parse("application/json")), null).execute().getData());

        // The screen's own start method is given a bare activity. The intent it starts is then
        // used to build the screen, and the flags passed here lead to the bind title checked
        // below.
        EmailLoginActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), true, false);
        EmailLoginActivity screen = Robolectric.buildActivity(EmailLoginActivity.class, nextStartedActivity()).setup().get();
        assertEquals(screen.getString(R.string.email_bind_title),
                ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        ((EditText) screen.findViewById(R.id.email_input)).setText("not an email");
        // Text that is not an email address keeps the send button disabled.
        assertFalse(screen.findViewById(R.id.send_button).isEnabled());
        ((EditText) screen.findViewById(R.id.email_input)).setText("ann@example.com");
        tap(screen.findViewById(R.id.send_button));
        // Sending the code is asynchronous; the test waits until the flow has recorded a code for
        // this address and then types that code in.
        await(() -> flow.codeSentTo("ann@example.com") != null);
        ((EditText) screen.findViewById(R.id.code_input)).setText(flow.codeSentTo("ann@example.com"));
        tap(screen.findViewById(R.id.confirm_button));
        await(screen::isFinishing);

        // The screen finishes with RESULT_OK, and the local user now carries the bound address.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("ann@example.com", LocalDataSourceImpl.getInstance().getUserInfo().getBindEmail());
    }

    /**
     * Gender -1 means no gender is chosen, so each test must pick one with a gender button before
     * the form can complete.
     */
    private static RegisterActivity form() {
        LoginRequestBean request = new LoginRequestBean();
        request.setGender(-1);
        return Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("LoginRequestBean", request)).setup().get();
    }

    /** Drags the wheel up by the given number of rows, holds, lets go, and runs its frames until it rests. */
    private static void swipe(WheelView wheel, int rows) {
        // The drag starts at the wheel's centre.
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // The drag distance assumes five rows fill the wheel's height: a height of 500 and 3 rows
        // gives dy = 300.
        float dy = rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 50 ms apart, each cover a tenth of the distance.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        // A last move to the same final point, 400 ms after the tenth, means the drag has stopped
        // before the finger lifts.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Sixty frames of 16 ms, about a second, with computeScroll called by hand each frame as
        // drawing would call it, until the wheel settles on a row.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            wheel.computeScroll();
        }
    }
}
