package com.quarovex.live.module.im.widget.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat list's rows: the header, the messages, then the typing row and the footer. Each change
 * is told to the list where its rows go, or the list shows rows that are not there.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAdapterRulesTest {

    @Test
    public void messagesAddedAndLoadedAreToldAsInsertedWhereTheyGo() {
        MessageAdapter adapter = new MessageAdapter(RuntimeEnvironment.getApplication(), new IMUser());
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + " " + itemCount);
            }
        });

        // The first messages come with the header's placeholder, behind the header row.
        adapter.addLast(Arrays.asList(message("a"), message("b")));
        adapter.addLast(Arrays.asList(message("c")));
        // Older messages go in behind the header.
        adapter.loadMore(Arrays.asList(message("old")));

        assertEquals(Arrays.asList("inserted 1 3", "inserted 3 1", "inserted 1 1"), told);
        assertEquals(7, adapter.getItemCount());
        assertEquals(1, adapter.getPositionById("old"));
        assertEquals(4, adapter.getPositionById("c"));
    }

    @Test
    public void aVideoMessageHasTheRowOfAnUnknownMessage() {
        MessageAdapter adapter = new MessageAdapter(RuntimeEnvironment.getApplication(), new IMUser());
        IMMessage video = message("v");
        video.msgType = ChatType.VIDEO;
        video.direction = ChatDirection.RECV;
        adapter.addLast(Arrays.asList(video));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) instanceof MessageVHUnknown);
    }

    private static IMMessage message(String msgId) {
        IMMessage message = new IMMessage();
        message.msgId = msgId;
        return message;
    }
}
