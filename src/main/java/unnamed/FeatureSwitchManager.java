package unnamed;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether an incoming call may open its screen now. Call and pay pages raise the count of disabling
 * pages while they are resumed (increaseEnable) and lower it when paused (decreaseEnable); calls are
 * held back while any page is counted. A call that arrives meanwhile is held (lock, loaded and the
 * call info) until the main screen takes it.
 */
public class FeatureSwitchManager {

    private static final FeatureSwitchManager INSTANCE = new FeatureSwitchManager();

    private final Map<Class<?>, Integer> disablingPages = new HashMap<>();
    private boolean lock;
    private boolean loaded;
    private IMMediaCallConnectInfo imMediaCallConnectInfo;

    public static FeatureSwitchManager getInstance() {
        return INSTANCE;
    }

    public synchronized void increaseEnable(Class<?> page) {
        Integer count = disablingPages.get(page);
        disablingPages.put(page, count == null ? 1 : count + 1);
    }

    /** A page never counts below zero, so a pause without a resume changes nothing. */
    public synchronized void decreaseEnable(Class<?> page) {
        Integer count = disablingPages.get(page);
        if (count == null) {
            return;
        }
        if (count <= 1) {
            disablingPages.remove(page);
        } else {
            disablingPages.put(page, count - 1);
        }
    }

    public synchronized boolean isDisable() {
        return !disablingPages.isEmpty();
    }

    public synchronized boolean isLock() {
        return lock;
    }

    public synchronized void setLock(boolean lock) {
        this.lock = lock;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    public synchronized void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public synchronized IMMediaCallConnectInfo getImMediaCallConnectInfo() {
        return imMediaCallConnectInfo;
    }

    public synchronized void setImMediaCallConnectInfo(IMMediaCallConnectInfo info) {
        this.imMediaCallConnectInfo = info;
    }
}
