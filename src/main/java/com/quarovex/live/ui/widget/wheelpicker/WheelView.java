/*
 * Turns touch drags and flings into a pixel offset, and draws the numbers around the middle row
 * from that offset. While the user drags, onTouchEvent moves mOffset through scrollTo. On release
 * it either starts an OverScroller fling or calls settle. computeScroll then feeds each scroller
 * position back through scrollTo until the run ends, and settle snaps to a whole row and tells the
 * listener. The selection is always derived from mOffset and itemHeight, so setters that change
 * the row height rescale the offset to keep the same row.
 */
package com.quarovex.live.ui.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A vertical wheel of numbers; the one in the middle row is selected. Dragging turns the wheel, a
 * fling runs on, and the wheel then settles on the nearest number and tells its listener. Numbers
 * are shown through the format set by setIntegerNeedFormat. A cyclic wheel wraps around.
 */
public class WheelView extends View {

    /**
     * onDraw only tests for DIVIDER_TYPE_WRAP, so any other value draws full-width lines.
     */
    public static final int DIVIDER_TYPE_FILL = 0;
    public static final int DIVIDER_TYPE_WRAP = 1;

    /**
     * Shared by measuring, row height and drawing; each user sets the text size it needs first,
     * since paint state carries over from the previous caller.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    /**
     * Touch slop and fling velocity limits come from the system ViewConfiguration, already scaled
     * for the display density.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Obtained on the first touch event of a gesture and recycled on UP or CANCEL, so it is null
     * between gestures.
     */
    private VelocityTracker mVelocityTracker;

    private List<Integer> mData = new ArrayList<>();
    /**
     * Applied through String.format in text(); it must take a single integer argument.
     */
    private String mFormat = "%d";
    private float mTextSize;
    private float mLineSpacing;
    private float mTextBoundaryMargin;
    /**
     * Always odd and at least 1 once setVisibleItems has run.
     */
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private boolean mCurved = true;
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private Typeface mTypeface = Typeface.DEFAULT;
    private Typeface mSelectedTypeface = Typeface.DEFAULT;
    private boolean mShowDivider;
    private int mDividerType = DIVIDER_TYPE_FILL;
    private int mDividerColor = Color.BLACK;
    private float mDividerPadding;
    private boolean mSoundEffect;

