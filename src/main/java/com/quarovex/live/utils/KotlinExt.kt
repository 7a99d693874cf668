package com.quarovex.live.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.json.JSONObject
import unnamed.AnalyticsManager
import unnamed.LogUtil

/**
 * Helpers for views, strings and analytics. Kotlin code calls them as extensions (imported from
 * this package) or through KotlinExt, Java code through KotlinExt.
 */
object KotlinExt {

    private val PLACEHOLDER_D = Regex("%(\\d+\\$)?d")

    /**
     * The string resource [id] ready for String.format: integer placeholders ("%d", "%1$d") become
     * string ones, so a number and a text fill them alike. A null context gives "".
     */
    @JvmStatic
    fun formatString(context: Context?, id: Int): String {
        if (context == null) return ""
        return context.getString(id).replace(PLACEHOLDER_D) { "%" + it.groupValues[1] + "s" }
    }

    /** Gives the list its layout manager and adapter. */
    @JvmStatic
    fun init(view: RecyclerView, layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>): RecyclerView {
        view.layoutManager = layoutManager
        view.adapter = adapter
        return view
    }

    /** Loads an image url, file or drawable resource id into the view. */
    @JvmStatic
    fun load(view: ImageView, model: Any?) {
        val request = Glide.with(view)
        // A resource id goes through load(Int), which keys the cache by the app's resources.
        if (model is Int) {
            request.load(model).into(view)
        } else {
            request.load(model).into(view)
        }
    }

    /** Sends an analytics event whose properties are the given pairs. */
    @JvmStatic
    fun sendKtEvent(eventName: String, vararg params: Pair<String, Any?>) {
        try {
            val json = JSONObject()
            for ((key, value) in params) {
                json.put(key, value)
            }
            AnalyticsManager.getInstance().sendEvent(eventName, json)
        } catch (e: Exception) {
            LogUtil.e(AnalyticsManager.TAG, e)
        }
    }

    /** Paints the text with the app's pink to orange gradient, left to right. */
    @JvmStatic
    fun setTextViewStyles(view: TextView) {
        val width = view.paint.measureText(view.text.toString()).coerceAtLeast(1f)
        view.paint.shader = LinearGradient(0f, 0f, width, 0f,
                Color.parseColor("#FF6FD8"), Color.parseColor("#FFB347"), Shader.TileMode.CLAMP)
        view.invalidate()
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Shows the view, then floats it up while it grows and fades out together; at the end it is
     * hidden and put back in place.
     */
    @JvmStatic
    fun startPlayTogetherAnim(view: TextView) {
        view.visibility = View.VISIBLE
        val rise = -dip2px(view.context, 24f).toFloat()
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, rise),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        )
        set.duration = 1200
        set.doOnEnd {
            view.visibility = View.GONE
            view.translationY = 0f
            view.scaleX = 1f
            view.scaleY = 1f
            view.alpha = 1f
        }
        set.start()
    }
}

fun Context?.formatString(id: Int): String = KotlinExt.formatString(this, id)

fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>): RecyclerView =
        KotlinExt.init(this, layoutManager, adapter)

fun ImageView.load(model: Any?) = KotlinExt.load(this, model)

fun sendKtEvent(eventName: String, vararg params: Pair<String, Any?>) = KotlinExt.sendKtEvent(eventName, *params)

fun TextView.setTextViewStyles() = KotlinExt.setTextViewStyles(this)
