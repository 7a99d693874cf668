package com.quarovex.live;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * 350 is only an initial capacity; the array grows beyond it.
   */
  public static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(350);

  public static class LayoutIdHolder {

    private LayoutIdHolder() {
    }
  }

  // Maps binding variable ids to their names.
  public static class BrIdLookup {
    public static final SparseArray<String> variableNames = new SparseArray<>(5);

    static {
      // Id 0 is reserved for "_all", which data binding uses to signal that every bindable
      // property changed.
      variableNames.put(0, "_all");
      variableNames.put(1, "blockUserEntity");
      variableNames.put(2, "coinProductInfo");
      variableNames.put(3, "viewModel");
      variableNames.put(4, "vm");
    }

    private BrIdLookup() {
    }
  }

}
