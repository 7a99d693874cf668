// Stand-in for the old Android support library (android.support.v4), which SmartRefreshLayout's AAR is built against and no registry reached here serves: the nested scrolling parent helper, as AndroidX has it.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
