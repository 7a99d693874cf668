/*
 * Shows a received burn-after-reading picture full screen. The picture loads blurred; pressing it
 * swaps in the clear image and runs a countdown bar for the entity's duration, and lifting the
 * finger or reaching the end marks it burned. initParam reads the message from the intent and must
 * run before initView, because initView and every later step read the picture entity it sets. The
 * burn state lives in the entity's hasBurned flag, and imageLoaded gates the press so the clear
 * image is offered only after a load has succeeded. Burning clears the view and reports the change
 * to the extension manager, the conversation manager and the event bus.
 */
package com.quarovex.live.module.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.eventbus.ImageBurnedEvent;
import com.quarovex.live.databinding.ActivityBurnImageBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.safedk.android.utils.Logger;

import unnamed.BlurTransform;
import unnamed.ConversationManager;
import unnamed.EventBus2;
import com.bumptech.glide.request.RequestListener;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import unnamed.MsgExtensionManager;

public class BurnImageActivity
        extends CommonMvvmActivity<ActivityBurnImageBinding, BurnImageViewModel> {

    /**
     * Set in initParam from the intent. When the extra is missing the next step throws, so the
     * screen ends up with only a working close button.
     */
    private IMMessage message;
    /**
     * Set only when the message's extension data is a picture entity; any other payload leaves it
     * null and disables burning.
     */
    private MsgBurnPicEntity burnPicEntity;
    /**
     * Becomes true only in a success callback, never in a failure one, so a picture that failed to
     * load cannot be pressed open.
     */
    private boolean imageLoaded;
    private ValueAnimator valueAnimator;

    /**
     * Starts one Glide load of the picture URL into the image view, as a GIF request when the
     * message says it is animated and as a plain drawable otherwise; clear false adds the blur
     * transform. Both callbacks post their view changes to the root view and return false, so
     * Glide still puts the result into the view. A success passes the message to the extension
     * manager and sets imageLoaded, so the clear load started by startBurning repeats both.
     */
    private void loadImage(boolean clear) {
        if (message.isGifPic()) {
            RequestBuilder<GifDrawable> gigRequest = ImageLoader.with(mBinding.imageView)
                    .asGif()
                    .load(burnPicEntity.getImageUrl());
            // 非清晰模式下做模糊处理
            if (!clear) {
                gigRequest = gigRequest.transform(new BlurTransform(VideoChatApp.get(), 25, 8));
            }
            gigRequest.listener(new RequestListener<GifDrawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    mBinding.getRoot().post(() -> {
                        // 显示已加载的View
                        mBinding.loadedView.setVisibility(View.VISIBLE);
                        mBinding.loadingView.setVisibility(View.GONE);
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    mBinding.getRoot().post(() -> {
                        // 显示已加载的View
                        mBinding.loadedView.setVisibility(View.VISIBLE);
                        mBinding.loadingView.setVisibility(View.GONE);

                        // 加载完成后更新内容
                        MsgExtensionManager.getInstance().updateExtension(message);
                        imageLoaded = true;
                    });
                    return false;
                }
            }).into(mBinding.imageView);
        } else {
            RequestBuilder<Drawable> drawRequest = ImageLoader.with(mBinding.imageView)
                    .load(burnPicEntity.getImageUrl());
            // 非清晰模式下做模糊处理
            if (!clear) {
                drawRequest = drawRequest.transform(new BlurTransform(VideoChatApp.get(), 25, 8));
            }
            drawRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mBinding.getRoot().post(() -> {
                        // 显示已加载的View
                        mBinding.loadedView.setVisibility(View.VISIBLE);
                        mBinding.loadingView.setVisibility(View.GONE);
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mBinding.getRoot().post(() -> {
                        // 显示已加载的View
                        mBinding.loadedView.setVisibility(View.VISIBLE);
                        mBinding.loadingView.setVisibility(View.GONE);

                        // 加载完成后更新内容
                        MsgExtensionManager.getInstance().updateExtension(message);
                        imageLoaded = true;
                    });
                    return false;
                }
            }).into(mBinding.imageView);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        try {
            // A missing extra makes message null and the next line throw; the catch swallows it,
            // so burnPicEntity stays null and the fullscreen flag is never set.
            message = (IMMessage) getIntent().getSerializableExtra("message");
            if (message.extensionData instanceof MsgBurnPicEntity) {
                burnPicEntity = (MsgBurnPicEntity)message.extensionData;
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        mBinding.closeButton.setOnClickListener((v) -> {
            // 关闭
            finishActivity();
        });

        // Without a picture entity only the close button is wired. The touch listener below is
        // never installed, which is why it can read burnPicEntity without a null check.
        if (burnPicEntity == null) {
            return;
        }

        // An already burned picture is never loaded, so the screen shows only the burned state.
        if (burnPicEntity.hasBurned) {
            // 已焚烧,不需要加载模糊图片
            mBinding.loadedView.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
            // 底部图标切换成焚烧成功
            mBinding.burnIcon.setImageResource(R.drawable.bg_burn_success);
            mBinding.burnText.setText(getString(R.string.burn_has_burned));
            mBinding.burnedLabel.setVisibility(View.VISIBLE);
        } else {
            // 加载模糊图片
            loadImage(false);
            // 底部图标切换成焚烧前
            mBinding.burnIcon.setImageResource(R.drawable.bg_burn_default);
            mBinding.burnText.setText(getString(R.string.burn_text_press));
            mBinding.burnedLabel.setVisibility(View.GONE);
        }

        // Press and hold drives the burn: down opens the clear image, and up or cancel ends
        // viewing at once even if the countdown has time left. Every event except a declined down
        // returns true.
        mBinding.imageView.setOnTouchListener((view, e) -> {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (burnPicEntity.hasBurned) {
                        // 已焚烧,点击屏幕,直接关闭
                        finishActivity();
                        return true;
                    } else {
                        // 开始焚烧倒计时
                        return startBurning();
                    }
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // 结束,切换成已焚烧状态
                    if (!burnPicEntity.hasBurned) {
                        // Lifting early burns now; the later animation end then sees hasBurned set
                        // and skips a second burn.
                        turnBurned();
                    }
                    return true;
                }
            }
            return true;
        });
    }

    /**
     * 取出消息中的焚烧倒计时
     * 开始进入焚烧屏幕
     * @return 返回true表示点击事件生效 否则点击无效
     *
     */
    private boolean startBurning() {
        // A press before any successful load, or after burning, changes nothing and hands false
        // back to the touch listener.
        if (burnPicEntity == null || burnPicEntity.hasBurned || !imageLoaded) {
            // 已经焚烧过或图片未加载,不需要处理
            return false;
        }
        // 加载清晰图片
        loadImage(true);
        // 执行焚烧倒计时
        mBinding.progressBar.setVisibility(View.VISIBLE);

        // 隐藏底部图标和文字
        mBinding.burnIcon.setVisibility(View.GONE);
        mBinding.burnText.setVisibility(View.GONE);
        // 隐藏关闭按钮
        mBinding.closeButton.setVisibility(View.GONE);
        // The animated value runs from 0 to 1, and each update scales it to a 0 to 100 progress,
        // so a value of 0.37 sets 37.
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(animator -> {
            float fraction = (float) animator.getAnimatedValue();
            mBinding.progressBar.setProgress((int) (100 * fraction));
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 结束; a finger lifted before the end has burned the picture already.
                if (!burnPicEntity.hasBurned) {
                    turnBurned();
                }
            }
        });
        // setDuration takes milliseconds, so a duration of 5000 keeps the clear image up for at
        // most five seconds; a negative value makes the animator throw.
        valueAnimator.setDuration(burnPicEntity.duration);
        valueAnimator.start();
        return true;
    }

    /**
     * Sets hasBurned first, so whichever of the touch release and the animation end comes second
     * skips this method. It then removes the image, restores the icon, text and close button in
     * their burned form, and reports the change. It does nothing without a message or an entity.
     */
    private void turnBurned() {
        if (message == null || burnPicEntity == null) {
            return;
        }
        // 标识已阅后即焚
        burnPicEntity.hasBurned = true;
        // Clearing the Glide target takes the clear picture off screen and cancels any load still
        // running into the view.
        Glide.with(mBinding.imageView).clear(mBinding.imageView);
        // 隐藏进度条
        mBinding.progressBar.setVisibility(View.GONE);
        // 底部图标显示成焚烧成功样式
        mBinding.burnIcon.setVisibility(View.VISIBLE);
        // 底部文本显示成焚烧成功文本
        mBinding.burnText.setVisibility(View.VISIBLE);
        // 显示关闭按钮
        mBinding.closeButton.setVisibility(View.VISIBLE);

        mBinding.burnIcon.setImageResource(R.drawable.bg_burn_success);
        mBinding.burnText.setText(getString(R.string.burn_has_burned));
        // 显示已焚烧标签
        mBinding.burnedLabel.setVisibility(View.VISIBLE);

        // 触发阅后即焚,更换扩展数据
        MsgExtensionManager.getInstance().updateExtension(message);
        // 更新会话的阅后即焚状态
        ConversationManager.getInstance().updateImageBurned(message.convId);
        // 发送阅后即焚事件
        EventBus2.getDefault().send(new ImageBurnedEvent(message), ImageBurnedEvent.class);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_burn_image;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<BurnImageViewModel> onBindViewModel() {
        return BurnImageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    /**
     * Passes the message as an extra under the key that initParam reads back.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, BurnImageActivity.class);
        intent.putExtra("message", message);
        startActivitySafely(context, intent);
    }

    /**
     * Logs a fixed debug line and then starts the activity from the given context; a null intent
     * is ignored after the log.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
