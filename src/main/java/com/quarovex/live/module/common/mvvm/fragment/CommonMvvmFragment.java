package com.quarovex.live.module.common.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseFragment;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

/**
 * Base of the app's MVVM fragments. The content is the binding layout initContentView(); the view
 * model onBindViewModel() comes from this fragment's store through onBindViewModelFactory() (the
 * default factory if that is null) and is bound as variable initVariableId(). The view model's
 * screen states reach showLoadingView, showNoDataView and showNetWorkErrView, and its requests to
 * finish or to open a container screen are carried out here.
 */
public abstract class CommonMvvmFragment<V extends ViewDataBinding, VM extends CommonViewModel>
        extends BaseFragment {

    protected V mBinding;
    protected VM mViewModel;

    public CommonMvvmFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    @Override
    protected View onCreateContentView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        ViewModelProvider.Factory factory = onBindViewModelFactory();
        ViewModelProvider provider = factory != null
                ? new ViewModelProvider(this, factory) : new ViewModelProvider(this);
        mViewModel = provider.get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        getLifecycle().addObserver(mViewModel);
        mBinding.setVariable(initVariableId(), mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LifecycleOwner owner = getViewLifecycleOwner();
        mBinding.setLifecycleOwner(owner);
        BaseViewModel.UIChangeLiveData uc = mViewModel.getUC();
        uc.getFinishActivityEvent().observe(owner, v -> finishActivity());
        uc.getStartContainerActivityEvent().observe(owner,
                request -> startContainerActivity(request.canonicalName, request.bundle));
        uc.getStartActivityEvent().observe(owner, request -> {
            Intent intent = new Intent(requireContext(), request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            startActivity(intent);
        });
        CommonViewModel.CommonUIChangeLiveData commonUC = mViewModel.getCommonUC();
        commonUC.getShowLoadingViewEvent().observe(owner, this::showLoadingView);
        commonUC.getShowNoDataViewEvent().observe(owner, this::showNoDataView);
        commonUC.getShowNetWorkErrViewEvent().observe(owner, this::showNetWorkErrView);
        super.onViewCreated(view, savedInstanceState);
    }

    /** Opens the activity clz. */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(requireContext(), clz));
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment named by canonicalName in the container, with this page node. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(requireContext(), CommonContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        startActivity(intent);
    }
}
