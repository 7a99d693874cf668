package unnamed;

import android.util.Log;

/**
 * Logs as LogUtil does, and copies each line to the IM status printer while one is set.
 */
public class AppLog {

    private static volatile ImPrinter imPrinter;

    public static void setImPrinter(ImPrinter printer) {
        imPrinter = printer;
    }

    public static void i(String tag, String msg) {
        LogUtil.i(tag, msg);
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
        print(Log.ERROR, tag, msg);
    }

    private static void print(int level, String tag, String msg) {
        ImPrinter printer = imPrinter;
        if (printer != null) {
            printer.print(level, tag, msg);
        }
    }
}
