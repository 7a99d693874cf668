// Stand-in for the old Android support library (android.support.v4), which SmartRefreshLayout's AAR is built against and no registry reached here serves: ViewCompat, whose static methods AndroidX's ViewCompat gives.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {

    protected ViewCompat() {
    }
}
