/*
 * Shows the stored messages of one conversation, whose id is read from the intent, in a plain
 * list. The messages are loaded off the main thread into a list that the adapter reads; then the
 * list is refreshed and scrolled to its last row. Each row shows the message time, and its
 * translation when there is one, otherwise the original text.
 */
package com.quarovex.live.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.MessageManager;
import unnamed.TaskExecutor;
import unnamed.TimeFormatUtils;

/**
 * The messages of an official or system conversation ("bundle_data"), oldest first, each with
 * its time. "bundle_from" and "bundle_source" say where it was opened from.
 */
public class OfficialMessageActivity extends AppCompatActivity {

    /**
     * Puts the conversation id and the two origin strings into the extras; only the id is read
     * back in this class.
     */
    public static void startOfficialActivity(Context context, long convId, String from, String source) {
        Intent intent = new Intent(context, OfficialMessageActivity.class);
        intent.putExtra("bundle_data", convId);
        intent.putExtra("bundle_from", from);
        intent.putExtra("bundle_source", source);
        context.startActivity(intent);
    }

    private final List<IMMessage> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_official_message);
        findViewById(R.id.official_message_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.official_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        MessageAdapter adapter = new MessageAdapter();
        list.setAdapter(adapter);
        // Without the extra the id is 0, and that is the id the load is asked for.
        long convId = getIntent().getLongExtra("bundle_data", 0L);
        TaskExecutor.execute(new BackgroundTask<List<IMMessage>>() {
            @Override
            public List<IMMessage> doInBackground() {
                return MessageManager.getInstance().loadChatList(convId, 0L);
            }

            @Override
            public void onSuccess(List<IMMessage> result) {
                // The result replaces the list whole, and a null result leaves it empty, so the
                // adapter only shows what this load returned.
                messages.clear();
                if (result != null) {
                    messages.addAll(result);
                }
                adapter.notifyDataSetChanged();
                // Scrolls to the last row; max keeps an empty list at position 0 instead of -1.
                list.scrollToPosition(Math.max(messages.size() - 1, 0));
            }
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_message, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // An empty translation falls back to the raw content, so untranslated messages still
            // show their text.
            IMMessage message = messages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.official_message_time))
                    .setText(TimeFormatUtils.getTime4IM(holder.itemView.getContext(), message.timestamp));
            ((TextView) holder.itemView.findViewById(R.id.official_message_content)).setText(message.getTranslateContent().isEmpty() ? message.content : message.getTranslateContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
