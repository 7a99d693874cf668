/*
 * Opens the me tab for the signed-in user 900001 in a container activity and checks what it shows
 * and where its entries lead. setUp stores the user fetched from the backend replacement, creates
 * the app-wide AppViewModel and sends the VIP event, in that order. Each tap is checked through
 * the activity's shadow record of started activities. Between taps, waitUntil(() -> false) lets
 * time pass so the tap throttle's window runs out.
 */
package com.quarovex.live.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.eventbus.AppEventToken;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.deeplink.WebViewActivity;
import com.quarovex.live.module.member.MemberActivity2;
import com.quarovex.live.module.profile.edit.EditProfileActivity;
import com.quarovex.live.module.settings.SettingsActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.EventBus2;

/**
 * The me tab of a signed-in VIP with 60 diamonds shows her avatar, name, id, diamonds and VIP time
 * from the backend replacement, and its entries open settings (once for a quick double tap), the
 * shop, VIP membership, profile editing and the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        // The user is fetched with Alina's token and saved locally before any screen opens.
        UserInfoEntity me = session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=900001", "sample-alina",
                null, UserInfoEntity.class).getData();
        LocalDataSourceImpl.getInstance().saveUserInfo(me);
        // As the main screen does when it opens: the app-wide view model, then the VIP state.
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        // The event is sent only after AppViewModel exists, so the view model is there to receive
        // it.
        EventBus2.getDefault().sendNoMsg(AppEventToken.TOKEN_GET_USER_VIP);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void showsTheUserFromTheServerAndOpensItsEntries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MeFragment.class.getCanonicalName())
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity");
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        TextView diamonds = activity.findViewById(R.id.text_view10);
        TextView vip = activity.findViewById(R.id.text_view9);
        // Diamonds and VIP time load asynchronously; the test waits until both have arrived.
        waitUntil(() -> "60".contentEquals(diamonds.getText()) && vip.getVisibility() == View.VISIBLE);
        assertEquals("Alina", ((TextView) activity.findViewById(R.id.text_view6)).getText().toString());
        assertEquals("ID: 900001", ((TextView) activity.findViewById(R.id.text_view18)).getText().toString());
        assertTrue(vip.getText().toString().endsWith("days left"));

        ShadowActivity screen = shadowOf(activity);
        activity.findViewById(R.id.constraint_layout9).performClick();
        // A quick second tap must not start settings again, which the null check below confirms.
        activity.findViewById(R.id.constraint_layout9).performClick();
        ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings is started for a result with request code 100.
        assertEquals(100, settings.requestCode);
        assertNull(screen.getNextStartedActivityForResult());

        // A condition that is never true makes waitUntil run all its rounds: 30 × 20 ms plus the
        // final 600 ms, so 1200 ms of looper time. That is enough for the throttle to take the
        // next tap and for frame_layout2 to be shown.
        waitUntil(() -> false);
        assertTrue(activity.findViewById(R.id.frame_layout2).isShown());
        activity.findViewById(R.id.frame_layout2).performClick();
        // The shop opens as a dialog fragment tagged ShopDialog rather than as an activity.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ShopDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ShopDialog"));

        activity.findViewById(R.id.round_corner_layout3).performClick();
        assertEquals(MemberActivity2.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // Again, full time passes so the profile-edit tap is not throttled.
        waitUntil(() -> false);
        activity.findViewById(R.id.squircle_image_view).performClick();
        assertEquals(EditProfileActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.constraint_layout8).performClick();
        Intent feedback = screen.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback URL must contain this exact query fragment, which includes the uid 900001.
        assertTrue(feedback.getStringExtra("url").contains("entry.1116011916=900001&entry.2116776447=Y"));
    }

    /** Runs the main looper, frames and the tap throttle's time included, while the server answers. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 30 rounds of 20 ms looper time, each with a 20 ms real sleep.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The extra 600 ms always runs, even when the condition was already met, so delayed posts
        // and the throttle's time have passed before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
