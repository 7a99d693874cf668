package unnamed;

import android.text.TextUtils;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;

/**
 * Settings and shared state of the chat core. The app fills the settings through newSetter()
 * before it connects.
 */
public class ChatConstants {

    /** Messages in one page of a chat. */
    public static final int MSG_COUNT = 20;
    /** Conversations in one page of the conversation list. */
    public static final int PAGE_SIZE = 20;
    /** Ends an @mention in a text; only what follows it is translated. */
    public static final String AT_SEPARATOR = "\u2063";
    public static final String TEXT_SEPARATOR = AT_SEPARATOR;
    /** Invisible markers a message text may start with; notifications show a space for them. */
    public static final String CONTENT_PREFIX = AT_SEPARATOR;
    public static final String CONTENT_ALT_PREFIX = "\u200b";
    /** Where a file id that is not a URL is downloaded from. */
    public static final String FILE_URL_PREFIX = "https://api.service.example/file/";

    /** System properties naming the IM server; the host defaults to the API host. */
    public static final String HOST_PROPERTY = "quarovex.im.host";
    public static final String PORT_PROPERTY = "quarovex.im.port";
    public static final int DEFAULT_PORT = 9600;
    public static final long HEARTBEAT_INTERVAL = 30000;

    public static volatile String apiUrl = "https://api.service.example/";
    public static volatile IMSFunc imsFuncImpl;
    /** How often a call screen renews its call permission, in ms. */
    public static volatile long mediaCallPermissionInterval = 30000;

    public static final AppState appState = new AppState();
    public static final Config config = new Config();
    /** The random video call in progress; liveHelper is the same object. */
    public static final LiveState state = new LiveState();
    public static final LiveState liveHelper = state;
    public static final MediaExtension MEDIA_EXTENSION = new MediaExtension();

    /**
     * What the app answers for the chat core.
     */
    public interface IMSFunc {
        IMUser getIMUser();

        boolean isTiming();

        int getTranslateMaxCount();
    }

    public static Setter newSetter() {
        return new Setter();
    }

    public static String getHost() {
        String host = System.getProperty(HOST_PROPERTY);
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return android.net.Uri.parse(apiUrl).getHost();
    }

    public static int getPort() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    public static class Setter {

        public Setter setApiUrl(String url) {
            apiUrl = url;
            return this;
        }

        public Setter setIMSFuncImpl(IMSFunc impl) {
            imsFuncImpl = impl;
            return this;
        }

        public Setter setMediaCallPermissionInterval(long interval) {
            mediaCallPermissionInterval = interval;
            return this;
        }
    }

    /**
     * Whether the app is in front, and the server's clock.
     */
    public static class AppState {

        public boolean isAppForeground() {
            return ActivityTracker.getInstance().isAppForeground();
        }

        public long getCurrentTime() {
            return ServerClock.get().getRealTime();
        }
    }

    /**
     * Chat settings of the signed-in user. Before the app sets its functions, timing is off, the
     * user is not VIP and the translation limit is 50.
     */
    public static class Config {

        public boolean isTiming() {
            IMSFunc func = imsFuncImpl;
            return func != null && func.isTiming();
        }

        public boolean isVip() {
            IMUser user = ChatStateManager.getInstance().getUser();
            return user != null && user.isVip();
        }

        public int getTranslateMaxCount() {
            IMSFunc func = imsFuncImpl;
            return func != null ? func.getTranslateMaxCount() : 50;
        }
    }

    public static class LiveState {
        private volatile long randomLiveUid;

        public void setRandomLiveUid(long uid) {
            randomLiveUid = uid;
        }

        public long getRandomLiveUid() {
            return randomLiveUid;
        }
    }

    /**
     * The line that stands for a call in notifications and conversation lists.
     */
    public static class MediaExtension {

        /**
         * desc when it is given, else the call type's name.
         */
        public String getExtensionContent(IMMediaCallType type, String desc) {
            if (!TextUtils.isEmpty(desc)) {
                return desc;
            }
            return type == IMMediaCallType.VIDEO ? "[Video call]" : "[Call]";
        }
    }
}
