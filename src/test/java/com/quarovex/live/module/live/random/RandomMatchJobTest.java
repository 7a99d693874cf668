package com.quarovex.live.module.live.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.match.videocall.VideoCallFragment;
import com.zego.helper.ZGBaseHelper;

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

/**
 * Random match: Ann taps the match page while Bob waits in the backend replacement's queue; they
 * are paired, the live room opens on their room, shows Bob once his stream plays through the
 * engine stand-in, and Ann hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchJobTest {
    private DiscoverSession session;
    private final ZGBaseHelper bobEngine = new ZGBaseHelper();

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        ZGBaseHelper.sharedInstance().setSDKContextEx(String.valueOf(session.me.getUid()), "Ann", null, null, 0,
                RuntimeEnvironment.getApplication());
        ZGBaseHelper.sharedInstance().initZegoSDK(RuntimeEnvironment.getApplication(), 1L, null, null, false, code -> { });
    }

    @After
    public void tearDown() {
        bobEngine.quitVideoCommunication();
        session.stop();
    }

    @Test
    public void matchedUsersMeetInTheLiveRoomAndHangUp() throws Exception {
        UserInfoEntity bob = session.register("Bob");
        CommonContainerActivity page = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, RandomMatchFragment.class.getCanonicalName())
                        .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity")).setup().get();
        ShadowActivity pageScreen = shadowOf(page);
        View tapPage = ((ViewGroup) page.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        // The mistake: a tap without the camera permission asks for it and does not match.
        tapPage.performClick();
        waitUntil(() -> false, 300);
        assertEquals(Manifest.permission.CAMERA, pageScreen.getLastRequestedPermission().requestedPermissions[0]);
        pageScreen.clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        tapPage.performClick();
        waitUntil(() -> false, 100);
        // The rules of the live matches come first; matching starts once they are read.
        session.call("GET", "api/match/app/V3/random/match?matchType=0", bob.getAccessToken(), null, RandomMatchEntity.class);
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("HeartWarningDialog")).getDialog()
                .findViewById(R.id.text_i_know).performClick();
        waitUntil(() -> pageScreen.peekNextStartedActivity() != null, 5000);
        Intent live = pageScreen.getNextStartedActivity();
        assertEquals(VideoCallFragment.class.getCanonicalName(), live.getStringExtra(ContainerActivity.FRAGMENT));
        RandomMatchEntity match = (RandomMatchEntity) live.getBundleExtra(ContainerActivity.BUNDLE).getSerializable("data");
        assertEquals(bob.getUid(), match.getUserList().get(1).getUid());

        CommonContainerActivity room = Robolectric.buildActivity(CommonContainerActivity.class, live).setup().get();
        bobEngine.setSDKContextEx(String.valueOf(bob.getUid()), "Bob", null, null, 0, RuntimeEnvironment.getApplication());
        bobEngine.initZegoSDK(RuntimeEnvironment.getApplication(), 1L, null, null, false, code -> { });
        waitUntil(() -> false, 100);
        bobEngine.startVideoCommunication(match.getUserList().get(0).getRoomId(), null, String.valueOf(bob.getUid()));
        TextView time = room.findViewById(R.id.tv_live_time);
        waitUntil(() -> time.getText().length() > 0, 2000);
        assertEquals("Bob", ((TextView) room.findViewById(R.id.tv_nickname)).getText().toString());

        room.findViewById(R.id.iv_hang_up).performClick();
        room.findViewById(R.id.iv_hang_up).performClick();
        waitUntil(room::isFinishing, 5000);
        assertTrue(room.isFinishing());
    }

    /** Runs the main looper, its clock by step each round, while the server answers. */
    private static void waitUntil(BooleanSupplier done, long step) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step / 10 + 1));
            Thread.sleep(20);
        }
    }
}
