package com.quarovex.live.module.live.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.HeartMatchData;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.match.heart.HeartMatchFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Heartbeat match: the start button matches Ann with Bob, who liked her before; the match screen
 * shows him locked, her like makes it mutual, and her second match of a day limited to two shows
 * the limit view, after which the start button matches no more.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(LocalDataSourceImpl.getInstance().getUserConfig()).getAsJsonObject();
        config.addProperty("heartbeatMatchDailyViews", "2");
        LocalDataSourceImpl.getInstance().setUserConfig(gson.fromJson(config, UserConfigResponse.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void likesMakeAMatchAndTheDailyLimitShows() throws Exception {
        UserInfoEntity bob = session.register("Bob");
        session.call("POST", "api/match/app/V1/heat/beat/like", bob.getAccessToken(),
                RequestBody.create("{\"matchedUid\":" + session.me.getUid() + ",\"like\":true}",
                        MediaType.get("application/json")), Object.class);

        ActivityController<CommonContainerActivity> heartbeat = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, HeartbeatFragment.class.getCanonicalName())
                        .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity")).setup();
        ShadowActivity heartbeatScreen = shadowOf(heartbeat.get());
        heartbeat.get().findViewById(R.id.tv_name).performClick();
        waitUntil(() -> heartbeatScreen.peekNextStartedActivity() != null);
        Intent matched = heartbeatScreen.getNextStartedActivity();
        assertEquals(HeartMatchFragment.class.getCanonicalName(), matched.getStringExtra(ContainerActivity.FRAGMENT));
        HeartMatchData match = ((ArrayList<HeartMatchData>) matched.getBundleExtra(ContainerActivity.BUNDLE)
                .getSerializable("bundle_data")).get(0);
        assertEquals(bob.getUid(), match.getMatchedUid());
        assertTrue(match.isLock());

        CommonContainerActivity matchScreen = Robolectric.buildActivity(CommonContainerActivity.class, matched).setup().get();
        TextView name = matchScreen.findViewById(R.id.tv_name);
        waitUntil(() -> "Bob".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, matchScreen.findViewById(R.id.tv_unlock).getVisibility());
        // The mistake: a call to a match still locked. Nothing opens.
        matchScreen.findViewById(R.id.tv_call).performClick();
        assertNull(shadowOf(matchScreen).peekNextStartedActivity());
        matchScreen.findViewById(R.id.tv_like).performClick();
        View mutual = matchScreen.findViewById(R.id.tv_mutual);
        waitUntil(() -> mutual.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mutual.getVisibility());

        // Back on the heartbeat page the loop brings the day's second match, which is the limit.
        heartbeat.pause().resume();
        String limitTitle = heartbeat.get().getString(R.string.heart_match_limit_title);
        waitUntil(() -> findText(heartbeat.get().getWindow().getDecorView(), limitTitle) != null);
        assertNotNull(findText(heartbeat.get().getWindow().getDecorView(), limitTitle));
        assertEquals(View.INVISIBLE, heartbeat.get().findViewById(R.id.layout_inner).getVisibility());
        assertNull(heartbeatScreen.getNextStartedActivity());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, its delayed posts included, while the server answers. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
