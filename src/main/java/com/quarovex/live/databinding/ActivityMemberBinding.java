/*
 * Holds typed, non-null references to the views of the activity_member layout, plus one bindable
 * variable, vm, of type MemberViewModel. The views include ten InterceptSwitchCompat switches, a
 * StateView, two AvatarWithFrame views and three bindings of an included item layout. The bind and
 * inflate factories each go through ViewDataBinding with the activity_member layout id and cast
 * the result. The model is carried by the abstract setVm and the public mVm field, while the
 * constructor just stores the views it receives.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.architecture.ui.widget.statelayout.StateView;
import com.quarovex.live.R;
import com.quarovex.live.module.member.MemberViewModel;
import com.quarovex.live.ui.widget.AvatarWithFrame;
import com.quarovex.live.ui.widget.InterceptSwitchCompat;

/**
 * Binding for R.layout.activity_member with a single variable, vm. Every view field is non-null,
 * so each view must exist in every variant of that layout. itemLeft, itemCenter and
 * itemRight are bindings of included layouts rather than views; reach their root views through
 * getRoot().
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
    /**
     * Fields are declared in the same order as the constructor's parameters. Adding or removing a
     * view in the layout means editing the field list, the parameter list and the assignments
     * together.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final ImageView iconImage1;
    @NonNull
    public final ConstraintLayout container1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final FrameLayout frameHolder1;
    /**
     * One of two AvatarWithFrame fields; the other is avatarVip. Because both share a type, only
     * argument position tells them apart in the constructor.
     */
    @NonNull
    public final AvatarWithFrame avatarHeader;
    @NonNull
    public final ConstraintLayout container2;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final FrameLayout layoutLeaveDialog;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ConstraintLayout container3;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final CardView layoutLeaveCard;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final ConstraintLayout container4;
    @NonNull
    public final TextView labelText8;
    /**
     * A FrameLayout like frameHolder1, layoutLeaveDialog and layoutLeavePanel, so child views can
     * be added to it or removed from it at run time.
     */
    @NonNull
    public final FrameLayout layoutVipTip;
    @NonNull
    public final TextView tvPresentedGold;
    @NonNull
    public final ImageView iconImage4;
    @NonNull
    public final ConstraintLayout layoutPresentedGold;
    @NonNull
    public final TextView labelText10;
    @NonNull
    public final TextView tvDailyIncome;
    @NonNull
    public final TextView tvClaim;
    @NonNull
    public final ImageView iconImage5;
    @NonNull
    public final ConstraintLayout layoutDailyReward;
    @NonNull
    public final TextView labelText13;
    @NonNull
    public final TextView labelText14;
    @NonNull
    public final TextView labelText15;
    @NonNull
    public final ImageView iconImage6;
    @NonNull
    public final ConstraintLayout container7;
    @NonNull
    public final TextView labelText16;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView labelText17;
    @NonNull
    public final ImageView iconImage8;
    @NonNull
    public final ConstraintLayout container8;
    @NonNull
    public final TextView labelText18;
    @NonNull
    public final TextView labelText19;
    @NonNull
    public final ImageView iconImage9;
    @NonNull
    public final ConstraintLayout container9;
    @NonNull
    public final TextView labelText20;
    @NonNull
    public final TextView labelText21;
    /**
     * StateView comes from the shared architecture library, not from this app's widget package.
     */
    @NonNull
    public final StateView stateLayout;
    /**
     * First of ten InterceptSwitchCompat fields in a row. They all share one type, so their
     * position in the constructor is the only thing tying each field to its view.
     */
    @NonNull
    public final InterceptSwitchCompat switch1;
    @NonNull
    public final InterceptSwitchCompat switchBadge;
    @NonNull
    public final InterceptSwitchCompat switchCamera;
    @NonNull
    public final InterceptSwitchCompat switch4;
    @NonNull
    public final InterceptSwitchCompat switch5;
    @NonNull
    public final InterceptSwitchCompat switch6;
    @NonNull
    public final InterceptSwitchCompat switchNoAds;
    @NonNull
    public final InterceptSwitchCompat switchTranslation;
    @NonNull
    public final InterceptSwitchCompat switch9;
    @NonNull
    public final InterceptSwitchCompat switch10;
    @NonNull
    public final TextView labelText22;
    @NonNull
    public final ImageView iconImage10;
    @NonNull
    public final ConstraintLayout container10;
    @NonNull
    public final TextView labelText23;
    @NonNull
    public final TextView labelText24;
    @NonNull
    public final ImageView iconImage11;
    @NonNull
    public final ConstraintLayout container11;
    @NonNull
    public final TextView labelText25;
    @NonNull
    public final FrameLayout layoutLeavePanel;
    /**
     * Typed as TextView, so clicks are handled through View's listener methods.
     */
    @NonNull
    public final TextView btnContinue;
    @NonNull
    public final AvatarWithFrame avatarVip;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView iconImage12;
    @NonNull
    public final ConstraintLayout layoutVipUser;
    @NonNull
    public final TextView labelText28;
    @NonNull
    public final ImageView iconImage13;
    @NonNull
    public final ConstraintLayout container13;
    @NonNull
    public final TextView labelText29;
    @NonNull
    public final TextView tvLeaveClose;
    @NonNull
    public final TextView tvLeaveTip;
    /**
     * Typed as a plain View, so only View methods such as visibility, alpha and click handling are
     * available without a cast.
     */
    @NonNull
    public final View viewLeaveMask;
    @NonNull
    public final ImageView iconImage14;
    @NonNull
    public final LinearLayout linearHolder1;
    @NonNull
    public final View viewRipple;
    @NonNull
    public final ConstraintLayout layoutPrivileges;
    /**
     * itemCenter is declared before vipItemContainer and itemLeft, and the constructor keeps that
     * same order. Center, left and right are matched by position, not by name.
     */
    @NonNull
    public final LayoutVipItemWrapperBinding itemCenter;
    /**
     * A real LinearLayout, unlike the three item bindings declared around it, which are not views
     * themselves.
     */
    @NonNull
    public final LinearLayout vipItemContainer;
    @NonNull
    public final LayoutVipItemWrapperBinding itemLeft;
    @NonNull
    public final LayoutVipItemWrapperBinding itemRight;
    @NonNull
    public final ConstraintLayout layoutBuyVip;
    @NonNull
    public final FrameLayout layoutContinueAnim;
    @NonNull
    public final TextView tvTerms;
    @NonNull
    public final TextView tvUnsubscribe;
    @NonNull
    public final TextView tvAveragePrice;
    @NonNull
    public final ImageView ivContinueAnim;
    /**
     * Typed as ImageView, so image methods can be called on it directly.
     */
    @NonNull
    public final ImageView viewGoldDivider;
    @NonNull
    public final TextView tvLeaveThink;
    @Bindable
    public MemberViewModel mVm;

    /**
     * Many parameters share a type. A TextView or ImageView passed in the wrong position still
     * compiles and silently binds the wrong view, so match positions against the field list when
     * editing.
     */
    public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText1, ImageView iconImage1,
            ConstraintLayout container1, TextView labelText2, TextView labelText3, FrameLayout frameHolder1, AvatarWithFrame avatarHeader,
            ConstraintLayout container2, TextView labelText4, FrameLayout layoutLeaveDialog, TextView labelText5, ImageView iconImage2,
            ConstraintLayout container3, TextView labelText6, CardView layoutLeaveCard, TextView labelText7, ImageView iconImage3,
            ConstraintLayout container4, TextView labelText8, FrameLayout layoutVipTip, TextView tvPresentedGold, ImageView iconImage4,
            ConstraintLayout layoutPresentedGold, TextView labelText10, TextView tvDailyIncome, TextView tvClaim, ImageView iconImage5,
            ConstraintLayout layoutDailyReward, TextView labelText13, TextView labelText14, TextView labelText15, ImageView iconImage6,
            ConstraintLayout container7, TextView labelText16, ImageView ivClose, TextView labelText17, ImageView iconImage8,
            ConstraintLayout container8, TextView labelText18, TextView labelText19, ImageView iconImage9, ConstraintLayout container9,
            TextView labelText20, TextView labelText21, StateView stateLayout, InterceptSwitchCompat switch1, InterceptSwitchCompat switchBadge,
            InterceptSwitchCompat switchCamera, InterceptSwitchCompat switch4, InterceptSwitchCompat switch5, InterceptSwitchCompat switch6,
            InterceptSwitchCompat switchNoAds, InterceptSwitchCompat switchTranslation, InterceptSwitchCompat switch9, InterceptSwitchCompat switch10,
            TextView labelText22, ImageView iconImage10, ConstraintLayout container10, TextView labelText23, TextView labelText24,
            ImageView iconImage11, ConstraintLayout container11, TextView labelText25, FrameLayout layoutLeavePanel, TextView btnContinue,
            AvatarWithFrame avatarVip, TextView tvUserName, ImageView iconImage12, ConstraintLayout layoutVipUser, TextView labelText28,
            ImageView iconImage13, ConstraintLayout container13, TextView labelText29, TextView tvLeaveClose, TextView tvLeaveTip,
            View viewLeaveMask, ImageView iconImage14, LinearLayout linearHolder1, View viewRipple, ConstraintLayout layoutPrivileges,
            LayoutVipItemWrapperBinding itemCenter, LinearLayout vipItemContainer, LayoutVipItemWrapperBinding itemLeft,
            LayoutVipItemWrapperBinding itemRight, ConstraintLayout layoutBuyVip, FrameLayout layoutContinueAnim, TextView tvTerms,
            TextView tvUnsubscribe, TextView tvAveragePrice, ImageView ivContinueAnim, ImageView viewGoldDivider, TextView tvLeaveThink) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
        // Each view argument is stored as given, and the @NonNull on every field depends on the
        // caller passing every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText1 = labelText1;
        this.iconImage1 = iconImage1;
        this.container1 = container1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.frameHolder1 = frameHolder1;
        this.avatarHeader = avatarHeader;
        this.container2 = container2;
        this.labelText4 = labelText4;
        this.layoutLeaveDialog = layoutLeaveDialog;
        this.labelText5 = labelText5;
        this.iconImage2 = iconImage2;
        this.container3 = container3;
        this.labelText6 = labelText6;
        this.layoutLeaveCard = layoutLeaveCard;
        this.labelText7 = labelText7;
        this.iconImage3 = iconImage3;
        this.container4 = container4;
        this.labelText8 = labelText8;
        this.layoutVipTip = layoutVipTip;
        this.tvPresentedGold = tvPresentedGold;
        this.iconImage4 = iconImage4;
        this.layoutPresentedGold = layoutPresentedGold;
        this.labelText10 = labelText10;
        this.tvDailyIncome = tvDailyIncome;
        this.tvClaim = tvClaim;
        this.iconImage5 = iconImage5;
        this.layoutDailyReward = layoutDailyReward;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.iconImage6 = iconImage6;
        this.container7 = container7;
        this.labelText16 = labelText16;
        this.ivClose = ivClose;
        this.labelText17 = labelText17;
        this.iconImage8 = iconImage8;
        this.container8 = container8;
        this.labelText18 = labelText18;
        this.labelText19 = labelText19;
        this.iconImage9 = iconImage9;
        this.container9 = container9;
        this.labelText20 = labelText20;
        this.labelText21 = labelText21;
        this.stateLayout = stateLayout;
        this.switch1 = switch1;
        this.switchBadge = switchBadge;
        this.switchCamera = switchCamera;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.switch6 = switch6;
        this.switchNoAds = switchNoAds;
        this.switchTranslation = switchTranslation;
        this.switch9 = switch9;
        this.switch10 = switch10;
        this.labelText22 = labelText22;
        this.iconImage10 = iconImage10;
        this.container10 = container10;
        this.labelText23 = labelText23;
        this.labelText24 = labelText24;
        this.iconImage11 = iconImage11;
        this.container11 = container11;
        this.labelText25 = labelText25;
        this.layoutLeavePanel = layoutLeavePanel;
        this.btnContinue = btnContinue;
        this.avatarVip = avatarVip;
        this.tvUserName = tvUserName;
        this.iconImage12 = iconImage12;
        this.layoutVipUser = layoutVipUser;
        this.labelText28 = labelText28;
        this.iconImage13 = iconImage13;
        this.container13 = container13;
        this.labelText29 = labelText29;
        this.tvLeaveClose = tvLeaveClose;
        this.tvLeaveTip = tvLeaveTip;
        this.viewLeaveMask = viewLeaveMask;
        this.iconImage14 = iconImage14;
        this.linearHolder1 = linearHolder1;
        this.viewRipple = viewRipple;
        this.layoutPrivileges = layoutPrivileges;
        this.itemCenter = itemCenter;
        this.vipItemContainer = vipItemContainer;
        this.itemLeft = itemLeft;
        this.itemRight = itemRight;
        this.layoutBuyVip = layoutBuyVip;
        this.layoutContinueAnim = layoutContinueAnim;
        this.tvTerms = tvTerms;
        this.tvUnsubscribe = tvUnsubscribe;
        this.tvAveragePrice = tvAveragePrice;
        this.ivContinueAnim = ivContinueAnim;
        this.viewGoldDivider = viewGoldDivider;
        this.tvLeaveThink = tvLeaveThink;
    }

    /**
     * Abstract, so the concrete binding for the layout supplies the body. As the annotation shows,
     * null is accepted.
     */
    public abstract void setVm(@Nullable com.quarovex.live.module.member.MemberViewModel vm);

    /**
     * Reads mVm directly, so it returns null before any model has been set and never triggers a
     * rebind.
     */
    @Nullable
    public com.quarovex.live.module.member.MemberViewModel getVm() {
        return mVm;
    }

    /**
     * Binds a view already inflated from activity_member, using DataBindingUtil's default
     * component, which is null unless one has been registered.
     */
    public static ActivityMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on view being the root of activity_member, so that ViewDataBinding
        // builds a binding of this type for that layout id.
        return (ActivityMemberBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_member);
    }

    @Deprecated
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same path as the three-argument inflate, but with the caller's component in place of the
        // default one.
        return (ActivityMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no layout params from a parent until
        // it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to inflate(inflater, null, false, bindingComponent).
        return (ActivityMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, null, false, bindingComponent);
    }
}
