package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The uids a call was diverted to while the call page is open.
 */
public class IMUserRegistry {

    private static final IMUserRegistry INSTANCE = new IMUserRegistry();

    private final Set<Long> uids = Collections.synchronizedSet(new HashSet<>());

    public static IMUserRegistry get() {
        return INSTANCE;
    }

    public void addUser(long uid) {
        uids.add(uid);
    }

    public void clear() {
        uids.clear();
    }
}
