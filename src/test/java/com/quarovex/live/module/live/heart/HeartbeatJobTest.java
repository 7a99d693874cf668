/*
 * Drives the heartbeat match flow through the app's own screens under Robolectric, while a
 * DiscoverSession makes backend calls for setup and checks. Robolectric never launches a started
 * activity itself, so each round catches the intent that the start click produces and builds that
 * screen by hand. The main screen is paused and stopped while the match screen runs, and restarted
 * once that screen finishes. waitUntil pumps the main looper between short real sleeps so answers
 * can arrive, and findText searches the visible view tree.
 */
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.match.heart.HeartMatchFragment;

import java.time.Duration;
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
 * Heartbeat match from the main screen's match tab: Ann likes and passes four matches in turn.
 * Bob, who liked her before, comes first, locked: the unlock costs on the backend what its button
 * says, and her like makes it mutual. The page is ready to start again after each match until
 * the fourth, which ends a day limited to four: the page then shows the limit view.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatJobTest {
    /**
     * Created fresh for each test and stopped in tearDown; it holds the signed-in user as me and
     * makes calls with any user's token.
     */
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        Gson gson = new Gson();
        // The stored config goes through a JSON tree so that one property can be overridden and
        // every other field kept; the 4 matches the loop's four rounds.
        JsonObject config = gson.toJsonTree(LocalDataSourceImpl.getInstance().getUserConfig()).getAsJsonObject();
        config.addProperty("heartbeatMatchDailyViews", "4");
        LocalDataSourceImpl.getInstance().setUserConfig(gson.fromJson(config, UserConfigResponse.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Reads the balance from the backend rather than the screen, so the unlock charge is checked
     * where it is kept.
     */
    private long gold() throws Exception {
        return session.<JsonObject>call("GET", "api/asset/app/V1/user/gold", session.me.getAccessToken(), null,
                JsonObject.class).getData().get("gold").getAsLong();
    }

    @Test
    public void likesAndPassesEachOpenAMatchUntilTheDailyLimitShows() throws Exception {
        UserInfoEntity bob = session.register("Bob");
        // Posted before the main screen exists, so the like is already stored when the first match
        // is fetched.
        session.call("POST", "api/match/app/V1/heat/beat/like", bob.getAccessToken(),
                RequestBody.create("{\"matchedUid\":" + session.me.getUid() + ",\"like\":true}",
                        MediaType.get("application/json")), Object.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity mainScreen = shadowOf(main.get());

        for (int i = 0; i < 4; i++) {
            View start = main.get().findViewById(R.id.tv_name);
            assertTrue(start.isShown());
            start.performClick();
            // peek leaves the intent queued; the next line consumes it, so the check after the
            // loop only sees later starts.
            waitUntil(() -> mainScreen.peekNextStartedActivity() != null);
            Intent matched = mainScreen.getNextStartedActivity();
            assertEquals(HeartMatchFragment.class.getCanonicalName(), matched.getStringExtra(ContainerActivity.FRAGMENT));
            main.pause().stop();
            ActivityController<CommonContainerActivity> screen = Robolectric.buildActivity(CommonContainerActivity.class, matched).setup();
            CommonContainerActivity match = screen.get();
            TextView name = match.findViewById(R.id.tv_name);
            // The name fills in only once the server's answer reaches the main thread.
            waitUntil(() -> name.length() > 0);
            if (i == 0) {
                assertEquals("Bob", name.getText().toString());
                // The mistake: a call to a match still locked. Nothing opens.
                match.findViewById(R.id.tv_call).performClick();
                // Nothing started means the call click on the locked match was ignored.
                assertNull(shadowOf(match).peekNextStartedActivity());
                TextView unlock = match.findViewById(R.id.tv_unlock);
                // Label and balance both use 20: with balance b before the click, gold must read b
                // - 20 after it.
                assertEquals(match.getString(R.string.heart_match_unlock, 20), unlock.getText().toString());
                long before = gold();
                unlock.performClick();
                // The button hiding is taken as the sign that the unlock answer came back.
                waitUntil(() -> unlock.getVisibility() != View.VISIBLE);
                assertEquals(before - 20, gold());
            }
            // Rounds 0 and 2 like; rounds 1 and 3 pass.
            match.findViewById(i % 2 == 0 ? R.id.tv_like : R.id.tv_pass).performClick();
            // Only the first match liked the user earlier, so only there does the mutual view
            // show, and it must be closed before the screen finishes.
            if (i == 0) {
                View mutual = match.findViewById(R.id.tv_mutual);
                waitUntil(() -> mutual.getVisibility() == View.VISIBLE);
                assertEquals(View.VISIBLE, mutual.getVisibility());
                match.findViewById(R.id.iv_close).performClick();
            }
            waitUntil(match::isFinishing);
            assertTrue(match.isFinishing());
            // Tearing down the match screen and resuming the main one makes the start view shown
            // again for the next round's isShown check.
            screen.pause().stop().destroy();
            main.restart().start().resume();
        }

        String limitTitle = main.get().getString(R.string.heart_match_limit_title);
        waitUntil(() -> findText(main.get().getWindow().getDecorView(), limitTitle) != null);
        assertNotNull(findText(main.get().getWindow().getDecorView(), limitTitle));
        // The assertion needs INVISIBLE exactly; GONE would fail it.
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.layout_inner).getVisibility());
        // Every intent from the rounds was consumed, so null means the return to the main screen
        // started no fifth match.
        assertNull(mainScreen.getNextStartedActivity());
        // The backend counted the four matches she saw, no more.
        assertEquals(4, session.<JsonObject>call("GET", "api/match/app/V1/heat/beat/count", session.me.getAccessToken(),
                null, JsonObject.class).getData().get("count").getAsInt());
    }

    /**
     * Depth first, returns the first TextView whose text equals the string and whose isShown
     * holds, so text under a hidden ancestor is never found; null if none matches.
     */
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
        // Up to 200 rounds of 100 ms looper time plus 20 ms real sleep for network threads; on
        // timeout it returns quietly and the caller's assertion reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
