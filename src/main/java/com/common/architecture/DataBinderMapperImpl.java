package com.common.architecture;

/**
 * The data binding mapper of the architecture module, which has no binding layouts of its own.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
