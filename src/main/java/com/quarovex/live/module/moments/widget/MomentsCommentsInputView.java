package com.quarovex.live.module.moments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quarovex.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The bar under a moment's comments that opens the comment input: its hint opens the plain input,
 * its emoji button the input with emoji.
 */
public class MomentsCommentsInputView extends FrameLayout {

    public MomentsCommentsInputView(Context context) {
        this(context, null);
    }

    public MomentsCommentsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.moments_comments_input_view, this, true);
    }

    public void initClick(Function0<Unit> onInput, Function0<Unit> onEmoji) {
        findViewById(R.id.tv_comment_input).setOnClickListener(v -> onInput.invoke());
        findViewById(R.id.iv_comment_emoji).setOnClickListener(v -> onEmoji.invoke());
    }
}
