/*
 * Runs the visitors flow end to end against a live session. Two other accounts fetch the signed-in
 * user's profile, so that they are recorded as visitors. The messages fragment is then hosted in a
 * bare activity and its banner header is tapped. Each started intent is fed into a fresh
 * CommonContainerActivity, walking from the banner to the visitor list and on to a profile.
 * Finally the list's view model is driven directly to check refresh against paging and against a
 * lost network.
 */
package com.quarovex.live.module.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.google.gson.JsonElement;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.message.MessageFragment;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Bob and Alina look at Ann's profile; Ann's messages tab shows both in its visitors header, whose
 * tap opens the visitors screen. It lists them, a tap opens that visitor's profile, which reads
 * "Her" for a woman, and a refresh without network says so while the list stays.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorsJobTest {
    /**
     * Created before each test and stopped after it; its `me` is the user whose visitors are
     * listed.
     */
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
        // These two profile fetches, made with other accounts' tokens, are the visits that the
        // banner and the list later show.
        session.call("GET", "api/user/app/V1/users?uid=" + session.me.getUid(), bob.getAccessToken(), null, JsonElement.class);
        session.call("GET", "api/user/app/V1/users?uid=" + session.me.getUid(), "sample-alina", null, JsonElement.class);

        // A bare FragmentActivity hosts the messages fragment directly, so no main screen has to
        // start, and commitNow attaches it before the wait begins.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.create("MainActivity")).commitNow();
        // Waits for both the banner view and its adapter, because the adapter is read right after
        // this.
        DiscoverSession.waitUntil(() -> main.findViewById(R.id.visitor_banner) != null
                && ((Banner<?, ?>) main.findViewById(R.id.visitor_banner)).getAdapter() != null);
        Banner<?, ?> banner = main.findViewById(R.id.visitor_banner);
        assertEquals(2, ((VisitorBannerAdapter) banner.getAdapter()).getData().size());
        ((View) banner.getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VisitorListFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));

        // The recorded intent names the fragment to host, so building the container with it
        // reproduces the screen that the tap would open.
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for more than one item means both recorded visitors have been listed before the
        // rows are read.
        DiscoverSession.waitUntil(() -> list.getAdapter().getItemCount() > 1);
        VisitorListFragment.VisitorAdapter visitors = (VisitorListFragment.VisitorAdapter) list.getAdapter();
        assertEquals(900001, visitors.getData().get(0).getUid());
        assertEquals(bob.getUid(), visitors.getData().get(1).getUid());

        // An explicit measure and layout at 1080 by 1920 makes sure row views are bound before the
        // view holder at position 0 is fetched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), opened.getStringExtra(ContainerActivity.FRAGMENT));
        CommonContainerActivity profile = Robolectric.buildActivity(CommonContainerActivity.class, opened).setup().get();
        SmartTabLayout tabs = profile.findViewById(R.id.profile_tab_layout);
        // The first profile tab's title carries the pronoun chosen from the visitor's gender, here
        // the female one.
        assertEquals(profile.getString(R.string.strHer), ((TextView) tabs.getTabAt(0)).getText().toString());

        // A pull to refresh with a scroll to the end meanwhile lists each visitor once: no page is
        // appended while the refresh runs.
        VisitorListViewModel model = new ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).get(VisitorListViewModel.class);
        // refreshData and loadMore are called back to back, so the paging request is made while
        // the refresh is still running.
        model.refreshData();
        model.loadMore();
        DiscoverSession.waitUntil(() -> false);
        // A null loadMoreResult means no page was appended, and the count of two shows that no
        // visitor was listed twice.
        assertNull(model.loadMoreResult.getValue());
        assertEquals(2, visitors.getData().size());

        // Without network the refresh reports the error and the visitors stay listed.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next refresh see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        // Two seconds of main-looper time let the pull to refresh run through to its error state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.network_error_title),
                ((TextView) activity.findViewById(R.id.tv_empty_title)).getText().toString());
        // The error fills only the empty-view title; the adapter keeps both of its visitors.
        assertEquals(2, visitors.getData().size());
    }
}
