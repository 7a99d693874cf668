package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quarovex.live.constants.LoadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the start of videos before they are played, one task at a time, into cache/preload.
 * A video that fits in its preload is kept whole, and getPlayUrl then returns the local file.
 * Card tasks carry their list position so scrolling can pause and resume them.
 */
public class PreloadManager {

    /** Called on the main thread when a preload has ended. */
    public interface PreloadCallback {
        void onPreloaded(PreloadResult result, LoadStatus status);
    }

    /** Bytes fetched for a card video. */
    private static final int CARD_PRELOAD_BYTES = 1024 * 1024;

    private static PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public static PreloadManager getInstance() {
        return getInstance(ContextHolder.getInstance().getContext());
    }

    /** Preloads a card video at list position; a url already queued or loaded is skipped. */
    public synchronized void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, CARD_PRELOAD_BYTES, position);
        tasks.put(url, task);
        task.submit();
    }

    /**
     * Preloads up to maxBytes of url and calls back when done. A video already kept whole calls
     * back SUCCESS at once; a running task for url gets the callback added.
     */
    public synchronized void addPreloadTask(String url, int maxBytes, PreloadCallback callback) {
        File file = completeFile(url);
        if (file.exists()) {
            mainHandler.post(() -> callback.onPreloaded(
                    new PreloadResult(url, file.length(), true, file), LoadStatus.SUCCESS));
            return;
        }
        PreloadTask task = tasks.get(url);
        if (task == null || task.finished || task.cancelled) {
            task = new PreloadTask(url, maxBytes, -1);
            tasks.put(url, task);
            task.submit();
        }
        task.callbacks.add(callback);
    }

    /** The local copy when the whole video was preloaded, url otherwise. */
    public String getPlayUrl(String url) {
        File file = completeFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    /**
     * While the cards scroll, stops the unfinished card tasks on the side being scrolled away
     * from: at and before position when scrolling forward, at and after it when scrolling back.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : tasks.values()) {
            if (task.position >= 0 && (isReverseScroll ? task.position >= position : task.position <= position)) {
                task.cancelled = true;
            }
        }
    }

    /** Restarts the stopped card tasks ahead of position in the scroll direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : tasks.values()) {
            if (task.cancelled && !task.finished && task.position >= 0
                    && (isReverseScroll ? task.position < position : task.position > position)) {
                task.cancelled = false;
                task.submit();
            }
        }
    }

    private File completeFile(String url) {
        return new File(cacheDir, GiftFileManager.md5(url) + ".mp4");
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int maxBytes;
        final int position;
        final List<PreloadCallback> callbacks = new ArrayList<>();
        volatile boolean cancelled;
        volatile boolean finished;

        PreloadTask(String url, int maxBytes, int position) {
            this.url = url;
            this.maxBytes = maxBytes;
            this.position = position;
        }

        void submit() {
            executor.execute(this);
        }

        @Override
        public void run() {
            if (cancelled || finished) {
                return;
            }
            File file = completeFile(url);
            File temp = new File(cacheDir, file.getName() + ".part");
            long loaded = 0;
            boolean complete = false;
            LoadStatus status = LoadStatus.FAILURE;
            Request request = new Request.Builder().url(url).header("Range", "bytes=0-" + (maxBytes - 1)).build();
            try (Response response = client.newCall(request).execute(); ResponseBody body = response.body()) {
                if (response.isSuccessful() && body != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n = 0;
                        while (loaded < maxBytes && !cancelled && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            loaded += n;
                        }
                        // The whole video is in hand when the stream ended within the limit and
                        // the body was the full file, not a part of a larger one.
                        String range = response.header("Content-Range");
                        complete = n == -1 && (response.code() == 200
                                || range != null && range.endsWith("/" + loaded));
                    }
                    status = cancelled ? null : LoadStatus.SUCCESS;
                }
            } catch (IOException | IllegalArgumentException e) {
                LogUtil.e(e);
            }
            if (complete && !temp.renameTo(file)) {
                complete = false;
            }
            temp.delete();
            if (status == null) {
                // Paused by scrolling; resumePreload runs it again.
                return;
            }
            finished = true;
            PreloadResult result = new PreloadResult(url, loaded, complete, complete ? file : null);
            LoadStatus finalStatus = status;
            List<PreloadCallback> done;
            synchronized (PreloadManager.this) {
                done = new ArrayList<>(callbacks);
                callbacks.clear();
            }
            mainHandler.post(() -> {
                for (PreloadCallback callback : done) {
                    callback.onPreloaded(result, finalStatus);
                }
            });
        }
    }
}
