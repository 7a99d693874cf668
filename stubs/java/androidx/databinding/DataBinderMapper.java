// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and the tag on its root view to the binding class of that layout. Each module
 * with binding layouts has one.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Returns the layout id for a root tag such as "layout/name_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules whose layouts this one's layouts use. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
