package com.quarovex.live.module.common.mvvm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.R;
import com.quarovex.live.data.eventbus.UserExpiredEvent;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

/**
 * Base of the app's MVVM activities. onCreate reads the page node from the intent, runs
 * initParam, sets the content to the binding layout initContentView(), makes the view model
 * onBindViewModel() through onBindViewModelFactory() (the default factory if that is null), binds
 * it as variable initVariableId(), then runs initView, initViewObservable, initListener and
 * initData. The view model's requests to finish or to open a container screen are carried out
 * here.
 */
public abstract class CommonMvvmActivity<V extends ViewDataBinding, VM extends CommonViewModel>
        extends AppCompatActivity {

    protected V mBinding;
    protected VM mViewModel;
    /** The page node of this screen, passed on to the screens it opens. */
    protected String pageNode;

    public abstract int initContentView();

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initParam() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNode = getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE);
        initParam();
        mBinding = DataBindingUtil.setContentView(this, initContentView());
        ViewModelProvider.Factory factory = onBindViewModelFactory();
        ViewModelProvider provider = factory != null
                ? new ViewModelProvider(this, factory) : new ViewModelProvider(this);
        mViewModel = provider.get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        getLifecycle().addObserver(mViewModel);
        mBinding.setVariable(initVariableId(), mViewModel);
        mBinding.setLifecycleOwner(this);
        BaseViewModel.UIChangeLiveData uc = mViewModel.getUC();
        uc.getFinishActivityEvent().observe(this, v -> finishActivity());
        uc.getStartContainerActivityEvent().observe(this,
                request -> startContainerActivity(request.canonicalName, request.bundle));
        uc.getStartActivityEvent().observe(this, request -> {
            Intent intent = new Intent(this, request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            startActivity(intent);
        });
        initView();
        initViewObservable();
        initListener();
        initData();
    }

    /** Makes the toolbar the action bar, without a title, its back arrow going back. */
    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public Context getContext() {
        return this;
    }

    public void finishActivity() {
        finish();
    }

    /** Opens the fragment named by canonicalName in the container, with this page node. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, CommonContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        startActivity(intent);
    }

    /** Tells the user that the sign-in has expired. */
    public void showExpiredToast(UserExpiredEvent event) {
        Toast.makeText(this, R.string.framework_sign_in_expired, Toast.LENGTH_LONG).show();
    }
}
