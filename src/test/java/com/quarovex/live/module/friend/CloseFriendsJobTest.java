/*
 * Robolectric test of the close-friends screen against the backend replacement behind
 * DiscoverSession. setUp clears the app singletons, then posts two friendships and a 50-gold gift
 * to each uid as the session's own user. The test opens CloseFriendsActivity, checks the list and
 * its header tip, opens one row's intimacy pop, then a privilege tip. tearDown stops the server,
 * clears the singletons again and resets the tap throttle, so the next test starts fresh.
 */
package com.quarovex.live.module.friend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.DiscoverSession;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ClickThrottle;

/**
 * Ann befriends Sofia and Lea and gives each gifts worth 50 diamonds. The close friends list (it
 * starts at an intimacy of 50) shows both; Sofia's intimacy opens the pop with the total, today's
 * gain and the gift way's progress, and a privilege icon its threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseFriendsJobTest {
    /**
     * A fresh backend per test; its `me` user makes every setup post, and tearDown stops it.
     */
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        // Cleared after the new session starts so that the activity's repository and factory are
        // built against this session's server, not a stopped one.
        forgetRepository();
        for (long friend : new long[]{900002, 900005}) {
            post("api/friend/app/V1/friend", "{\"friendUid\":" + friend + "}");
        }
        // Fifty per friend puts each one exactly at the list's threshold of 50, so both rows
        // appear.
        post("api/asset/app/V1/user/gold", "{\"gold\":50,\"targetUid\":900002}");
        post("api/asset/app/V1/user/gold", "{\"gold\":50,\"targetUid\":900005}");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
        forgetRepository();
        // The tap throttle is app-wide and the next test's clock starts again: let its first tap through.
        Field app = ClickThrottle.class.getDeclaredField("APP");
        app.setAccessible(true);
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps a subtraction such as now minus last from overflowing,
        // which Long.MIN_VALUE itself would do for any positive now.
        last.setLong(app.get(null), Long.MIN_VALUE / 2);
    }

    /** The run's tests share the app's singletons, which would keep a stopped server's data sources. */
    private static void forgetRepository() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[]{DataRepository.class, AppViewModelFactory.class}) {
            // The two singletons keep their static instance under different field names; nulling
            // it makes the next get build a new one.
            Field instance = type.getDeclaredField(type == DataRepository.class ? "INSTANCE" : "sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private void post(String path, String json) throws Exception {
        // The reply is parsed as a JsonObject only to complete the call; nothing reads it.
        session.call("POST", path, session.me.getAccessToken(),
                RequestBody.create(json, MediaType.get("application/json; charset=UTF-8")), JsonObject.class);
    }

    @Test
    public void listsCloseFriendsAndShowsTheirIntimacy() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloseFriendsActivity.class);
        CloseFriendsActivity activity = Robolectric.buildActivity(CloseFriendsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.e);
        // Waiting for more than one child makes sure both rows are laid out before getChildAt
        // reads them.
        DiscoverSession.waitUntil(() -> list.getChildCount() > 1);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Sofia", ((TextView) row.findViewById(R.id.i)).getText().toString());
        assertEquals("Lea", ((TextView) list.getChildAt(1).findViewById(R.id.i)).getText().toString());
        DiscoverSession.waitUntil(() -> ((TextView) activity.findViewById(R.id.j)).length() > 0);
        assertEquals("Friends with an intimacy of 50 or more are listed here",
                ((TextView) activity.findViewById(R.id.j)).getText().toString());

        // R.id.j means the header tip on the activity but a different view inside a row, so this
        // lookup must start from the row.
        row.findViewById(R.id.j).performClick();
        DiscoverSession.waitUntil(() -> activity.findViewById(R.id.close_friend_tv) != null);
        assertEquals("50", ((TextView) activity.findViewById(R.id.close_friend_tv)).getText().toString());
        assertEquals("+50", ((TextView) activity.findViewById(R.id.today_value)).getText().toString());
        RecyclerView ways = activity.findViewById(R.id.ry_bottom_list);
        // The pop lists three ways to gain intimacy; the third, at index 2, shows the gift's +10
        // per gift and progress 1 of 10.
        DiscoverSession.waitUntil(() -> ways.getChildCount() == 3);
        View gift = ways.getChildAt(2);
        assertEquals("+10", ((TextView) gift.findViewById(R.id.foot_incr)).getText().toString());
        assertEquals("(1/10)", ((TextView) gift.findViewById(R.id.foot_progress)).getText().toString());

        // The privilege icon's tip names the intimacy it needs, 100, twice the current 50.
        activity.findViewById(R.id.iv1).performClick();
        DiscoverSession.waitUntil(() -> activity.findViewById(R.id.tips_value) != null);
        assertEquals("Unlocks at an intimacy of 100",
                ((TextView) activity.findViewById(R.id.tips_value)).getText().toString());
    }
}
