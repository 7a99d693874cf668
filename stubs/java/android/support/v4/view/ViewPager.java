// Stand-in for the old Android support library (android.support.v4), which SmartRefreshLayout's AAR is built against and no registry reached here serves: its view pager, as AndroidX has it.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }
}
