/*
 * Chat input bar that switches between text entry, voice recording, emoji/GIF, gift and blocked
 * modes, and resizes itself by changing its own layout height. setInputType is the central switch:
 * it records the mode in inputType, shows or hides the matching sub-layouts and starts a height
 * change. Heights are built from a base bar height, the extra growth of a multi-line input box,
 * and the height of whichever panel is open. Each height change goes through beginTranslation,
 * which animates and reports every frame, or through beginTranslationWithoutAnimation, which
 * applies it at once. User actions are forwarded to the InputCallback, MenuCallback and
 * BlockActionCallback set by the host. The host must set an event dispatcher before voice mode is
 * toggled and must use an AppCompatActivity context; detaching releases the gift panels, the tick
 * timer, both animators and the handler.
 */
package com.quarovex.live.module.im.widget.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.quarovex.live.R;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.im.voice.VoiceRecorderView;
import com.quarovex.live.module.im.widget.KeyBackEditText;
import com.quarovex.live.module.im.widget.input.emoji.EmojiAndGifPanel;

import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.AppLog;
import unnamed.AudioRecordUtils;
import unnamed.BlockActionCallback;
import unnamed.DebouncedClickListener;
import unnamed.DensityUtil;
import unnamed.EmojiDeleteListener;
import unnamed.EmojiPanelListener;
import unnamed.EventPayload;
import unnamed.GiftCallback;
import unnamed.GiftPanelView;
import unnamed.GiftRechargeCallback;
import unnamed.IMEventDispatcher;
import unnamed.InputCallback;
import unnamed.InputCallbackSet;
import unnamed.LogUtil;
import unnamed.MenuCallback;
import unnamed.OutGiftPanel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import unnamed.TickTimerManager;
import unnamed.VoiceRecordCallback;
import unnamed.VoiceSendChecker;

/**
 * Implements EmojiDeleteListener so the emoji panel's delete key is routed back to onEmojiDelete,
 * which edits the input box.
 */
public class InputView extends FrameLayout implements EmojiDeleteListener{

    private InputCallback inputCallback;
    private MenuCallback menuCallback;
    private BlockActionCallback blockCallback;
    private HeightChangeListener heightListener;
    /**
     * Holds at most one height animation; each new beginTranslation cancels the running one before
     * starting its own.
     */
    private ValueAnimator panelAnimator;
    /**
     * Starts as COMMON, so an early setInputType(COMMON) skips the switch and only leaves voice
     * mode and refreshes the external gift strip.
     */
    private IMInputType inputType = IMInputType.COMMON;
    /**
     * Requested visibility of the external gift strip; the strip is actually shown only when this
     * is true and the mode is not GIFT.
     */
    private boolean outGiftVisible;
    private ObjectAnimator videoCallAnimator;
    /**
     * Runs the delayed restart of the video-call pulse; all its callbacks are removed on detach.
     */
    private Handler handler = new Handler();

    private InputMethodManager inputMethodManager;
    private KeyBackEditText inputEditText;
    private ViewGroup commonLayout;
    private ViewGroup menuLayout;
    private ViewGroup panelLayout;
    private ViewGroup inputBarLayout;
    private View vipBadge;
    private ViewGroup blockLayout;
    private ViewGroup speakLayout;
    private ViewGroup keyboardLayout;
    private TextView speakHint;

    private ImageView giftButton;
    private ImageView emojiButton;
    private ImageView pictureButton;
    private View videoCallButton;
    private ImageView videoCallIcon;
    private View videoCallBanner;

    private ImageView sendButton;
    private ImageView blockImage;
    private TextView blockButton;
    private ImageView blockVideoButton;
    private ImageView speakToggle;
    private View videoCallBackground;

    private IMEventDispatcher eventDispatcher;
    private EmojiAndGifPanel emojiPanel;
    private GiftPanelView giftPanel;
    private RecyclerView giftRecycler;
    private OutGiftPanel outGiftPanel;
    /**
     * Set by every text change and cleared by the next layout change of the input box, so only
     * layouts caused by typing resize the view.
     */
    private boolean typing;
    /**
     * Mirrors whether speakLayout is showing; only switchSpeak flips it.
     */
    private boolean speakMode;
    private IMUser imUser;
    /**
     * When true, the send button clears the input box after passing the text on.
     */
    private boolean vip;

