package com.common.debugmodule;

/**
 * The data binding mapper of the debug module, which has no binding layouts of its own.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
