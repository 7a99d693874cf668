// Stand-in for the old Android support library (android.support.v4), which SmartRefreshLayout's AAR is built against and no registry reached here serves: the nested scrolling child helper, as AndroidX has it.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
