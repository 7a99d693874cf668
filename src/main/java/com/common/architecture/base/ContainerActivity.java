/*
 * Hosts a single fragment in the activity's content view. onCreate builds the fragment by
 * reflection from the intent's extras, but only on a fresh start; after a recreation the fragment
 * manager restores the fragment it already had. onBackPressed lets that fragment take the Back
 * press before the activity does.
 */
package com.common.architecture.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;

/**
 * Shows one fragment full screen. The intent names the fragment's class under "fragment" and its
 * arguments under "bundle"; a fragment with a String constructor gets the intent's page node.
 */
public class ContainerActivity extends AppCompatActivity {

    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped when state is restored, because the fragment manager brings back its own
        // fragment, and replacing it would put a second, fresh instance in its place.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            // commitNow runs the transaction at once, so the fragment is already attached when
            // onCreate returns and findFragmentById in onBackPressed can find it.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commitNow();
        }
    }

    private Fragment createFragment() {
        String name = getIntent().getStringExtra(FRAGMENT);
        String pageNode = getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE);
        Fragment fragment;
        try {
            // A name that matches no class throws ClassNotFoundException, which ends up as the
            // IllegalArgumentException below.
            Class<?> fragmentClass = Class.forName(name);
            try {
                // The String constructor is tried first so the fragment can take the page node; a
                // fragment without one falls back to its no-argument constructor.
                fragment = (Fragment) fragmentClass.getConstructor(String.class)
                        .newInstance(pageNode);
            } catch (NoSuchMethodException e) {
                fragment = (Fragment) fragmentClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create fragment " + name, e);
        }
        // Arguments are set only when the intent carries a bundle.
        Bundle args = getIntent().getBundleExtra(BUNDLE);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // When handleOnBackPressed returns true, the fragment has used the press and the activity
        // stays open.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).handleOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
