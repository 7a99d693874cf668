// Stand-in for the old Android support library (android.support.v4), which SmartRefreshLayout's AAR is built against and no registry reached here serves: ContextCompat, whose static methods AndroidX's ContextCompat gives.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {

    protected ContextCompat() {
    }
}
