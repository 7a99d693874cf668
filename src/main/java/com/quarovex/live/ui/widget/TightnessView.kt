/*
 * A ConstraintLayout widget that rates a number against four thresholds, shows one of four
 * indicator images in b and shows the number in the rolling text view d. Both public show methods
 * turn the number and a phase list into a level from 0 to 4 and pass it to display. display then
 * sets visibility, the image and the text, and records the level in lastLevel. lastLevel decides
 * whether later calls roll the digits and pulse the image. setViewConfig polls until the view is
 * measured and then shrinks the text; the attach and detach callbacks stop and resume that poll
 * through configJob and configPending.
 */
package com.quarovex.live.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.quarovex.live.R
import com.quarovex.live.databinding.TightnessViewLayoutBinding
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TightnessView : ConstraintLayout {
    private var animated: Boolean = false
    var mDataBinding: TightnessViewLayoutBinding? = null
    private var shown: Boolean = false
    /**
     * -1 means nothing has been displayed yet, so the first display sets its text without
     * animation and skips the pulse.
     */
    private var lastLevel: Int = -1
    private val levelOne = 1
    private val levelTwo = 2
    private val levelThree = 3
    private val levelFour = 4
    private var configJob: Job? = null
    /**
     * Stays true from the start of setViewConfig until a measured width has been handled, so a
     * poll cancelled by detaching can resume on reattach.
     */
    private var configPending: Boolean = false

    private val context: Context

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        // The animated attribute defaults to false when the XML does not set it; the typed array
        // is recycled once it has been read.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TightnessViewLayout, defStyleAttr, 0)
        animated = typedArray.getBoolean(R.styleable.TightnessViewLayout_animated, false)
        typedArray.recycle()

        // Inflating with attachToRoot false returns the layout root itself, which is bound and
        // then added as the only child.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.tightness_view_layout, this, false)
       mDataBinding = DataBindingUtil.bind<TightnessViewLayoutBinding>(view)
       addView(view)

        // c stays hidden until the first display call makes it visible.
        mDataBinding?.c?.visibility = View.GONE

    }

    private fun display(level: Int, value: Int, animated: Boolean, ignoreLastLevel: Boolean = false) {
            mDataBinding?.c?.visibility = View.VISIBLE
            if (mDataBinding!=null) {
                // Levels -1 and 0 hide the whole widget, and 1 to 4 show it with the matching
                // image. Any other level leaves shown and visibility as they were.
                when (level) {
                    -1 -> {
                        shown = false
                        visibility = View.GONE
                    }

                    0 -> {
                        shown = false
                        visibility = View.GONE
                    }
                    levelOne -> {
                        shown = true
                        visibility = View.VISIBLE
                        mDataBinding?.b?.setImageResource(R.drawable.tightness_25)
                    }
                    levelTwo -> {
                        shown = true
                        visibility = View.VISIBLE
                        mDataBinding?.b?.setImageResource(R.drawable.tightness_50)
                    }
                    levelThree -> {
                        shown = true
                        visibility = View.VISIBLE
                        mDataBinding?.b?.setImageResource(R.drawable.tightness_75)
                    }
                    levelFour -> {
                        shown = true
                        visibility = View.VISIBLE
                        mDataBinding?.b?.setImageResource(R.drawable.tightness_100)
                    }

                }

                // A value of 0 hides the widget at any level.
                if (value == 0) {
                    shown = false
                    visibility = View.GONE
                }
                // Forces the widget visible and sets the text without rolling, even after a zero
                // value hid it above. Only a value of -1 hides it again.
                if (ignoreLastLevel) {
                    visibility = View.VISIBLE
                    mDataBinding?.let { binding ->
                        binding.d.addCharOrder("0123456789")
                        binding.d.animationDuration = 650
                        binding.d.charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP)
                        Log.d("tvDiamond", "display: $value")
                        if (value==-1) visibility = View.GONE
                        binding.d.setText(value.toString(), false)
                    }
                }
                if (shown) {
                    mDataBinding?.let { binding ->
                        binding.d.addCharOrder("0123456789")
                        binding.d.animationDuration = 650
                        binding.d.charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP)
                        if (value==-1) visibility = View.GONE
                        // The digits roll only when an earlier level exists and the caller asked
                        // for animation.
                        binding.d.setText(value.toString(), if (lastLevel == -1) false else animated)
                    }
                    // The image pulses on every shown update after the first, even when the level
                    // has not changed, unless ignoreLastLevel is set.
                    if (!ignoreLastLevel && lastLevel!=-1) {
                        objectViewAnimator(mDataBinding!!.b)
                    }
                }
            }
        // Updated even when the binding is null, so the next call still treats this one as a
        // previous display.
        lastLevel = level
    }

    private fun objectViewAnimator(targetView: View){
        // Scales the view up to 1.6 times and back on both axes over 800 ms.
        val objectPropertyAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView,
            PropertyValuesHolder.ofFloat("scaleX", 1f,1.6f,1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f,1.6f,1f)
            )
        val animatorSet = AnimatorSet()
        animatorSet.play(objectPropertyAnimator)
        animatorSet.duration= 800
        animatorSet.start()

    }

    fun dip2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // The 0.5 rounding offset is kept because the result stays a Float, for example 76 dp at
        // density 2 gives 152.5.
        return (dpValue * scale + 0.5f)
    }

    fun setTextColor(){
        mDataBinding?.d?.setTextColor(Color.parseColor("#FDCEFF"))
    }

    // Polls until the view is measured, then shrinks the text if the view is narrower than 76dp
    fun setViewConfig(){
        mDataBinding?.let {binding->
            configJob?.cancel()
            configPending = true
            configJob = MainScope().launch {
                // Checks every 100 ms and stops once the width is positive.
                for (index in 0 until Int.MAX_VALUE ) {
                    delay(100)
                    if (measuredWidth > 0) {
                        if (measuredWidth < dip2px(getContext(), 76f)){
                            // Text size scales with the width, for example a 114 px width at
                            // density 2 gives 114 / 152.5 × 16 ≈ 11.96.
                            binding.d.textSize = measuredWidth.toFloat() / dip2px(getContext(), 76f) * 16f
                        }
                        configPending = false
                        break
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the poll only when it is still pending and no job is currently running.
        if (configPending && configJob?.isActive != true) setViewConfig()
    }

    override fun onDetachedFromWindow() {
        // Cancelling leaves configPending true, so onAttachedToWindow can resume the poll.
        configJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun showTightnessValue(
        num: Int = 0,
        phase: List<Int>,
        animated: Boolean = false
    ) {
        Log.d("showTightnessValue", "num =$num phases: $phase")

        val level: Int
        // phase needs at least four ascending entries, or indexing throws. With phase [10, 20, 30,
        // 40], num 25 falls in level 2 and num 45 in level 4.
        when {
            num < phase[0] -> { level = 0 }
       ((num < phase[1]) && num >= phase[0]) -> { level = 1 }
       ((num < phase[2]) && num >= phase[1]) -> { level = 2 }
       ((num < phase[3]) && num >= phase[2]) -> { level = 3 }
       ((num >= phase[3])) -> { level = 4 }
            else -> level = 4
        }

        display(level, num, animated)
    }

    fun showTightnessValueByAdapter(
        num: Int = 0,
        phase: List<Int>,
        animated: Boolean = false,
        ignoreLastLevel: Boolean=false,
    ) {
        Log.d("showTightnessValue", "num =$num phases: $phase")

        val level: Int
        when {
            num < phase[0] -> { level = 0 }
       ((num < phase[1]) && num >= phase[0]) -> { level = 1 }
       ((num < phase[2]) && num >= phase[1]) -> { level = 2 }
       ((num < phase[3]) && num >= phase[2]) -> { level = 3 }
       ((num >= phase[3])) -> { level = 4 }
            else -> level = 4
        }

        // Same thresholds as showTightnessValue, with ignoreLastLevel also passed through.
        display(level, num, animated,ignoreLastLevel)
    }

}
