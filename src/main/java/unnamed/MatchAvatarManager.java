package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Avatars of real users that the matching screens show while they look for a match.
 */
public class MatchAvatarManager {

    private static final MatchAvatarManager INSTANCE = new MatchAvatarManager();

    private List<String> realAvatars = Collections.emptyList();

    public static MatchAvatarManager get() {
        return INSTANCE;
    }

    /** Keeps a copy; a null list clears them. */
    public synchronized void setRealAvatar(List<String> avatars) {
        realAvatars = avatars == null ? Collections.emptyList() : new ArrayList<>(avatars);
    }
}
