/*
 * Binds the member screen's view tree to a MemberViewModel and to three nested copies of the VIP
 * item layout. Construction walks the inflated hierarchy once through mapBindings, which fills a
 * 93-slot array. It then hands the typed views to the base class and registers the three nested
 * bindings so they report back to this one. Bits in mDirtyFlags record what needs rebinding:
 * invalidateAll sets them and schedules a pass, onFieldChange sets one bit per nested layout, and
 * executeBindings clears them and runs each nested binding's pending work. The lifecycle owner and
 * the pending-binding check are passed down to the three nested layouts as well.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quarovex.live.BR;
import com.quarovex.live.R;

/**
 * Concrete binding behind ActivityMemberBinding. Its three observable local fields are the three
 * nested item bindings, numbered 0 to 2 in onFieldChange.
 */
public class ActivityMemberBindingImpl extends ActivityMemberBinding {

    /**
     * Describes which nested layouts are inflated as child bindings and which slots of the
     * bindings array receive them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. Each is looked up by id while mapping and
     * stored at a fixed slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 93 must equal the count passed to mapBindings in the public constructor. Slots 0
        // through 92 are all used below, so adding a view means raising both numbers together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            93);
        // Inside the view at slot 1, the same item layout is included three times and bound as
        // child bindings at slots 2, 3 and 4. The three arrays are parallel, so their lengths and
        // order must stay in step.
        sIncludes.setIncludes(
            1, new String[]{"layout_vip_item_wrapper", "layout_vip_item_wrapper", "layout_vip_item_wrapper"},
            new int[]{2, 3, 4},
            new int[]{R.layout.layout_vip_item_wrapper, R.layout.layout_vip_item_wrapper,
                R.layout.layout_vip_item_wrapper});
        // Each entry maps a view id to the slot where mapBindings stores that view. The slots
        // continue from 5 up to 92 after the include slots and must stay unique, or two views
        // would overwrite each other in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364875, 5);
        sViewsWithIds.put(2131364874, 6);
        sViewsWithIds.put(2131364877, 7);
        sViewsWithIds.put(2131364876, 8);
        sViewsWithIds.put(2131364878, 9);
        sViewsWithIds.put(2131364853, 10);
        sViewsWithIds.put(2131364880, 11);
        sViewsWithIds.put(2131364850, 12);
        sViewsWithIds.put(2131364851, 13);
        sViewsWithIds.put(2131364764, 14);
        sViewsWithIds.put(2131364749, 15);
        sViewsWithIds.put(2131364761, 16);
        sViewsWithIds.put(2131364763, 17);
        sViewsWithIds.put(2131362344, 18);
        sViewsWithIds.put(2131362496, 19);
        sViewsWithIds.put(2131362495, 20);
        sViewsWithIds.put(2131362504, 21);
        sViewsWithIds.put(2131362488, 22);
        sViewsWithIds.put(2131362492, 23);
        sViewsWithIds.put(2131362500, 24);
        sViewsWithIds.put(2131362389, 25);
        sViewsWithIds.put(2131362388, 26);
        sViewsWithIds.put(2131362390, 27);
        sViewsWithIds.put(2131362387, 28);
        sViewsWithIds.put(2131363724, 29);
        sViewsWithIds.put(2131362084, 30);
        sViewsWithIds.put(2131362082, 31);
        sViewsWithIds.put(2131362083, 32);
        sViewsWithIds.put(2131362085, 33);
        sViewsWithIds.put(2131362081, 34);
        sViewsWithIds.put(2131363987, 35);
        sViewsWithIds.put(2131362210, 36);
        sViewsWithIds.put(2131362209, 37);
        sViewsWithIds.put(2131362211, 38);
        sViewsWithIds.put(2131362208, 39);
        sViewsWithIds.put(2131363988, 40);
        sViewsWithIds.put(2131364043, 41);
        sViewsWithIds.put(2131364042, 42);
        sViewsWithIds.put(2131364044, 43);
        sViewsWithIds.put(2131364039, 44);
        sViewsWithIds.put(2131363993, 45);
        sViewsWithIds.put(2131362333, 46);
        sViewsWithIds.put(2131362331, 47);
        sViewsWithIds.put(2131362336, 48);
        sViewsWithIds.put(2131362328, 49);
        sViewsWithIds.put(2131363989, 50);
        sViewsWithIds.put(2131363268, 51);
        sViewsWithIds.put(2131363266, 52);
        sViewsWithIds.put(2131363269, 53);
        sViewsWithIds.put(2131363263, 54);
        sViewsWithIds.put(2131363991, 55);
        sViewsWithIds.put(2131363621, 56);
        sViewsWithIds.put(2131363620, 57);
        sViewsWithIds.put(2131363622, 58);
        sViewsWithIds.put(2131363619, 59);
        sViewsWithIds.put(2131363992, 60);
        sViewsWithIds.put(2131362719, 61);
        sViewsWithIds.put(2131362718, 62);
        sViewsWithIds.put(2131362720, 63);
        sViewsWithIds.put(2131362717, 64);
        sViewsWithIds.put(2131363990, 65);
        sViewsWithIds.put(2131364805, 66);
        sViewsWithIds.put(2131364803, 67);
        sViewsWithIds.put(2131364813, 68);
        sViewsWithIds.put(2131364799, 69);
        sViewsWithIds.put(2131363995, 70);
        sViewsWithIds.put(2131361932, 71);
        sViewsWithIds.put(2131361931, 72);
        sViewsWithIds.put(2131361933, 73);
        sViewsWithIds.put(2131361930, 74);
        sViewsWithIds.put(2131363986, 75);
        sViewsWithIds.put(2131364129, 76);
        sViewsWithIds.put(2131364127, 77);
        sViewsWithIds.put(2131364131, 78);
        sViewsWithIds.put(2131364126, 79);
        sViewsWithIds.put(2131363994, 80);
        sViewsWithIds.put(2131364885, 81);
        sViewsWithIds.put(2131363950, 82);
        sViewsWithIds.put(2131362185, 83);
        sViewsWithIds.put(2131364847, 84);
        sViewsWithIds.put(2131362225, 85);
        sViewsWithIds.put(2131362871, 86);
        sViewsWithIds.put(2131364846, 87);
        sViewsWithIds.put(2131364843, 88);
        sViewsWithIds.put(2131364888, 89);
        sViewsWithIds.put(2131364741, 90);
        sViewsWithIds.put(2131364742, 91);
        sViewsWithIds.put(2131364852, 92);
    }
    // bit flags of the parts that still need to be rebound
    public long mDirtyFlags = -1L;
    /**
     * Root FrameLayout taken from slot 0 of the mapped array.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings scans the root hierarchy once and returns an array of 93 slots. Included layouts
     * come back as their binding objects, and other views come back as the views themselves.
     */
    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects and passes them in its parameter
     * order. If a view's type in the layout changes without this list changing, the cast throws
     * ClassCastException here. The 3 is the number of observable local fields, which matches the
     * ids 0 to 2 handled in onFieldChange.
     */
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[31]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[85]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[29]
            , (com.common.architecture.ui.widget.statelayout.StateView) bindings[82]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[75]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[35]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[40]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[50]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[65]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[55]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[60]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[45]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[80]
            , (com.quarovex.live.ui.widget.InterceptSwitchCompat) bindings[70]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[79]
            , (android.widget.ImageView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (android.widget.TextView) bindings[78]
            , (android.widget.FrameLayout) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[87]
            , (android.view.View) bindings[84]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.quarovex.live.databinding.LayoutVipItemWrapperBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.quarovex.live.databinding.LayoutVipItemWrapperBinding) bindings[2]
            , (com.quarovex.live.databinding.LayoutVipItemWrapperBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[89]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapping.
        this.mboundView0.setTag(null);
        // Registers the nested binding as a child, so that rebind requests it raises are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.itemCenter);
        this.vipItemContainer.setTag(null);
        setContainedBinding(this.itemLeft);
        setContainedBinding(this.itemRight);
        // Stores this binding on the root view so the data binding library can later find it from
        // that view.
        setRootTag(root);
        // Forces a full first bind, so the views are populated before anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any bits set earlier by onFieldChange are replaced.
                // The value is still non-zero, so hasPendingBindings reports true.
                mDirtyFlags = 0x10L;
        }
        itemLeft.invalidateAll();
        itemCenter.invalidateAll();
        itemRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLeft.hasPendingBindings()) {
            return true;
        }
        if (itemCenter.hasPendingBindings()) {
            return true;
        }
        if (itemRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.quarovex.live.module.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quarovex.live.module.member.MemberViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemLeft.setLifecycleOwner(lifecycleOwner);
        itemCenter.setLifecycleOwner(lifecycleOwner);
        itemRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVipItemLeft((com.quarovex.live.databinding.LayoutVipItemWrapperBinding) object, fieldId);
            case 1 :
                return onChangeVipItemRight((com.quarovex.live.databinding.LayoutVipItemWrapperBinding) object, fieldId);
            case 2 :
                return onChangeVipItemCenter((com.quarovex.live.databinding.LayoutVipItemWrapperBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the left item dirty. Any other property id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeVipItemLeft(com.quarovex.live.databinding.LayoutVipItemWrapperBinding VipItemLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the left item, using bit 0x2.
     */
    private boolean onChangeVipItemRight(com.quarovex.live.databinding.LayoutVipItemWrapperBinding VipItemRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the left item, using bit 0x4.
     */
    private boolean onChangeVipItemCenter(com.quarovex.live.databinding.LayoutVipItemWrapperBinding VipItemCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemLeft);
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemCenter);
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemRight);
    }
}
