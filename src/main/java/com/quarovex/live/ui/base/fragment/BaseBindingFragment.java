package com.quarovex.live.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is the binding B, inflated through B's static inflate(LayoutInflater,
 * ViewGroup, boolean); B is read from the subclass's type argument. initParam runs in onCreate,
 * initView and initListener once the view is made.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {

    /** The page node of the screen, passed on to the screens this one opens. */
    protected final String pageNode;
    protected B binding;

    public BaseBindingFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        try {
            binding = (B) bindingClass().getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + getClass(), e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private Class<?> bindingClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseBindingFragment.class) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<?>) argument;
    }
}
