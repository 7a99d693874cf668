/*
 * Builds a bottom dialog's view from a data binding. onCreateView inflates getResId(), gets the
 * view model from this fragment's own store, hands it the page node, registers it for the
 * fragment's lifecycle events and binds it with this fragment as lifecycle owner. onViewCreated
 * then lets the base run before initViewObservable, so subclass observers are added after the
 * base's view setup.
 */
package com.quarovex.live.module.common.mvvm.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

/**
 * A BaseBottomDialogFragment whose layout getResId() is a binding layout with the view model
 * onBindViewModel(), made through onBindViewModelFactory() (the default factory if that is null)
 * and bound as variable initVariableId(). initViewObservable runs after bindData.
 */
public abstract class CommonMvvmBottomDialogFragment<V extends ViewDataBinding, VM extends CommonViewModel>
        extends BaseBottomDialogFragment {

    /**
     * Null until onCreateView has run; subclass code that reads it has to run after that.
     */
    protected V mBinding;
    protected VM mViewModel;

    public CommonMvvmBottomDialogFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initViewObservable() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getResId(), container, false);
        ViewModelProvider.Factory factory = onBindViewModelFactory();
        ViewModelProvider provider = factory != null
                ? new ViewModelProvider(this, factory) : new ViewModelProvider(this);
        // The store belongs to this fragment, so if the view is made again while the fragment
        // lives, the same view model instance comes back.
        mViewModel = provider.get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        // The view model gets this fragment's lifecycle events, not the view's.
        getLifecycle().addObserver(mViewModel);
        mBinding.setVariable(initVariableId(), mViewModel);
        // Without a lifecycle owner, LiveData read in the layout would not refresh the views.
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewObservable();
    }
}
