/*
 * On the first call to setEmojiLayout, builds a vertical layout: an eight-column RecyclerView grid
 * of emoji, then an end-aligned delete key below it. The emoji list is filled once from the
 * code-point range, and the adapter reads it by position. A tap on a cell goes to the emoji
 * listener with the emoji and its adapter position, and a tap on delete goes to the delete
 * listener. The host turns delete on and off through setDeleteEnable. Listeners can be set before
 * or after the layout is built, because each tap reads the field at that moment.
 */
package com.quarovex.live.module.im.widget.input.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.liveinput.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.EmojiDeleteListener;
import unnamed.EmojiPanelListener;
import unnamed.IMEventDispatcher;

/**
 * The emoji panel under the chat input: a grid of the Unicode face emoji (U+1F600 to U+1F64F)
 * and a delete key. A tap on an emoji hands it to the panel listener; delete is offered only
 * while the input has text before the cursor.
 */
public class EmojiAndGifPanel extends LinearLayout {
    /**
     * The range is inclusive, 80 code points, so the grid holds 80 emoji in ten rows of eight.
     */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    private final List<Emojicon> emojis = new ArrayList<>();
    private EmojiPanelListener emojiCallback;
    private EmojiDeleteListener deleteCallback;
    private IMEventDispatcher eventDispatcher;
    private boolean fromChat;
    private RecyclerView emojiGrid;
    private ImageView deleteButton;

    public EmojiAndGifPanel(Context context) {
        super(context);
    }

    public EmojiAndGifPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFromChat(boolean fromChat) {
        this.fromChat = fromChat;
    }

    public void setEventDispatcher(IMEventDispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
    }

    public void setEmojiCallback(EmojiPanelListener listener) {
        this.emojiCallback = listener;
    }

    public void setEmojiDeleteCallback(EmojiDeleteListener listener) {
        this.deleteCallback = listener;
    }

    /**
     * Before setEmojiLayout has built the key this does nothing. A disabled key is drawn at 40%
     * opacity.
     */
    public void setDeleteEnable(boolean enable) {
        if (deleteButton != null) {
            deleteButton.setEnabled(enable);
            deleteButton.setAlpha(enable ? 1F : 0.4F);
        }
    }

    /**
     * Builds the grid and the delete key once; later calls keep them.
     */
    public void setEmojiLayout(FragmentManager manager) {
        // The guard keeps a second call from adding a second grid and filling the emoji list
        // twice.
        if (emojiGrid != null) {
            return;
        }
        setOrientation(VERTICAL);
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            emojis.add(Emojicon.fromCodePoint(codePoint));
        }
        emojiGrid = new RecyclerView(getContext());
        emojiGrid.setLayoutManager(new GridLayoutManager(getContext(), 8));
        emojiGrid.setAdapter(new EmojiAdapter());
        // Height 0 with weight 1 gives the grid all the height left over after the delete key.
        addView(emojiGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));
        deleteButton = new ImageView(getContext());
        deleteButton.setImageResource(R.drawable.chat_ic_emoji_delete);
        int padding = DensityUtil.dp2px(10F);
        deleteButton.setPadding(padding, padding, padding, padding);
        deleteButton.setOnClickListener(v -> {
            if (deleteCallback != null) {
                deleteCallback.onEmojiDelete();
            }
        });
        LayoutParams params = new LayoutParams(DensityUtil.dp2px(48F), DensityUtil.dp2px(44F));
        params.gravity = Gravity.END;
        addView(deleteButton, params);
        // The key starts disabled until the host reports text before the cursor.
        setDeleteEnable(false);
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(24F);
            // Each cell is a fixed 44 dp tall, and MATCH_PARENT makes it fill its column, one
            // eighth of the grid width.
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(44F)));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Emojicon emoji = emojis.get(position);
            ((TextView) holder.itemView).setText(emoji.getEmoji());
            holder.itemView.setOnClickListener(v -> {
                if (emojiCallback != null) {
                    // The position is read when the tap happens, so it is current even after the
                    // list has moved. It can be RecyclerView.NO_POSITION (-1) if the holder no
                    // longer has an item.
                    emojiCallback.onSendEmoji(emoji, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }
}
