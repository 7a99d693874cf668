/*
 * Leaves all binding work to PlainLayoutBinding, whose constructor gets the binding component,
 * which may be null, and the inflated root view unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_push_multi_recommend_two.
 */
public class ItemPushMultiRecommendTwoBindingImpl extends PlainLayoutBinding {

    public ItemPushMultiRecommendTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
