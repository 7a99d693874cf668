package com.quarovex.live.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.architecture.base.ContainerActivity;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.eventbus.AppEventToken;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserGoldResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.pay.TransparentDialogActivity;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.EventBus2;

/**
 * A VIP user with 60 diamonds opens another user's profile as the visitors list opens it, sees her
 * name and masked contact, unlocks the contact for 50 diamonds and is refused the location (30)
 * with 10 left: the offer leads to the shop only when taken.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private static final String TOKEN = "sample-alina";
    private static final long SOFIA = 900002;
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        UserInfoEntity me = session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=900001", TOKEN, null,
                UserInfoEntity.class).getData();
        LocalDataSourceImpl.getInstance().saveUserInfo(me);
        // As the main screen does when it opens: the app-wide view model fetches the balance.
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        EventBus2.getDefault().sendNoMsg(AppEventToken.TOKEN_GET_USER_INFO);
        waitUntil(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 60);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void unlocksContactForDiamondsAndIsRefusedLocationWithoutEnough() throws Exception {
        UserInfoEntity sofia = session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=" + SOFIA, TOKEN, null,
                UserInfoEntity.class).getData();
        assertEquals("+1 ***", sofia.getWhatsapp());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, OnlineProfileFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, ProfileFragment.createBundle(IMUserFactory.createIMUser(sofia), 1002,
                        "VisitorListFragment", ServerProtocol.LiveVideoType.MEDIA_CALL_VISITOR_LIST));
        // The window is up before the pages are made, and the first frame lays them out at once,
        // as a device does before the server answers.
        ActivityController<CommonContainerActivity> controller =
                Robolectric.buildActivity(CommonContainerActivity.class, intent).create().visible().start();
        View screen = controller.get().getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        CommonContainerActivity activity = controller.postCreate(null).resume().get();
        ViewGroup contacts = activity.findViewById(R.id.container4);
        waitUntil(() -> contacts.getChildCount() == 3);
        assertEquals("Sofia", ((TextView) activity.findViewById(R.id.nickname_text)).getText().toString());

        // Contact: 50 of the 60 diamonds; the server now shows the number to this user.
        contacts.getChildAt(1).findViewById(R.id.unlock_layout).performClick();
        waitUntil(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 10);
        assertEquals(activity.getString(R.string.profile_unlock_contact_success), ShadowToast.getTextOfLatestToast());
        assertEquals("+1 555 0102", session.<UserInfoEntity>call("GET", "api/user/app/V1/users?uid=" + SOFIA, TOKEN,
                null, UserInfoEntity.class).getData().getWhatsapp());

        // Location: 30 with 10 left is refused and nothing is charged; cancel closes the offer, and
        // the second time the user takes it to the shop.
        View location = activity.findViewById(R.id.container8);
        location.performClick();
        waitUntil(() -> findDialogView(activity, R.id.tv_hint) != null);
        assertTrue(((TextView) findDialogView(activity, R.id.tv_hint)).getText().toString().contains("30"));
        findDialogView(activity, R.id.btn_cancel).performClick();
        waitUntil(() -> findDialogView(activity, R.id.tv_hint) == null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        location.performClick();
        waitUntil(() -> findDialogView(activity, R.id.btn_confirm) != null);
        findDialogView(activity, R.id.btn_confirm).performClick();
        assertEquals(TransparentDialogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, session.<UserGoldResponse>call("GET", "api/asset/app/V1/user/gold", TOKEN, null,
                UserGoldResponse.class).getData().getGold());
    }

    /** Runs the main looper, frames included, until done holds, while the server answers. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static View findDialogView(CommonContainerActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                for (Fragment dialog : child.getChildFragmentManager().getFragments()) {
                    if (dialog.getView() != null && dialog.getView().findViewById(id) != null) {
                        return dialog.getView().findViewById(id);
                    }
                }
            }
        }
        return null;
    }
}
