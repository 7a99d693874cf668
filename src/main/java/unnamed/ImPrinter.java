package unnamed;

/**
 * Shows log lines; level is one of the android.util.Log priorities.
 */
public interface ImPrinter {
    void print(int level, String tag, String msg);
}
