package com.quarovex.live.module.fairyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.common.architecture.base.ContainerActivity;
import com.quarovex.live.R;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The fairy board's hot list: the backend replacement's users a page of ten at a time, the rest
 * loaded at the end of the list until there is no more; a language nobody speaks shows the empty
 * text.
 */
@RunWith(RobolectricTestRunner.class)
public class FairyBoardJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** The board up to its first resume, which asks for the first page; visible() lets answers in. */
    private ActivityController<CommonContainerActivity> open(String language) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_data", language);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FairyBoardChildFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle);
        return Robolectric.buildActivity(CommonContainerActivity.class, intent).create().start().postCreate(null).resume();
    }

    @Test
    public void hotBoardLoadsPageByPageAndAnEmptyLanguageShowsTheEmptyText() throws Exception {
        ActivityController<CommonContainerActivity> hot = open("hot");
        RecyclerView list = hot.get().findViewById(R.id.recycler_view);
        // The placeholder grid stands until the first page comes.
        assertTrue(list.getAdapter() instanceof FairyBoardEmptyAdapter);
        hot.visible();
        DiscoverSession.waitUntil(() -> list.getAdapter() instanceof FairyBoardChildFragment.BoardAdapter);
        FairyBoardChildFragment.BoardAdapter board = (FairyBoardChildFragment.BoardAdapter) list.getAdapter();
        assertEquals(10, board.getData().size());
        // Rows past the placeholder's eight sit in two columns too.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(8));

        board.getLoadMoreModule().loadMoreToLoading();
        DiscoverSession.waitUntil(() -> board.getData().size() > 10);
        assertEquals(12, board.getData().size());
        assertEquals(LoadMoreStatus.End, board.getLoadMoreModule().getLoadMoreStatus());

        CommonContainerActivity nobody = open("xx").visible().get();
        View empty = nobody.findViewById(R.id.tv_empty);
        DiscoverSession.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
