package com.common.architecture.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments. The layout comes from initContentView(); after the view is made,
 * initView, initViewObservable, initListener and initData run in that order (initParam runs
 * earlier, in onCreate). The content sits in a frame that can also show a loading view over it.
 */
public abstract class BaseFragment extends Fragment {

    public static final String TAG = "BaseFragment";

    /** The page node of the screen, passed on to the screens this one opens. */
    protected final String pageNode;
    protected FragmentActivity mActivity;
    private FrameLayout mRootView;
    private View mLoadingView;

    public BaseFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    /** The layout of this fragment. */
    public abstract int initContentView();

    /** Reads the arguments; runs before the view is made. */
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

    /** Lets the fragment handle a back press; true if it did, so the activity does nothing. */
    public boolean handleOnBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View content = onCreateContentView(inflater, container);
        mRootView = new FrameLayout(content.getContext());
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null) {
            mRootView.setLayoutParams(new ViewGroup.LayoutParams(params.width, params.height));
        }
        mRootView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mRootView;
    }

    /** Makes the content view; here the plain layout of initContentView(). */
    protected View onCreateContentView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container) {
        return inflater.inflate(initContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewObservable();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        mLoadingView = null;
    }

    /** Shows or hides a progress indicator over the content. */
    public void showLoadingView(boolean isShow) {
        if (mRootView == null) {
            return;
        }
        if (isShow && mLoadingView == null) {
            mLoadingView = new ProgressBar(mRootView.getContext());
            mRootView.addView(mLoadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /** Called when the view model reports whether there is no data; screens with an empty layout show it. */
    public void showNoDataView(boolean isShow) {
    }

    /** Called when the view model reports whether the network failed; screens with an error layout show it. */
    public void showNetWorkErrView(boolean isShow) {
    }

    /** Finishes the activity this fragment is in. */
    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
