package unnamed;

import androidx.core.util.Pair;

/**
 * The home page types: first is the one listed first, second the first one that can be shown.
 */
public class HomeTypePair<F, S> extends Pair<F, S> {

    public HomeTypePair(F first, S second) {
        super(first, second);
    }
}