    /**
     * Static, so every InputView shares this flag; it is reset to false here when a recording
     * completes.
     */
    public static boolean voiceRecording = false;

    public InputView(Context context) {
        super(context);
        init(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * giftRecycler, which getCommonHeight reads, is assigned only in initGiftLayout, so no height
     * computation may run while initCommonLayout is still executing.
     */
    private void init(Context context){
        View view = View.inflate(context, R.layout.sayhi_layout_input_view, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initCommonLayout(view);
        initGiftLayout(view);
        initBlockLayout(view);
    }

    private void initCommonLayout(View view){
        commonLayout = view.findViewById(R.id.layout_common);
        inputBarLayout = view.findViewById(R.id.inputBar);
        speakToggle = view.findViewById(R.id.speaker);
        keyboardLayout = view.findViewById(R.id.layout_keyboard);
        inputEditText = view.findViewById(R.id.input);
        sendButton = view.findViewById(R.id.send);
        // Starts disabled; afterTextChanged enables it once the box holds text.
        sendButton.setEnabled(false);
        speakLayout = view.findViewById(R.id.layout_speak);
        speakHint = view.findViewById(R.id.speak_hint);
        menuLayout = view.findViewById(R.id.layout_menu);
        pictureButton = view.findViewById(R.id.photo);
        videoCallButton = view.findViewById(R.id.video);
        videoCallIcon = view.findViewById(R.id.video_icon);
        videoCallBackground = view.findViewById(R.id.video_icon_bg);
        videoCallBanner = view.findViewById(R.id.video_icon_banner);
        giftButton = view.findViewById(R.id.gift);
        emojiButton = view.findViewById(R.id.emoji);
        vipBadge = view.findViewById(R.id.gift_vip_tag);
        panelLayout = view.findViewById(R.id.panel_container);
        emojiPanel = view.findViewById(R.id.emojiAndGifPanel);
        emojiPanel.setFromChat(true);

        // Returning to COMMON first closes the emoji, GIF or gift panel; switchSpeak then flips
        // between voice and keyboard entry.
        speakToggle.setOnClickListener(v -> {
            if(currentInputType() != IMInputType.COMMON)
                setInputType(IMInputType.COMMON);
            switchSpeak();
        });

        // On focus gain from GIFT or EMOJI, setInputType(COMMON) shows the panel container and
        // animates. In COMMON, GIF or BLOCK it does the same directly, sizing to the bar plus the
        // container's current height. The callback is told about both gain and loss.
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                if(currentInputType() == IMInputType.GIFT || currentInputType() == IMInputType.EMOJI){
                    setInputType(IMInputType.COMMON);
                }else {
                    panelLayout.setVisibility(VISIBLE);
                    beginTranslation(getCommonHeight() + panelLayout.getLayoutParams().height);
                }
            }
            if(inputCallback != null){
                inputCallback.onFocusChanged(hasFocus);
            }
        });

        // Reports focus again on every tap, because tapping an already focused box does not fire
        // the focus listener.
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inputEditText.setCursorVisible(true);
                if (null != inputCallback) {
                    inputCallback.onFocusChanged(true);
                }
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Deleting from the emoji panel is allowed only when text exists and the cursor is
            // past position 0. For example, "ab" with the cursor at 0 disables it. onInputting is
            // skipped for empty text, so clearing the box is not reported as typing.
            @Override
            public void afterTextChanged(Editable s) {
                typing = true;
                sendButton.setEnabled(!TextUtils.isEmpty(s));
                if(inputCallback != null && !TextUtils.isEmpty(s)){
                    inputCallback.onInputting(s.toString());
                }
                if(emojiPanel != null){
                    emojiPanel.setDeleteEnable(!TextUtils.isEmpty(s) && inputEditText.getSelectionStart() > 0);
                }
            }
        });

        // When a multi-line entry grows the box, getInputHeight adds the growth above 44dp to the
        // bar height. The resize is instant, so it follows the box without lagging behind
        // keystrokes.
        inputEditText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // after typing, resize to follow the input box height
                if(typing){
                    if(panelLayout != null && panelLayout.getVisibility() == VISIBLE){
                        beginTranslationWithoutAnimation(getCommonHeight() + getInputHeight() + panelLayout.getLayoutParams().height);
                    } else if(emojiPanel != null && emojiPanel.getVisibility() == VISIBLE) {
                        // With the panel container hidden but the emoji panel open, the fixed
                        // 332dp panel height is used in place of the container height.
                        beginTranslationWithoutAnimation(getCommonHeight() + getInputHeight() + DensityUtil.dp2px(332.0F));
                    }
                    typing = false;
                }
            }
        });

        // Keeps the emoji delete state in step with cursor moves that change no text.
        inputEditText.setOnSelectionChangedListener((start, end) -> {
            if(emojiPanel != null && inputEditText != null){
                emojiPanel.setDeleteEnable(!TextUtils.isEmpty(inputEditText.getText()) && start > 0);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is handed over only when a callback exists. The box is cleared here only
                // for VIP users; otherwise the text stays in the box.
                if (inputCallback != null) {
                    inputCallback.onSendText(inputEditText.getText().toString());
                    if(vip){
                        inputEditText.setText("");
                    }
                }

                // With no panel open, shrinks back to the bar plus any input growth.
                if(panelLayout.getVisibility() != VISIBLE && emojiPanel.getVisibility() != VISIBLE){
                    beginTranslation(getCommonHeight() + getInputHeight());
                }
            }
        });

        pictureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuCallback != null){
                    menuCallback.onClickMenuPicture();
                }
            }
        });

        // Wrapped in DebouncedClickListener so rapid repeated taps are filtered before reaching
        // the menu callback.
        videoCallButton.setOnClickListener(new DebouncedClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuVideoCall();
                }
            }
        }));

        giftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuGift();
                }
            }
        });

        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuCallback != null){
                    menuCallback.onClickMenuEmoji();
                }
            }
        });

        // Placeholder that swallows down, move and up on the speak area so pressing it does
        // nothing until setRecorderView installs the real handler.
        speakLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Starts the looping pulse on the video-call icon as soon as the view is built.
        startVideoCallAnimator();
    }

    /**
     * Each run scales the icon 1 → 1.2 → 1 over 700ms. With three repeats that is four runs, about
     * 2.8s in all. After a 6s pause, a new animator replaces the field and the cycle starts again.
     * The loop ends only when onDetachedFromWindow strips its listener.
     */
    private void startVideoCallAnimator() {
        float[] values = new float[]{1f, 1.2f, 1f};
        videoCallAnimator = ObjectAnimator.ofPropertyValuesHolder(videoCallIcon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, values));
        videoCallAnimator.setInterpolator(new LinearInterpolator());
        videoCallAnimator.setDuration(700);
        videoCallAnimator.setRepeatCount(3);
        videoCallAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                handler.postDelayed(() -> startVideoCallAnimator(), 6000L);
            }
        });
        videoCallAnimator.start();
    }

    private void initGiftLayout(View view){
        // The context is cast to AppCompatActivity, so this view must be inflated with an activity
        // of that type or construction throws.
        giftPanel = new GiftPanelView((AppCompatActivity) getContext(), view.findViewById(R.id.layout_gift_shop),
                true, 8, 3, 0, true, 3);
        giftPanel.setGiftPanelChange(offset ->  {
            LogUtil.d("GiftPanelChange : " + offset);
            // When the gift panel reports an offset change, the target height is the bar plus the
            // fixed 332dp gift area plus that offset.
            beginTranslation(getCommonHeight() + DensityUtil.dp2px(332.0F) + offset);
        });
        // Registered under the fixed key "InputView" and unregistered under the same key on
        // detach. When the timer finishes, after a 50ms delay, the gift height is recomputed if
        // the view is still in GIFT mode and the gift page is not showing, so the extra discount
        // row height is reapplied.
        TickTimerManager.get().registerTickTimer("InputView", new TickTimerManager.TickTimerListener() {
            @Override
            public void onTick(long countDown) {
            }

            @Override
            public void onFinish() {
                postDelayed(() -> {
                    if (giftPanel != null && !giftPanel.isGiftShow() && inputType == IMInputType.GIFT) {
                        beginTranslationForGift();
                    }
                }, 50);
            }
        });
        giftRecycler = view.findViewById(R.id.giftRecycler);
        // The external gift panel exists only when the user config flag equals 1. Otherwise it
        // stays null: every use of it is null-checked, and updateOutGiftVisible then never changes
        // the height.
        if(LocalDataSourceImpl.getInstance().getUserConfig().getExternalGiftsDisplayed() == 1){
            outGiftPanel = new OutGiftPanel(giftRecycler, giftRecycler, true, 3);
        }
    }

    private void initBlockLayout(View view){
        blockLayout = view.findViewById(R.id.layout_block);
        blockImage = view.findViewById(R.id.iv_block_cover);
        blockButton = view.findViewById(R.id.tv_block_button);
        blockVideoButton = view.findViewById(R.id.iv_block_video);
        blockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(blockCallback != null){
                    blockCallback.onClickBlocker();
                }
            }
        });
        blockVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(blockCallback != null){
                    blockCallback.onClickVideo();
                }
            }
        });
    }

    /**
     * With the gift page showing, the target is the bar plus 332dp. Otherwise giftPanel's discount
     * product height is added as well.
     */
    public void beginTranslationForGift() {
        if(giftPanel != null && giftPanel.isGiftShow()){
            beginTranslation(getCommonHeight() + DensityUtil.dp2px(332.0F));
        } else {
            beginTranslation(getCommonHeight() + DensityUtil.dp2px(332.0F) + giftPanel.getDiscountProductHeight());
        }
    }

    /**
     * Removing update listeners before cancel stops the old animation from writing a stale height
     * after the new one starts. The new animation runs from the current height given by getH to
     * the target. Each frame writes the layout params, so the view must already have params from a
     * parent.
     */
    private void beginTranslation(int height) {
        if(panelAnimator != null && panelAnimator.isRunning()){
            panelAnimator.removeAllUpdateListeners();
            panelAnimator.cancel();
            panelAnimator = null;
        }
        panelAnimator = ValueAnimator.ofInt(getH(), height);
        panelAnimator.addUpdateListener(animation -> {
            int animatedHeight = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = animatedHeight;
            setLayoutParams(params);

            if (null != heightListener){
                heightListener.onHeightChanged(animatedHeight);
            }
        });
        panelAnimator.start();
    }

    /**
     * Applies the height in one step and, unlike beginTranslation, does not notify heightListener.
     */
    private void beginTranslationWithoutAnimation(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * A params height of 0 or less means a fixed height was never set (WRAP_CONTENT is -2), so the
     * laid-out height is used as the starting point.
     */
    private int getH(){
        if(getLayoutParams().height <= 0){
            return getHeight();
        }else {
            return getLayoutParams().height;
        }
    }

    /**
     * Base bar height: 92dp, or 158dp (92 + 66) while the external gift strip is visible. That
     * 66dp matches the step that updateOutGiftVisible adds or removes.
     */
    private int getCommonHeight(){
        boolean showOutGift = giftRecycler.getVisibility() == VISIBLE;
        return DensityUtil.dp2px(showOutGift ? 92 + 66 : 92);
    }

    /**
     * Growth of the input box beyond its 44dp single-line height, never negative. For example, a
     * 68dp box gives 24dp. An unmeasured box gives 0.
     */
    private int getInputHeight(){
        if(inputEditText == null || inputEditText.getHeight() == 0){
            return 0;
        }
        return Math.max(inputEditText.getHeight() - DensityUtil.dp2px(44.0F), 0);
    }


    /**
     * The single set object is used as all three callbacks, so it must implement InputCallback,
     * MenuCallback and BlockActionCallback.
     */
    public void setAllCallback(InputCallbackSet inputCallbackSet){
        setInputCallback(inputCallbackSet);
        setMenuCallback(inputCallbackSet);
        setBlockCallback(inputCallbackSet);
    }

    public void setInputCallback(InputCallback callback){
        inputCallback = callback;
    }

    public void setEventDispatcher(IMEventDispatcher dispatcher){
        eventDispatcher = dispatcher;
        // emojiPanel is forwarded the same dispatcher.
        emojiPanel.setEventDispatcher(dispatcher);
    }

    public void setMenuCallback(MenuCallback callback){
        menuCallback = callback;
    }

    public void setBlockCallback(BlockActionCallback callback){
        blockCallback = callback;
    }

    /**
     * user must not be null; the exposure event is sent only when the external gift panel exists.
     */
    public void setIMUser(IMUser user){
        this.imUser = user;
        checkExpose(user.getUid());
    }

    public void setVip(boolean vip){
        this.vip = vip;
        giftButton.setVisibility(VISIBLE);
        vipBadge.setVisibility(VISIBLE);
    }

    public void setVideoCallType(boolean isVip){
        if(isVip){
            videoCallBackground.setBackgroundResource(R.drawable.sayhi_svg_input_video_icon_vip_bg);
            videoCallBanner.setVisibility(VISIBLE);
        }else {
            videoCallBackground.setBackgroundResource(R.drawable.sayhi_svg_input_video_icon_normal_bg);
            videoCallBanner.setVisibility(GONE);
        }
    }

    /**
     * A null argument is ignored; pass an empty string to clear. Setting text runs
     * afterTextChanged, which updates the send and delete states.
     */
    public void setInputText(String text){
        if(inputEditText != null && text != null){
            inputEditText.setText(text);
        }
    }

    public void setInputHint(String hint){
        if (inputEditText != null && hint != null) {
            inputEditText.setHint(hint);
        }
    }

    public void setGiftCallback(GiftCallback callback){
        giftPanel.setGiftCallback(callback);
        if (null != outGiftPanel) {
            outGiftPanel.setGiftCallback(callback);
        }
    }

    public void setGiftRechargeCallback(GiftRechargeCallback callback) {
        giftPanel.setGiftRechargeCallback(callback);
    }

    public void setGiftBalance(int balance){
        giftPanel.setGiftBalance(balance);
        if (null != outGiftPanel){
            outGiftPanel.setGiftBalance(balance);
        }
    }

    /**
     * Voice mode is always left first. If the type is unchanged, only the external gift strip is
     * refreshed.
     */
    public void setInputType(IMInputType type){
        if(speakLayout.getVisibility() == VISIBLE){
            switchSpeak();
        }
        if(inputType != type){
            IMInputType oldType = inputType;
            inputType = type;
            // Hidden on every change and shown again only for BLOCK.
            blockLayout.setVisibility(GONE);
            switch (type){
                case COMMON:
                    commonLayout.setVisibility(VISIBLE);
                    giftPanel.hideGift();
                    hideEmojiPanel();
                    panelLayout.setVisibility(VISIBLE);
                    if (oldType == IMInputType.BLOCK && panelLayout != null) {
                        //屏蔽状态 panel需要隐藏
                        panelLayout.setVisibility(GONE);
                    } else {
                        // Sized to the bar plus the panel container's height, which
                        // updatePanelHeight may have set.
                        beginTranslation(getCommonHeight() + panelLayout.getLayoutParams().height);
                    }
                    break;
                case BLOCK:
                    commonLayout.setVisibility(GONE);
                    blockLayout.setVisibility(VISIBLE);
                    hideEmojiPanel();
                    giftPanel.hideGift();
                    // inputType is already BLOCK here, so hideKeyboard collapses the view to
                    // height 0 instantly.
                    hideKeyboard();
                    break;
                case GIFT:
                    commonLayout.setVisibility(VISIBLE);
                    hideEmojiPanel();
                    // hideKeyboard starts its own animation toward the bar height, so
                    // beginTranslationForGift must come after it to cancel that and win.
                    hideKeyboard();
                    beginTranslationForGift();
                    break;
                case GIF:
                case EMOJI:
                    commonLayout.setVisibility(VISIBLE);
                    giftPanel.hideGift();
                    emojiPanel.setVisibility(VISIBLE);
                    // As with GIFT, the keyboard is hidden first so the emoji-height animation
                    // started next replaces the collapse that hideKeyboard began.
                    hideKeyboard();
                    beginTranslation(getCommonHeight() + getInputHeight() + DensityUtil.dp2px(332.0F));
                    break;
            }
        }
        // Runs after the mode change because GIFT mode forces the external strip hidden.
        updateOutGiftVisible();
    }

    public IMInputType currentInputType(){
        return inputType;
    }

    public void setOutGiftVisible(boolean visible) {
        outGiftVisible = visible;
        updateOutGiftVisible();
    }

    /**
     * Acts only when the strip's visibility must flip, and changes the height only if giftRecycler
     * actually changed after show() or hide(). oldHeight is read before the change. For example, a
     * 424dp view becomes 358dp when the strip hides.
     */
    private void updateOutGiftVisible() {
        boolean targetVisible = outGiftVisible && currentInputType() != IMInputType.GIFT;
        if (null != outGiftPanel){
            outGiftPanel.setOutGiftVisible(targetVisible);
            int oldHeight = getH();
            boolean oldVisible = giftRecycler.getVisibility() == VISIBLE;
            if (oldVisible != targetVisible){
                if (targetVisible){
                    outGiftPanel.show();
                    //位置直接改变
                    if (giftRecycler.getVisibility() == VISIBLE){
                        beginTranslationWithoutAnimation(oldHeight + DensityUtil.dp2px(66.0F));
                    }
                }else {
                    outGiftPanel.hide();
                    if (giftRecycler.getVisibility() == GONE){
                        beginTranslationWithoutAnimation(oldHeight - DensityUtil.dp2px(66.0F));
                    }
                }
            }
        }
    }

    public KeyBackEditText getInput(){
        return inputEditText;
    }

    /**
     * Deletes from the panel come back through onEmojiDelete. The initial delete state uses the
     * same rule as the text watcher: text present and cursor past 0.
     */
    public void setEmojiPanel(FragmentManager manager, EmojiPanelListener listener){
        emojiPanel.setEmojiCallback(listener);
        emojiPanel.setEmojiDeleteCallback(this);
        emojiPanel.setEmojiLayout(manager);
        emojiPanel.setDeleteEnable(inputEditText != null && !TextUtils.isEmpty(inputEditText.getText()) && inputEditText.getSelectionStart() > 0);
    }

    public void showEmojiPanel(){
        setInputType(IMInputType.EMOJI);
        emojiButton.setImageResource(R.drawable.sayhi_chat_emoji_normal);
    }

    /**
     * Only hides the panel and resets the icon; callers decide the new height.
     */
    public void hideEmojiPanel(){
        emojiButton.setImageResource(R.drawable.sayhi_chat_emoji_normal);
        emojiPanel.setVisibility(GONE);
    }

    /**
     * Does nothing unless the container is visible. The height collapses only in COMMON mode;
     * other modes keep their current height.
     */
    public void hidePanel(){
        if (panelLayout != null && panelLayout.getVisibility() == VISIBLE) {
            panelLayout.setVisibility(GONE);
            if (inputType == IMInputType.COMMON) {
                beginTranslation(getCommonHeight() + getInputHeight());
            }
        }
    }

    /**
     * The InputMethodManager is fetched lazily. Focus loss is reported to the callback even when
     * the input method was not active. The container is always hidden: in BLOCK the view collapses
     * to 0 instantly, otherwise it animates to the bar plus input growth.
     */
    public void hideKeyboard(){
        if(inputMethodManager == null){
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if(inputMethodManager.isActive()){
            inputEditText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        if (null != inputCallback){
            inputCallback.onFocusChanged(false);
        }
        if(panelLayout != null){
            panelLayout.setVisibility(GONE);
            if (inputType == IMInputType.BLOCK){
                beginTranslationWithoutAnimation(0);
            }else {
                beginTranslation(getCommonHeight() + getInputHeight());
            }
        }
    }

    /**
     * requestFocus fires the focus listener, which may switch to COMMON and start a height
     * animation, before the keyboard is asked to show.
     */
    public void showKeyboard(){
        if(inputMethodManager == null){
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
        if (inputCallback != null){
            inputCallback.onFocusChanged(true);
        }
    }

    /**
     * Reports InputMethodManager.isActive(), not a measured keyboard height.
     */
    public boolean isKeyboardShowing(){
        if(inputMethodManager == null){
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager.isActive();
    }

    public void showGiftPage(long uid){
        setInputType(IMInputType.GIFT);
        // The mode is switched first so the gift height animation and strip hiding happen before
        // the page opens.
        giftPanel.showGiftPage(0, uid);
    }

    public void showGiftShopPage(int type){
        setInputType(IMInputType.GIFT);
    }

    public void refreshShopPage(){
        giftPanel.refreshChargePage();
    }

    /**
     * Sent only when the external gift panel exists.
     */
    private void checkExpose(long uid) {
        if(outGiftPanel != null){
            AnalyticsManager.getInstance().sendEvent("giftpage_show",
                    new EventPayload(String.valueOf(0), 3, String.valueOf(uid)));
        }
    }

    public int getPayFrom(){
        return giftPanel.getPayFrom();
    }

    /**
     * Listeners are removed from the pulse animator before cancel, because cancelling fires
     * onAnimationEnd, which would otherwise schedule another restart. Any restart already pending
     * is cleared by removeCallbacksAndMessages.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != giftPanel){
            giftPanel.onDestroy();
        }
        if (null != outGiftPanel){
            outGiftPanel.onDestroy();
        }
        TickTimerManager.get().unRegisterTickTimer("InputView");
        if(panelAnimator != null && panelAnimator.isRunning()){
            panelAnimator.removeAllUpdateListeners();
            panelAnimator.cancel();
            panelAnimator = null;
        }

        if(videoCallAnimator != null){
            videoCallAnimator.removeAllListeners();
            videoCallAnimator.cancel();
            videoCallAnimator = null;
        }

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Entering voice mode hides the keyboard and panel and dispatches a click event, so
     * eventDispatcher must be set first. Leaving only swaps the layouts back and does not reopen
     * the keyboard.
     */
    private void switchSpeak() {
        if(!speakMode){
            speakToggle.setImageResource(R.drawable.sayhi_ic_words_input_voice);
            keyboardLayout.setVisibility(GONE);
            speakLayout.setVisibility(VISIBLE);
            speakMode = true;
            hideKeyboard();
            eventDispatcher.dispatchIMClickEvent("3");
        }else {
            speakToggle.setImageResource(R.drawable.sayhi_ic_voice_input_words);
            keyboardLayout.setVisibility(VISIBLE);
            speakLayout.setVisibility(GONE);
            speakMode = false;
        }
    }

    /**
     * Replaces the placeholder touch handler on the speak area; a null recorder keeps the
     * placeholder. checker must be non-null when a recorder is given.
     */
    public void setRecorderView(VoiceRecorderView voiceRecorderView, VoiceSendChecker checker){
        if (null == voiceRecorderView) return;

        speakLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When sending voice is not allowed, the touch is left unconsumed.
                if (checker.sendVoiceEnable()){
                    // without record permission, ask for it and consume the touch
                    int actionEvent = event.getAction();
                    // Consuming the down event ends this gesture. After granting the permission,
                    // the user must press again to record.
                    if(actionEvent == MotionEvent.ACTION_DOWN && !AudioRecordUtils.canRecord()){
                        XXPermissions.with(getContext()).permission(android.Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                AppLog.i("im voice", "record allowed");
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                AppLog.i("im voice", "record denied");

                            }
                        });
                        return true;
                    }
                    // The recorder drives the press, the hint and the recording. On completion the
                    // flag, pressed state and hint are reset and the file path and length are
                    // passed on.
                    return voiceRecorderView.handleSpeakBtnTouched(speakLayout, speakHint, event, new VoiceRecordCallback() {
                        @Override
                        public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                            voiceRecording = false;
                            speakLayout.setPressed(false);
                            speakHint.setText(R.string.press_to_speak);
                            if (inputCallback != null) {
                                inputCallback.onSpeakFinished(voiceFilePath, voiceTimeLength);
                            }
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * A positive height resizes and shows the panel container and animates to the bar plus input
     * growth plus the panel. The container's params must be RelativeLayout params. A height of 0
     * or less leaves the container unchanged.
     */
    public void updatePanelHeight(int panelHeight) {
        if(panelLayout != null && panelHeight > 0){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panelLayout.getLayoutParams();
            params.height = panelHeight;
            panelLayout.setLayoutParams(params);
            panelLayout.setVisibility(VISIBLE);
            beginTranslation(getCommonHeight() + getInputHeight() + panelHeight);
        }
        if (inputType == IMInputType.GIF) {
            // In GIF mode this second animation cancels the first, so the final height is a fixed
            // 142dp plus the panel height.
            beginTranslation(DensityUtil.dp2px(142.0F) + panelHeight);
        }
    }

    /**
     * Dispatches a soft-keyboard DEL key-down to the box, so it deletes the text before the
     * cursor, or the selection, just as a backspace would.
     */
    @Override
    public void onEmojiDelete() {
        if(inputEditText != null){
            KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            inputEditText.dispatchKeyEvent(event);
        }
    }

    /**
     * Receives the height of every frame of beginTranslation; instant resizes are not reported.
     */
    public interface HeightChangeListener{
        void onHeightChanged(int height);
    }

    public void setOnHeightChangeListener(HeightChangeListener listener){
        heightListener = listener;
    }

    /**
     * GIF and EMOJI are handled alike in setInputType; only updatePanelHeight treats GIF
     * differently.
     */
    public enum IMInputType{
        COMMON,
        BLOCK,
        GIFT,
        GIF,
        EMOJI
    }
}
