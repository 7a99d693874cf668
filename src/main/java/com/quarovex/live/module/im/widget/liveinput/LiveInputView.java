/*
 * An input bar with a text box, send and emoji buttons and an optional back button, sitting above
 * a panel frame. setInputType is the only place that switches between states. It shows or hides
 * the soft keyboard, the send button, the emoji grid and the panel, then fires the emoji-panel and
 * typing callbacks only when the state crosses into or out of EMOJI or COMMON. The host feeds
 * keyboard heights in through updateKeyboardPanelHeight and hideKeyboardPanel, and the stored
 * height sizes both the keyboard space and the emoji panel. A text watcher re-checks the mention
 * on each edit, enables send for text that is not blank, and reports typing.
 */
package com.quarovex.live.module.im.widget.liveinput;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import unnamed.EmojiPanelListener;
import unnamed.InputCallback;
import unnamed.MenuCallback;

/**
 * The text and emoji input bar of the live screens. It is COMMON while idle, KEYBOARD while the
 * text box has the keyboard and EMOJI while the emoji panel shows under the bar; leaving COMMON
 * tells the input callback that typing started, and returning tells it that it ended. Under the
 * bar a panel keeps the keyboard's height when the host reports it (for windows that do not
 * resize). The send button hands the text to the comments callback, or else to the input
 * callback. A mention ("@name ") set by setAtName stays at the start of the text; editing into it
 * drops it and tells the clear-at listener. The emoji panel is a grid of the Unicode face emoji
 * (U+1F600 to U+1F64F); a tap hands the emoji to the panel listener.
 */
public class LiveInputView extends LinearLayout {

    public enum IMInputType {
        COMMON,
        KEYBOARD,
        EMOJI
    }

    /** The emoji panel was shown (true) or hidden (false). */
    public interface EmojiPanelShowListener {
        void onEmojiPanelShow(boolean show);
    }

    public interface CommentsCallback {
        void onComments(String message);
    }

    public interface ClearAtListener {
        void onClearAt();
    }

    public interface BackClickListener {
        void onBackClick();
    }

    /**
     * The emoji panel uses this height only until a keyboard height has been reported.
     */
    private static final int EMOJI_PANEL_HEIGHT_DP = 280;
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    private LinearLayout inputBar;
    private EditText input;
    private View sendButton;
    private View backButton;
    private FrameLayout panelLayout;
    private RecyclerView emojiPanel;
    private EmojiPanelListener emojiListener;
    private IMInputType inputType = IMInputType.COMMON;
    /**
     * Holds the value the host passes in, and stays 0 until updateKeyboardPanelHeight is first
     * called. At 0 the panel stays hidden in KEYBOARD state.
     */
    private int keyboardHeight;
    private int atIndex;
    private InputCallback inputCallback;
    private MenuCallback menuCallback;
    private EmojiPanelShowListener emojiPanelListener;
    private CommentsCallback commentsCallback;
    private ClearAtListener clearAtListener;

    public LiveInputView(Context context) {
        super(context);
        init(context);
    }

