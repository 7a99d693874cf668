package com.quarovex.live.module.common.mvvm.pop;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.core.BottomPopupView;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

/**
 * A bottom popup whose layout getImplLayoutId() is a binding layout. In onCreate the layout is
 * bound, the view model onBindViewModel() is taken from the activity's store through
 * onBindViewModelFactory() (the default factory if that is null) and bound as variable
 * initVariableId(); then initViewObservable and onViewReady run. The binding is reachable as
 * mBinding or binding, the view model as mViewModel, viewModel or presenter.
 */
public abstract class BaseMvvmBottomPop<V extends ViewDataBinding, VM extends CommonViewModel>
        extends BottomPopupView {

    protected V mBinding;
    protected V binding;
    protected VM mViewModel;
    protected VM viewModel;
    protected VM presenter;
    private final FragmentActivity mPopActivity;
    private final String mPopPageNode;

    public BaseMvvmBottomPop(@NonNull FragmentActivity activity, String pageNode) {
        super(activity);
        mPopActivity = activity;
        mPopPageNode = pageNode;
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initViewObservable() {
    }

    /** Runs once the binding and the view model are set up. */
    public void onViewReady() {
    }

    /** The activity the popup shows over. */
    public FragmentActivity getPopActivity() {
        return mPopActivity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        binding = mBinding;
        ViewModelProvider.Factory factory = onBindViewModelFactory();
        ViewModelProvider provider = factory != null
                ? new ViewModelProvider(mPopActivity, factory) : new ViewModelProvider(mPopActivity);
        mViewModel = provider.get(onBindViewModel());
        viewModel = mViewModel;
        presenter = mViewModel;
        mViewModel.pageNode = mPopPageNode;
        getLifecycle().addObserver(mViewModel);
        mBinding.setVariable(initVariableId(), mViewModel);
        mBinding.setLifecycleOwner(mPopActivity);
        initViewObservable();
        onViewReady();
    }
}
