package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that leaves out the line spacing below its last line, so the text ends where its
 * last line ends.
 */
public class LastSpacingTextView extends AppCompatTextView {

    public LastSpacingTextView(Context context) {
        super(context);
    }

    public LastSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int lines = getLineCount();
        if (lines == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // The layout adds the spacing after every line, the last one included.
        int spacing = getLayout().getLineBottom(lines - 1) - getLayout().getLineBaseline(lines - 1)
                - getPaint().getFontMetricsInt().descent;
        if (spacing > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - spacing);
        }
    }
}
