/*
 * Replaces the plain inflation of BaseDialogFragment with data binding inflation of
 * initContentView's layout, and keeps the binding in a field for subclasses.
 */
package com.common.architecture.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A BaseDialogFragment whose layout is a data binding layout; binding holds its views.
 */
public abstract class BaseDialogBindingFragment<B extends ViewDataBinding> extends BaseDialogFragment {

    protected B binding;

    public BaseDialogBindingFragment(String pageNode) {
        super(pageNode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        // Using the fragment as lifecycle owner lets LiveData used in the layout update the views
        // while the fragment is started.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
