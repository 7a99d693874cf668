/*
 * Concrete binding for the live-match layout. The static tables tell mapBindings where each view
 * lands in a 25-slot array, and the constructor casts those slots into the parent's fields. It
 * binds no expression of its own. Its work is keeping the included bottom-controller binding in
 * step, by forwarding invalidation, pending checks, the lifecycle owner and execution to it. A
 * change reported by that child sets bit 0 of mDirtyFlags, and executeBindings clears every bit
 * before running the child.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLiveMatchBindingImpl extends FragmentLiveMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 25 slots. Slot 2 is the included layout and slots 3 to 24 come from the id
        // table. Slots 0 and 1 appear in neither table; they are found through view tags, which
        // the constructor later clears.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include sits inside the view at slot 1 (layoutMatch). Its binding goes to slot 2,
        // which the constructor casts to bottomController.
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_bottom_controller"},
            new int[] {2},
            new int[] {2131558951});
        // Keys are view ids and values are slot indexes. For example, the entry with value 3 ends
        // up in ivAvatar and the one with value 14 in svgaView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362277, 3);
        sViewsWithIds.put(2131364108, 4);
        sViewsWithIds.put(2131362160, 5);
        sViewsWithIds.put(2131362604, 6);
        sViewsWithIds.put(2131363957, 7);
        sViewsWithIds.put(2131362067, 8);
        sViewsWithIds.put(2131362879, 9);
        sViewsWithIds.put(2131363750, 10);
        sViewsWithIds.put(2131364688, 11);
        sViewsWithIds.put(2131362729, 12);
        sViewsWithIds.put(2131362164, 13);
        sViewsWithIds.put(2131362055, 14);
        sViewsWithIds.put(2131363279, 15);
        sViewsWithIds.put(2131363204, 16);
        sViewsWithIds.put(2131363203, 17);
        sViewsWithIds.put(2131362712, 18);
        sViewsWithIds.put(2131362696, 19);
        sViewsWithIds.put(2131364683, 20);
        sViewsWithIds.put(2131364682, 21);
        sViewsWithIds.put(2131364659, 22);
        sViewsWithIds.put(2131363202, 23);
        sViewsWithIds.put(2131364833, 24);
    }

    public FragmentLiveMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root once and returns the filled slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLiveMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which onFieldChange receives as id 0
        // for bottomController. The arguments follow the parent constructor's order, so each slot
        // number here must match the tables above. For example, slot 0 becomes layoutTimer.
        super(bindingComponent, root, 1
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.quarovex.live.databinding.LayoutHomeBottomControllerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            );
        // The tags used to find these two views are cleared once the views are mapped.
        this.layoutMatch.setTag(null);
        // Ties the child binding to this one, so the child's rebind requests are scheduled through
        // this binding.
        setContainedBinding(this.bottomController);
        this.layoutTimer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs the child binding even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so that hasPendingBindings and executeBindings see a
                // consistent value; the child is invalidated outside the lock.
                mDirtyFlags = 4L;
        }
        bottomController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first and asks the child only when this binding has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any lifecycle-aware data it binds follows
        // this binding's owner.
        bottomController.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false to show it was not consumed. A
        // value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setVm((com.quarovex.live.module.live.heart.HeartMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quarovex.live.module.live.heart.HeartMatchViewModel Vm) {
        // Only stores the reference for getVm. No dirty bit is set and no rebind is requested
        // here.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is bottomController, the single observed slot declared in the
            // constructor.
            case 0 :
                return onChangeBottomController((com.quarovex.live.databinding.LayoutHomeBottomControllerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomController(com.quarovex.live.databinding.LayoutHomeBottomControllerBinding BottomController, int fieldId) {
        // Field id 0 sets bit 0 and returns true, so the base class schedules a rebind. Any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during execution
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomController);
    }
    // Bit 0 marks a change in bottomController; invalidateAll sets bit 2.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
