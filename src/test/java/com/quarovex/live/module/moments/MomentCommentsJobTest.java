/*
 * Tests the comment flow of a moment under Robolectric against the server run by DiscoverSession.
 * setUp posts one moment through the API; the test then opens the moments list, taps its comment
 * count and writes comments through SendCommentDialog. It checks that a blank comment adds
 * nothing, that sent comments appear in the RecyclerView and raise the count text, and that a long
 * press plus DeleteDialog removes one. Static singletons are cleared by reflection around each
 * test, and dialogs are found among the list fragment's child fragments.
 */
package com.quarovex.live.module.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.moments.dialog.DeleteDialog;
import com.quarovex.live.module.moments.dialog.SendCommentDialog;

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

/**
 * Ann opens the comments of her moment from her moments list and writes through its input bar by
 * finger: a blank comment is not sent, written ones are sent, listed and counted as the server
 * counts them, and a deleted one leaves list and count.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentCommentsJobTest {
    /**
     * Owns the server and the signed-in user whose token posts the moment; stopped in tearDown.
     */
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        // Clearing runs in both setUp and tearDown, so a test starts clean even if an earlier one
        // left instances behind.
        forgetRepository();
        // The single moment posted here is what gives the list a moment_comment_count view to tap.
        session.call("POST", "api/moment/app/moment", session.me.getAccessToken(),
                RequestBody.create("{\"content\":\"Sunset\"}", MediaType.get("application/json; charset=UTF-8")),
                JsonObject.class);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
        forgetRepository();
    }

    /** The run's tests share the app's singletons, which would keep a stopped server's data sources. */
    private static void forgetRepository() throws ReflectiveOperationException {
        // DataRepository keeps its instance in INSTANCE and AppViewModelFactory in sInstance; each
        // static field is set to null, and a missing field name throws
        // ReflectiveOperationException.
        for (Class<?> type : new Class<?>[]{DataRepository.class, AppViewModelFactory.class}) {
            Field instance = type.getDeclaredField(type == DataRepository.class ? "INSTANCE" : "sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void writesSendsListsAndDeletesAComment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MomentsListFragment.class.getCanonicalName());
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        // The comment count view exists only once the list has loaded the posted moment.
        DiscoverSession.waitUntil(() -> activity.findViewById(R.id.moment_comment_count) != null);
        // The list fragment is the first hosted fragment, and the comment dialogs are looked up
        // among its child fragments.
        Fragment moments = activity.getSupportFragmentManager().getFragments().get(0);
        activity.findViewById(R.id.moment_comment_count).performClick();
        DiscoverSession.waitUntil(() -> activity.findViewById(R.id.comment_input_layout) != null);
        // With no comments yet, the empty layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());

        DiscoverSession.tap(activity.findViewById(R.id.comment_input_layout));
        DiscoverSession.waitUntil(() -> dialog(moments, SendCommentDialog.class) != null);
        View input = dialog(moments, SendCommentDialog.class).requireView();
        ((TextView) input.findViewById(R.id.et_comment)).setText("   ");
        DiscoverSession.tap(input.findViewById(R.id.btn_send));
        ((TextView) input.findViewById(R.id.et_comment)).setText("Lovely colours");
        DiscoverSession.tap(input.findViewById(R.id.btn_send));
        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        // Waits both for one row and for the dialog to close after the send.
        DiscoverSession.waitUntil(() -> comments.getChildCount() == 1
                && dialog(moments, SendCommentDialog.class) == null);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("Lovely colours",
                ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The count text follows the server's count and reads "1 comments", with no singular form.
        assertEquals("1 comments", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
        DiscoverSession.tap(activity.findViewById(R.id.comment_input_layout));
        DiscoverSession.waitUntil(() -> dialog(moments, SendCommentDialog.class) != null);
        View second = dialog(moments, SendCommentDialog.class).requireView();
        ((TextView) second.findViewById(R.id.et_comment)).setText("Where is this?");
        DiscoverSession.tap(second.findViewById(R.id.btn_send));
        TextView count = activity.findViewById(R.id.tv_comment_count);
        DiscoverSession.waitUntil(() -> count.getText().toString().equals("2 comments"));
        assertEquals("2 comments", count.getText().toString());

        // The list keeps the first comment in view; deleting it leaves the second.
        comments.getChildAt(0).findViewById(R.id.rl_comment_reply).performLongClick();
        // A long press on the row opens DeleteDialog as a child of the list fragment.
        DiscoverSession.waitUntil(() -> dialog(moments, DeleteDialog.class) != null);
        dialog(moments, DeleteDialog.class).requireView().findViewById(R.id.btn_delete).performClick();
        DiscoverSession.waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        // The count drops from 2 to 1, and the remaining first row is the second comment.
        assertEquals("1 comments", count.getText().toString());
        assertEquals("Where is this?",
                ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertNull(dialog(moments, DeleteDialog.class));
    }

    /**
     * Returns the first added child fragment of host that is a T, or null; a dismissed dialog is
     * no longer added, so null also means it has closed.
     */
    private static <T extends Fragment> T dialog(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }
}
