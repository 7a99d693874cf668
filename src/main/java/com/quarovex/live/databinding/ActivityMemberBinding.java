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
 * so each view must exist in every variant of that layout. vipItemLeft, vipItemCenter and
 * vipItemRight are bindings of included layouts rather than views; reach their root views through
 * getRoot().
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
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
    @NonNull
    public final AvatarWithFrame avatar1;
    @NonNull
    public final ConstraintLayout container2;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final FrameLayout frameHolder2;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ConstraintLayout container3;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final CardView cardView1;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final ConstraintLayout container4;
    @NonNull
    public final TextView labelText8;
    @NonNull
    public final FrameLayout frameHolder3;
    @NonNull
    public final TextView labelText9;
    @NonNull
    public final ImageView iconImage4;
    @NonNull
    public final ConstraintLayout container5;
    @NonNull
    public final TextView labelText10;
    @NonNull
    public final TextView labelText11;
    @NonNull
    public final TextView labelText12;
    @NonNull
    public final ImageView iconImage5;
    @NonNull
    public final ConstraintLayout container6;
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
    public final ImageView iconImage7;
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
    @NonNull
    public final StateView stateView;
    @NonNull
    public final InterceptSwitchCompat switch1;
    @NonNull
    public final InterceptSwitchCompat switch2;
    @NonNull
    public final InterceptSwitchCompat switch3;
    @NonNull
    public final InterceptSwitchCompat switch4;
    @NonNull
    public final InterceptSwitchCompat switch5;
    @NonNull
    public final InterceptSwitchCompat switch6;
    @NonNull
    public final InterceptSwitchCompat switch7;
    @NonNull
    public final InterceptSwitchCompat switch8;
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
    public final FrameLayout frameHolder4;
    @NonNull
    public final TextView labelText26;
    @NonNull
    public final AvatarWithFrame avatar2;
    @NonNull
    public final TextView labelText27;
    @NonNull
    public final ImageView iconImage12;
    @NonNull
    public final ConstraintLayout container12;
    @NonNull
    public final TextView labelText28;
    @NonNull
    public final ImageView iconImage13;
    @NonNull
    public final ConstraintLayout container13;
    @NonNull
    public final TextView labelText29;
    @NonNull
    public final TextView labelText30;
    @NonNull
    public final TextView labelText31;
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView iconImage14;
    @NonNull
    public final LinearLayout linearHolder1;
    @NonNull
    public final View divider2;
    @NonNull
    public final ConstraintLayout container14;
    @NonNull
    public final LayoutVipItemWrapperBinding vipItemCenter;
    @NonNull
    public final LinearLayout vipItemContainer;
    @NonNull
    public final LayoutVipItemWrapperBinding vipItemLeft;
    @NonNull
    public final LayoutVipItemWrapperBinding vipItemRight;
    @NonNull
    public final ConstraintLayout container15;
    @NonNull
    public final FrameLayout frameHolder5;
    @NonNull
    public final TextView labelText32;
    @NonNull
    public final TextView labelText33;
    @NonNull
    public final TextView labelText34;
    @NonNull
    public final ImageView iconImage15;
    @NonNull
    public final ImageView iconImage16;
    @NonNull
    public final TextView labelText35;
    /**
     * This field is public, so it can be assigned without going through setVm. A direct write
     * skips whatever setVm does beyond storing the value.
     */
    @Bindable
    public MemberViewModel mVm;

    /**
     * All 92 views and nested bindings arrive by position, and many neighbours share a type
     * (TextView, ImageView, ConstraintLayout, InterceptSwitchCompat). A swapped pair of arguments
     * still compiles but ties a field to the wrong view, so the parameter order, the assignments
     * below and every caller must change together.
     */
    public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText1, ImageView iconImage1,
            ConstraintLayout container1, TextView labelText2, TextView labelText3, FrameLayout frameHolder1, AvatarWithFrame avatar1,
            ConstraintLayout container2, TextView labelText4, FrameLayout frameHolder2, TextView labelText5, ImageView iconImage2,
            ConstraintLayout container3, TextView labelText6, CardView cardView1, TextView labelText7, ImageView iconImage3,
            ConstraintLayout container4, TextView labelText8, FrameLayout frameHolder3, TextView labelText9, ImageView iconImage4,
            ConstraintLayout container5, TextView labelText10, TextView labelText11, TextView labelText12, ImageView iconImage5,
            ConstraintLayout container6, TextView labelText13, TextView labelText14, TextView labelText15, ImageView iconImage6,
            ConstraintLayout container7, TextView labelText16, ImageView iconImage7, TextView labelText17, ImageView iconImage8,
            ConstraintLayout container8, TextView labelText18, TextView labelText19, ImageView iconImage9, ConstraintLayout container9,
            TextView labelText20, TextView labelText21, StateView stateView, InterceptSwitchCompat switch1, InterceptSwitchCompat switch2,
            InterceptSwitchCompat switch3, InterceptSwitchCompat switch4, InterceptSwitchCompat switch5, InterceptSwitchCompat switch6,
            InterceptSwitchCompat switch7, InterceptSwitchCompat switch8, InterceptSwitchCompat switch9, InterceptSwitchCompat switch10,
            TextView labelText22, ImageView iconImage10, ConstraintLayout container10, TextView labelText23, TextView labelText24,
            ImageView iconImage11, ConstraintLayout container11, TextView labelText25, FrameLayout frameHolder4, TextView labelText26,
            AvatarWithFrame avatar2, TextView labelText27, ImageView iconImage12, ConstraintLayout container12, TextView labelText28,
            ImageView iconImage13, ConstraintLayout container13, TextView labelText29, TextView labelText30, TextView labelText31,
            View divider1, ImageView iconImage14, LinearLayout linearHolder1, View divider2, ConstraintLayout container14,
            LayoutVipItemWrapperBinding vipItemCenter, LinearLayout vipItemContainer, LayoutVipItemWrapperBinding vipItemLeft,
            LayoutVipItemWrapperBinding vipItemRight, ConstraintLayout container15, FrameLayout frameHolder5, TextView labelText32,
            TextView labelText33, TextView labelText34, ImageView iconImage15, ImageView iconImage16, TextView labelText35) {
        // _localFieldCount is passed to the base class unchanged. It is not interpreted here.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText1 = labelText1;
        this.iconImage1 = iconImage1;
        this.container1 = container1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.frameHolder1 = frameHolder1;
        this.avatar1 = avatar1;
        this.container2 = container2;
        this.labelText4 = labelText4;
        this.frameHolder2 = frameHolder2;
        this.labelText5 = labelText5;
        this.iconImage2 = iconImage2;
        this.container3 = container3;
        this.labelText6 = labelText6;
        this.cardView1 = cardView1;
        this.labelText7 = labelText7;
        this.iconImage3 = iconImage3;
        this.container4 = container4;
        this.labelText8 = labelText8;
        this.frameHolder3 = frameHolder3;
        this.labelText9 = labelText9;
        this.iconImage4 = iconImage4;
        this.container5 = container5;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.iconImage5 = iconImage5;
        this.container6 = container6;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.iconImage6 = iconImage6;
        this.container7 = container7;
        this.labelText16 = labelText16;
        this.iconImage7 = iconImage7;
        this.labelText17 = labelText17;
        this.iconImage8 = iconImage8;
        this.container8 = container8;
        this.labelText18 = labelText18;
        this.labelText19 = labelText19;
        this.iconImage9 = iconImage9;
        this.container9 = container9;
        this.labelText20 = labelText20;
        this.labelText21 = labelText21;
        this.stateView = stateView;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.switch6 = switch6;
        this.switch7 = switch7;
        this.switch8 = switch8;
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
        this.frameHolder4 = frameHolder4;
        this.labelText26 = labelText26;
        this.avatar2 = avatar2;
        this.labelText27 = labelText27;
        this.iconImage12 = iconImage12;
        this.container12 = container12;
        this.labelText28 = labelText28;
        this.iconImage13 = iconImage13;
        this.container13 = container13;
        this.labelText29 = labelText29;
        this.labelText30 = labelText30;
        this.labelText31 = labelText31;
        this.divider1 = divider1;
        this.iconImage14 = iconImage14;
        this.linearHolder1 = linearHolder1;
        this.divider2 = divider2;
        this.container14 = container14;
        this.vipItemCenter = vipItemCenter;
        this.vipItemContainer = vipItemContainer;
        this.vipItemLeft = vipItemLeft;
        this.vipItemRight = vipItemRight;
        this.container15 = container15;
        this.frameHolder5 = frameHolder5;
        this.labelText32 = labelText32;
        this.labelText33 = labelText33;
        this.labelText34 = labelText34;
        this.iconImage15 = iconImage15;
        this.iconImage16 = iconImage16;
        this.labelText35 = labelText35;
    }

    /**
     * Implemented by the subclass. Set the view model through this method rather than by writing
     * mVm, so the subclass sees every change.
     */
    public abstract void setVm(@Nullable com.quarovex.live.module.member.MemberViewModel vm);

    @Nullable
    public com.quarovex.live.module.member.MemberViewModel getVm() {
        // Returns null until setVm has been called, and again after setVm(null).
        return mVm;
    }

    public static ActivityMemberBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil holds as the default at the time of the call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the returned root view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view is the root of an activity_member inflation. A view from
        // any other layout does not produce this type.
        return (ActivityMemberBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_member);
    }

    @Deprecated
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The two Object-typed component overloads are deprecated. The overloads without a
        // component pass the default one instead.
        return (ActivityMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller must place getRoot() in the
        // hierarchy, for example as the activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, null, false, bindingComponent);
    }
}
