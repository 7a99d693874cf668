/*
 * Keeps, per uid, the friend type last set in this process in a concurrent map, so any thread may
 * read or write without a lock.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Friend types learned in this session, by uid; -2 when not known.
 */
public class FriendTypeCache {

    private static final FriendTypeCache INSTANCE = new FriendTypeCache();

    private final ConcurrentHashMap<Long, Integer> types = new ConcurrentHashMap<>();

    public static FriendTypeCache get() {
        return INSTANCE;
    }

    public int getFriendType(long uid) {
        Integer type = types.get(uid);
        // -2 marks a uid never set; a type stored as -2 reads back the same.
        return type == null ? -2 : type;
    }

    public void setFriendType(long uid, int type) {
        types.put(uid, type);
    }
}
