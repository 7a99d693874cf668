package com.quarovex.live.module.visitors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.google.gson.JsonElement;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The visitors screen, opened as the messages tab opens it: it lists whom the backend replacement
 * recorded as looking at the user's profile, a tap opens that visitor's profile, and a refresh
 * without network says so while the list stays.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorsJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void recordedVisitorIsListedAndOpensTheProfile() throws Exception {
        UserInfoEntity bob = session.register("Bob");
        session.call("GET", "api/user/app/V1/users?uid=" + session.me.getUid(), bob.getAccessToken(), null, JsonElement.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, VisitorListFragment.class.getCanonicalName());
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        DiscoverSession.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        VisitorListFragment.VisitorAdapter visitors = (VisitorListFragment.VisitorAdapter) list.getAdapter();
        assertEquals(bob.getUid(), visitors.getData().get(0).getUid());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), opened.getStringExtra(ContainerActivity.FRAGMENT));
        Bundle profile = opened.getBundleExtra(ContainerActivity.BUNDLE);
        assertEquals(true, profile != null);

        // Without network the refresh reports the error and the visitor stays listed.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.network_error_title),
                ((TextView) activity.findViewById(R.id.tv_empty_title)).getText().toString());
        assertEquals(1, visitors.getData().size());
    }
}
