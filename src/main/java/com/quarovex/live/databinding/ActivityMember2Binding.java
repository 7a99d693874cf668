/*
 * Gives typed, non-null access to ten views of the activity_member_2 layout: a banner pager, a
 * card, a linear layout, an image, a second pager, a tab strip and four text views. Every static
 * bind and inflate factory ends in ViewDataBinding, which builds the binding for the layout id and
 * returns it cast to this type. The constructor only stores the views it is handed.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quarovex.live.R;
import com.quarovex.live.ui.widget.BannerRtlViewPager;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

/**
 * Binding for R.layout.activity_member_2. All fields are non-null, so every listed view must exist
 * in each variant of that layout.
 */
public abstract class ActivityMember2Binding extends ViewDataBinding {
    @NonNull
    public final BannerRtlViewPager bannerPager;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RtlViewPager rtlPager;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final AppCompatTextView appCompatText;

    /**
     * Stores the views exactly as the caller found them. _localFieldCount is passed to
     * ViewDataBinding as the number of observable fields this binding will track.
     */
    public ActivityMember2Binding(Object _bindingComponent, View _root, int _localFieldCount, BannerRtlViewPager bannerPager,
            CardView cardView, LinearLayout linearLayout, ImageView imageView, RtlViewPager rtlPager, SmartTabLayout tabLayout,
            TextView firstText, TextView secondText, TextView thirdText, AppCompatTextView appCompatText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPager = bannerPager;
        this.cardView = cardView;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.rtlPager = rtlPager;
        this.tabLayout = tabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.appCompatText = appCompatText;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one has been registered. This
     * is the usual way to wrap a view already inflated from activity_member_2.
     */
    public static ActivityMember2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout params for the new view, which is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityMember2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMember2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of activity_member_2, and the cast assumes the binding
        // built for that layout id is of this type.
        return (ActivityMember2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_member_2);
    }

    @Deprecated
    @NonNull
    public static ActivityMember2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMember2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMember2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMember2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMember2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_2, null, false, bindingComponent);
    }
}
