/*
 * Remembers which drawable was added for a state set of exactly one 0 entry, while still
 * registering every state with the parent list.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class DefaultStateListDrawable extends StateListDrawable {
    public Drawable defaultStateDrawable;

    public Drawable getDefaultStateDrawable() {
        return defaultStateDrawable;
    }

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        // A later single-zero entry replaces the remembered drawable. A null or multi-entry set
        // leaves it unchanged.
        if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
            defaultStateDrawable = drawable;
        }
        super.addState(stateSet, drawable);
    }
}
