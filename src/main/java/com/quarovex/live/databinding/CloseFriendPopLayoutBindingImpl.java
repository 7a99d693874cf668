/*
 * Builds the close-friend popup binding from an inflated tree. The static table gives each of the
 * 27 child ids a slot from 1 to 27. mapBindings fills a 28-entry array from that table. The
 * private constructor casts each slot into the inherited field of the same position and keeps slot
 * 0, the root LinearLayout, as mboundView0. The layout has no variables or observed fields, so
 * later passes only set mDirtyFlags to 0x1 and clear it again, under the instance lock.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class CloseFriendPopLayoutBindingImpl extends CloseFriendPopLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number must equal the index cast in the constructor. For example,
        // R.id.cp_value maps to 14, so bindings[14] becomes cpValue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friend_header_p, 1);
        // friend_header_pclose and friend_header_cclose are the ids behind the fields
        // friendHeaderPClose and friendHeaderCClose.
        sViewsWithIds.put(R.id.friend_header_pclose, 2);
        sViewsWithIds.put(R.id.friend_header_c, 3);
        sViewsWithIds.put(R.id.friend_header_cclose, 4);
        sViewsWithIds.put(R.id.close_friend_head, 5);
        sViewsWithIds.put(R.id.iv_me, 6);
        sViewsWithIds.put(R.id.close_friend_left, 7);
        sViewsWithIds.put(R.id.iv_others, 8);
        sViewsWithIds.put(R.id.close_friend_tv, 9);
        sViewsWithIds.put(R.id.close_friend_tips, 10);
        sViewsWithIds.put(R.id.body_scroll_view, 11);
        sViewsWithIds.put(R.id.iv1, 12);
        sViewsWithIds.put(R.id.cp, 13);
        sViewsWithIds.put(R.id.cp_value, 14);
        sViewsWithIds.put(R.id.iv2, 15);
        sViewsWithIds.put(R.id.cp1, 16);
        sViewsWithIds.put(R.id.cp_value1, 17);
        sViewsWithIds.put(R.id.iv3, 18);
        sViewsWithIds.put(R.id.cp2, 19);
        sViewsWithIds.put(R.id.cp_value2, 20);
        sViewsWithIds.put(R.id.iv4, 21);
        sViewsWithIds.put(R.id.cp3, 22);
        sViewsWithIds.put(R.id.cp_value3, 23);
        sViewsWithIds.put(R.id.today_value, 24);
        sViewsWithIds.put(R.id.title, 25);
        sViewsWithIds.put(R.id.go_to_close_friend_item, 26);
        // ry_bottom_list takes the last slot, 27, which is why mapBindings is asked for 28
        // entries.
        sViewsWithIds.put(R.id.ry_bottom_list, 27);
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll replaces that with
     * 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CloseFriendPopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is root slot 0 plus the 27 id slots. A smaller size would leave the higher
        // bindings[n] casts below without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CloseFriendPopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class the layout declares for that id; otherwise construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks the base class to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-bits value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables. Any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is registered and every change reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
