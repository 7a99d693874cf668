// Stand-in for the old Android design support library (android.support.design), which SmartRefreshLayout's AAR is built against and no registry reached here serves: its coordinator layout, as AndroidX has it.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
