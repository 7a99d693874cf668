// Stand-in for the data binding mapper of BaseRecyclerViewAdapterHelper, which has no binding
// layouts.
package com.chad.library;

public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