    /** How far the wheel is turned, in pixels: item i is in the middle at i * item height. */
    private float mOffset;
    /**
     * mLastY is the y of the previous move, used for incremental scrolling; mDownY is where the
     * finger went down and is compared against the slop.
     */
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    /** A fling or a settling run is under way; the wheel settles when it ends. */
    private boolean mScrolling;
    /**
     * A click sounds only when the middle row differs from this; -1 means nothing heard yet.
     */
    private int mLastSoundPosition = -1;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Defaults of 16sp text, 4dp spacing and 4dp margin are converted to pixels with the
        // display metrics.
        mTextSize = toPx(TypedValue.COMPLEX_UNIT_SP, 16);
        mLineSpacing = toPx(TypedValue.COMPLEX_UNIT_DIP, 4);
        mTextBoundaryMargin = toPx(TypedValue.COMPLEX_UNIT_DIP, 4);
    }

    /** Told each time the wheel comes to rest after the user turned it. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** The numbers of the wheel; the selection keeps its position, or the last one if fewer. */
    public void setData(List<Integer> data) {
        // Read before the list is replaced, because the position is clamped against the old size.
        int position = getSelectedItemPosition();
        mData = new ArrayList<>(data);
        // Stops any run, so computeScroll neither moves the wheel off the new offset nor settles
        // and notifies.
        mScroller.forceFinished(true);
        mScrolling = false;
        // Example: selected 7 and a new list of 5 gives 4 * itemHeight; an empty list gives max(0,
        // -1) = 0.
        mOffset = Math.max(0, Math.min(position, mData.size() - 1)) * itemHeight();
        requestLayout();
        invalidate();
    }

    public List<Integer> getData() {
        return mData;
    }

    /** A String.format pattern for the numbers, such as "%02d". */
    public void setIntegerNeedFormat(String format) {
        mFormat = format;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        if (mData.isEmpty()) {
            return 0;
        }
        // Example: row height 50 and offset 130 give round(2.6) = 3; on a cyclic wheel of 5,
        // offset -50 gives -1, and floorMod maps that to 4.
        int position = Math.round(mOffset / itemHeight());
        return mCyclic ? Math.floorMod(position, mData.size()) : Math.max(0, Math.min(position, mData.size() - 1));
    }

    public Integer getSelectedItemData() {
        return mData.isEmpty() ? null : mData.get(getSelectedItemPosition());
    }

    /** Turns the wheel to the position at once, without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (mData.isEmpty()) {
            return;
        }
        mScroller.forceFinished(true);
        mScrolling = false;
        // Clamped to the list range even on a cyclic wheel.
        mOffset = Math.max(0, Math.min(position, mData.size() - 1)) * itemHeight();
        // Recording the new row keeps the next scrollTo from clicking for this jump.
        mLastSoundPosition = getSelectedItemPosition();
        invalidate();
    }

    public void setTextSize(float size, boolean isSp) {
        // With isSp false the size is taken as pixels.
        mTextSize = isSp ? toPx(TypedValue.COMPLEX_UNIT_SP, size) : size;
        relayout();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        mLineSpacing = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, spacing) : spacing;
        relayout();
    }

    /** Space between the widest number and the wheel's sides. */
    public void setTextBoundaryMargin(float margin, boolean isDp) {
        mTextBoundaryMargin = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, margin) : margin;
        requestLayout();
    }

    public void setVisibleItems(int visibleItems) {
        // An odd count keeps the selected row in the middle.
        mVisibleItems = Math.max(1, visibleItems | 1);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** A curved wheel draws rows away from the middle squeezed, as on a drum. */
    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        mTypeface = typeface;
        mSelectedTypeface = isBoldForSelectedItem ? Typeface.create(typeface, Typeface.BOLD) : typeface;
        // Layout is needed because onMeasure measures with the selected typeface, which may be
        // bold and wider.
        requestLayout();
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
        invalidate();
    }

    /** DIVIDER_TYPE_FILL draws the lines across the wheel, DIVIDER_TYPE_WRAP around the number. */
    public void setDividerType(int dividerType) {
        mDividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    /** For DIVIDER_TYPE_WRAP: how far the lines reach beyond the number. */
    public void setDividerPaddingForWrap(float padding, boolean isDp) {
        mDividerPadding = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
    }

    /** Clicks as each number passes the middle. */
    public void setSoundEffect(boolean soundEffect) {
        mSoundEffect = soundEffect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the selected typeface, so the widest, possibly bold, number fits.
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(mSelectedTypeface);
        float textWidth = 0;
        for (Integer item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(text(item)));
        }
        // Width is the widest formatted number plus the margin on both sides plus padding;
        // resolveSize then honours the parent's spec.
        int width = (int) Math.ceil(textWidth + 2 * mTextBoundaryMargin) + getPaddingLeft() + getPaddingRight();
        // Height is the visible row count times the row height, plus padding.
        int height = (int) Math.ceil(itemHeight() * mVisibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        // Centre of the area inside the padding; the middle row is drawn here.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // The row at or just above the middle.
        int first = (int) Math.floor(mOffset / itemHeight);
        // One row beyond the visible half on each side, so rows partly scrolled in still draw.
        int half = mVisibleItems / 2 + 1;
        // Half the wheel's visible height; rows farther than radius plus half a row from the
        // middle are skipped.
        float radius = itemHeight * mVisibleItems / 2f;
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Example: 5 visible rows give half = 3, and with first = 2 rows -1 to 6 are tried.
        for (int i = first - half; i <= first + half + 1; i++) {
            // Signed distance in pixels of row i from the middle; a negative value is above it.
            float dy = i * itemHeight - mOffset;
            // A non-cyclic wheel skips indexes outside the list; a cyclic one wraps them with
            // floorMod below.
            if (!mCyclic && (i < 0 || i >= mData.size()) || Math.abs(dy) >= radius + itemHeight / 2) {
                continue;
            }
            // The highlight moves to the next row halfway between rows.
            boolean selected = Math.abs(dy) < itemHeight / 2;
            mPaint.setColor(selected ? mSelectedColor : mNormalColor);
            mPaint.setTypeface(selected ? mSelectedTypeface : mTypeface);
            float y = centerY + dy;
            float scale = 1f;
            if (mCurved) {
                // dy / radius is clamped to ±1, which maps to ±90°; y follows sin and the height
                // squeeze follows cos. Example: dy = radius / 2 gives 45°, so the row sits about
                // 0.71 radius from the middle at about 0.71 scale.
                double angle = Math.max(-1, Math.min(1, dy / radius)) * Math.PI / 2;
                y = centerY + (float) Math.sin(angle) * radius;
                scale = (float) Math.cos(angle);
            }
            // Save and restore keep the vertical squeeze to this one row, scaled about its own
            // centre.
            canvas.save();
            canvas.scale(1f, scale, centerX, y);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            canvas.drawText(text(mData.get(Math.floorMod(i, mData.size()))), centerX,
                    y - (metrics.ascent + metrics.descent) / 2, mPaint);
            canvas.restore();
        }
        if (mShowDivider) {
            mPaint.setColor(mDividerColor);
            float left = getPaddingLeft();
            float right = getWidth() - getPaddingRight();
            if (mDividerType == DIVIDER_TYPE_WRAP) {
                // Reach is half the selected number's width plus the padding, clamped to the area
                // inside the padding.
                float reach = mPaint.measureText(text(getSelectedItemData())) / 2 + mDividerPadding;
                left = Math.max(left, centerX - reach);
                right = Math.min(right, centerX + reach);
            }
            // The lines lie half a row above and below the centre, enclosing the middle row.
            canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, mPaint);
            canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the events go elsewhere when the wheel is disabled or empty.
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent, such as a scrolling container, from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch catches a running fling or settle; clearing mScrolling stops
                // computeScroll from settling and notifying.
                mScroller.forceFinished(true);
                mScrolling = false;
                mLastY = mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves within the slop of the down point are not a drag, so a small wobble still
                // counts as a tap.
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A finger moving up lowers y and raises the offset, which brings later rows
                    // to the middle.
                    scrollTo(mOffset + mLastY - event.getY());
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                if (!mDragging) {
                    // A tap turns the tapped row to the middle.
                    float rows = (event.getY() - getHeight() / 2f) / itemHeight();
                    // Example: a tap 120px below the centre with rows of 50 gives round(2.4) = 2,
                    // so the wheel settles two rows further on.
                    settle(mOffset + Math.round(rows) * itemHeight());
                } else if (Math.abs(velocity) > mMinFlingVelocity) {
                    // A cyclic wheel gets bounds of half the int range either way, so its fling is
                    // in effect unbounded; a non-cyclic one stops between 0 and maxOffset.
                    int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = mCyclic ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                    // The velocity is negated because the offset grows while the finger moves up.
                    mScroller.fling(0, Math.round(mOffset), 0, -Math.round(velocity), 0, 0, min, max);
                    mScrolling = true;
                    postInvalidateOnAnimation();
                } else {
                    settle(mOffset);
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Settling on cancel keeps the wheel from resting between rows.
                settle(mOffset);
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // On each frame of a run, the offset follows the scroller through scrollTo, which also
        // clamps and clicks.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrolling) {
            mScrolling = false;
            settle(mOffset);
        }
    }

    private void recycleVelocityTracker() {
        // Also clears mDragging, so the next gesture starts out as a tap.
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /** Runs the wheel to the item nearest to offset, then tells the listener. */
    private void settle(float offset) {
        float itemHeight = itemHeight();
        // Example: offset 130 with rows of 50 gives a target of 150.
        float target = Math.round(offset / itemHeight) * itemHeight;
        if (!mCyclic) {
            target = Math.max(0, Math.min(target, maxOffset()));
        }
        // Within half a pixel the wheel counts as already there.
        if (Math.abs(target - mOffset) < 0.5f) {
            // Cyclic wheels keep the offset small so it never runs out of range.
            mOffset = mCyclic ? getSelectedItemPosition() * itemHeight : target;
            invalidate();
            if (mListener != null) {
                mListener.onItemSelected(this, getSelectedItemPosition());
            }
            return;
        }
        // A 250 ms run from the rounded offset; computeScroll drives it and settles again when it
        // ends.
        mScroller.startScroll(0, Math.round(mOffset), 0, Math.round(target - mOffset), 250);
        mScrolling = true;
        postInvalidateOnAnimation();
    }

    private void scrollTo(float offset) {
        // A cyclic offset may grow without limit during a drag or fling; otherwise it stays
        // between the first and last row.
        mOffset = mCyclic ? offset : Math.max(0, Math.min(offset, maxOffset()));
        int position = getSelectedItemPosition();
        if (mSoundEffect && position != mLastSoundPosition) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        mLastSoundPosition = position;
        invalidate();
    }

    private float maxOffset() {
        // max keeps an empty list at 0 rather than one row above the top.
        return Math.max(0, mData.size() - 1) * itemHeight();
    }

    private float itemHeight() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Row height is the font's line height plus the spacing, at least 1, so the divisions by
        // it stay finite.
        return Math.max(1f, metrics.descent - metrics.ascent + mLineSpacing);
    }

    private String text(Integer item) {
        // Null, as from an empty list, becomes ""; the default locale decides how the digits are
        // written.
        return item == null ? "" : String.format(Locale.getDefault(), mFormat, item);
    }

    private void relayout() {
        // The position is read before the new size changes the row height, and the offset is then
        // rebuilt with the new height.
        int position = getSelectedItemPosition();
        requestLayout();
        mOffset = position * itemHeight();
        invalidate();
    }

    private float toPx(int unit, float value) {
        // Converts dp or sp to pixels with the display metrics.
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
