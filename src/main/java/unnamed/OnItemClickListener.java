package unnamed;

import android.view.View;

/**
 * A tap on a view of a list row: the view, the row's item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