    public LiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_live_input, this, true);
        inputBar = findViewById(R.id.layout_input_bar);
        input = findViewById(R.id.et_live_input);
        sendButton = findViewById(R.id.tv_input_send);
        backButton = findViewById(R.id.iv_input_back);
        panelLayout = findViewById(R.id.layout_input_panel);
        sendButton.setOnClickListener(v -> send());
        findViewById(R.id.iv_input_emoji).setOnClickListener(v -> onClickEmoji());
        // Focus from any source moves an idle bar to KEYBOARD, which also opens the keyboard.
        // Focus changes in any other state are only reported.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && inputType == IMInputType.COMMON) {
                setInputType(IMInputType.KEYBOARD);
            }
            if (inputCallback != null) {
                inputCallback.onFocusChanged(hasFocus);
            }
        });
        // A tap on the text box while the emoji panel is open switches back to typing.
        input.setOnClickListener(v -> {
            if (inputType != IMInputType.KEYBOARD) {
                setInputType(IMInputType.KEYBOARD);
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAt(s);
                // Text made only of whitespace keeps send disabled, and send() trims again, so a
                // blank message is never sent.
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                // Clearing the box is not reported as typing; only non-empty text reaches
                // onInputting.
                if (inputCallback != null && s.length() > 0) {
                    inputCallback.onInputting(s.toString());
                }
            }
        });
    }

    public EditText getInput() {
        return input;
    }

    public IMInputType currentInputType() {
        return inputType;
    }

    public void setInputType(IMInputType type) {
        // The old state is kept so the callbacks below can tell whether this change crosses the
        // EMOJI or COMMON boundary.
        IMInputType oldType = inputType;
        inputType = type;
        switch (type) {
            case COMMON:
                hideSoftInput();
                panelLayout.setVisibility(GONE);
                sendButton.setVisibility(GONE);
                // clearFocus fires the focus listener with false. inputType is already COMMON by
                // then, so the listener does not reopen the keyboard.
                input.clearFocus();
                break;
            case KEYBOARD:
                showEmojiView(false);
                // In KEYBOARD the panel holds the keyboard's height under the bar. With a height
                // of 0 setPanelHeight hides the panel and leaves that space to the resized window.
                setPanelHeight(keyboardHeight);
                sendButton.setVisibility(VISIBLE);
                // Any focus callback this triggers sees inputType already set to KEYBOARD, so it
                // does not call setInputType again.
                input.requestFocus();
                showSoftInput();
                break;
            case EMOJI:
                hideSoftInput();
                showEmojiView(true);
                // With no height reported yet the panel falls back to 280 dp. Once a keyboard
                // height is known the emoji panel matches it, so switching between keyboard and
                // emoji does not move the bar.
                setPanelHeight(keyboardHeight > 0 ? keyboardHeight : DensityUtil.dp2px(EMOJI_PANEL_HEIGHT_DP));
                sendButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        // Fires only on an edge: COMMON to EMOJI reports true, EMOJI to KEYBOARD reports false,
        // and KEYBOARD to KEYBOARD reports nothing.
        if (emojiPanelListener != null && (oldType == IMInputType.EMOJI) != (type == IMInputType.EMOJI)) {
            emojiPanelListener.onEmojiPanelShow(type == IMInputType.EMOJI);
        }
        // Likewise, leaving COMMON reports true and returning to it reports false. A switch
        // between KEYBOARD and EMOJI reports nothing.
        if (inputCallback != null && (oldType == IMInputType.COMMON) != (type == IMInputType.COMMON)) {
            inputCallback.onInputAction(type != IMInputType.COMMON);
        }
    }

    private void showEmojiView(boolean show) {
        if (emojiPanel != null) {
            emojiPanel.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void setPanelHeight(int height) {
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        params.height = height;
        panelLayout.setLayoutParams(params);
        // Any height of 0 or less hides the whole frame, including the emoji grid inside it.
        panelLayout.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    /** Builds the emoji grid once; picks reach listener. The grid is a view of this bar, not of manager. */
    public void setEmojiPanel(FragmentManager manager, EmojiPanelListener listener) {
        // The listener is replaced on every call, even when the grid already exists. The click
        // handler reads this field at tap time, so picks reach the most recent listener.
        emojiListener = listener;
        if (emojiPanel != null) {
            return;
        }
        List<Emojicon> emojis = new ArrayList<>();
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            emojis.add(Emojicon.fromCodePoint(codePoint));
        }
        emojiPanel = new RecyclerView(getContext());
        emojiPanel.setLayoutManager(new GridLayoutManager(getContext(), 8));
        emojiPanel.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextSize(24F);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(44F)));
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Emojicon emoji = emojis.get(position);
                ((TextView) holder.itemView).setText(emoji.getEmoji());
                holder.itemView.setOnClickListener(v -> {
                    if (emojiListener != null) {
                        emojiListener.onSendEmoji(emoji, holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
        // Hidden until setInputType(EMOJI) shows it. It fills the panel frame, so it takes the
        // height that setPanelHeight gives.
        emojiPanel.setVisibility(GONE);
        panelLayout.addView(emojiPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** As above; the activity hosts the panel of a dialog. */
    public void setEmojiPanel(FragmentManager manager, EmojiPanelListener listener, Activity activity) {
        setEmojiPanel(manager, listener);
    }

    public void showEmojiPanel() {
        setInputType(IMInputType.EMOJI);
    }

    public void showKeyboard() {
        setInputType(IMInputType.KEYBOARD);
    }

    /** The keyboard is open at height px; the panel under the bar keeps that space. */
    public void updateKeyboardPanelHeight(int height) {
        // The height is stored first, so the COMMON branch below sizes the panel with it through
        // setInputType(KEYBOARD).
        keyboardHeight = height;
        if (inputType == IMInputType.EMOJI) {
            setPanelHeight(height);
        } else if (inputType == IMInputType.KEYBOARD) {
            setPanelHeight(height);
        } else {
            // A keyboard that opens while the bar is idle moves it to KEYBOARD, and that change
            // reports that typing began.
            setInputType(IMInputType.KEYBOARD);
        }
    }

    /** The keyboard closed; a bar that was typing goes back to COMMON. */
    public void hideKeyboardPanel() {
        // Only KEYBOARD falls back to COMMON. In EMOJI state the keyboard was hidden on purpose,
        // so the state stays.
        if (inputType == IMInputType.KEYBOARD) {
            setInputType(IMInputType.COMMON);
        }
    }

    public void setContentPaddingEnd(int paddingEnd) {
        inputBar.setPaddingRelative(inputBar.getPaddingStart(), inputBar.getPaddingTop(), paddingEnd,
                inputBar.getPaddingBottom());
    }

    public void setInputCallback(InputCallback callback) {
        inputCallback = callback;
    }

    public void setMenuCallback(MenuCallback callback) {
        menuCallback = callback;
    }

    public void setEmojiPanelListener(EmojiPanelShowListener listener) {
        emojiPanelListener = listener;
    }

    public void setCommentsCallback(CommentsCallback callback) {
        commentsCallback = callback;
    }

    public void setClearAtListener(ClearAtListener listener) {
        clearAtListener = listener;
    }

    public void setBackClickListener(BackClickListener listener) {
        // A null listener hides the back button and removes its click handler.
        backButton.setVisibility(listener == null ? GONE : VISIBLE);
        backButton.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
    }

    /** Puts "@name " at the start of the text; "null" or an empty name drops the mention. */
    public void setAtName(String name) {
        String current = input.getText().toString();
        // Cuts the old mention off the front: with "@Ann hi" and atIndex 4, text becomes " hi".
        // The min guards against text shorter than atIndex.
        String text = current.substring(Math.min(atIndex, current.length()));
        if (TextUtils.isEmpty(name) || "null".equals(name)) {
            // atIndex is set before setText, so checkAt in the text watcher sees the new state and
            // does not report the mention as cleared.
            atIndex = 0;
            input.setText(text);
        } else {
            String at = "@" + name;
            atIndex = at.length();
            // Example: setAtName("Bo") with " hi" left gives "@Bo hi" and atIndex 3; with "hi"
            // left a space is added, giving the same "@Bo hi".
            input.setText(at + (text.startsWith(" ") ? text : " " + text));
        }
        input.setSelection(input.getText().length());
    }

    /** Where the mention ends in the text, 0 without one. */
    public int getAtIndex() {
        return atIndex;
    }

    private void checkAt(Editable s) {
        // The length test comes first, so charAt stays in range. Example: with atIndex 4, deleting
        // the space in "@Ann hi" gives "@Annhi", where index 4 is 'h', so the mention is dropped
        // and the listener is told.
        if (atIndex > 0 && (s.length() < atIndex + 1 || s.charAt(atIndex) != ' ' || s.charAt(0) != '@')) {
            atIndex = 0;
            if (clearAtListener != null) {
                clearAtListener.onClearAt();
            }
        }
    }

    private void onClickEmoji() {
        // A second tap while the panel is open goes back to the keyboard. Otherwise, opening the
        // panel goes to the first callback that is set: the input callback, then the menu
        // callback, then this bar itself.
        if (inputType == IMInputType.EMOJI) {
            setInputType(IMInputType.KEYBOARD);
        } else if (inputCallback != null) {
            inputCallback.onClickEmoji();
        } else if (menuCallback != null) {
            menuCallback.onClickMenuEmoji();
        } else {
            showEmojiPanel();
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // When both callbacks are set the comments callback takes the text, and the input callback
        // gets nothing.
        if (commentsCallback != null) {
            commentsCallback.onComments(text);
        } else if (inputCallback != null) {
            inputCallback.onSendText(text);
        }
        // atIndex is zeroed before the box is cleared, so checkAt finds no mention and a send does
        // not fire the clear-at listener.
        atIndex = 0;
        input.setText("");
    }

    private void showSoftInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the text box's window token, so it closes the keyboard for the window this bar
            // is in.
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
