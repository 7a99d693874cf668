// Stand-in for the old Android support library (android.support.v4), which SmartRefreshLayout's AAR is built against and no registry reached here serves: its scrolling view, as AndroidX has it.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
