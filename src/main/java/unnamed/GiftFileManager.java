/*
 * Keeps one cached copy per gift effect URL in the app's cache/gift directory. getGiftFile only
 * computes the path. downloadGift checks that path and a synchronized set of URLs in flight, then
 * streams the response into a .tmp sibling on the OkHttp callback thread and renames it into
 * place. Each way out of a download removes its URL from the set, so a later call can try again.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Local copies of gift effect files. Each effect URL has one file under cache/gift, named by the
 * URL's MD5 and keeping its extension; downloadGift fetches it in the background.
 */
public class GiftFileManager {

    private static final GiftFileManager INSTANCE = new GiftFileManager();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Holds the URLs with a download in flight; add doubles as the check, so two callers racing on
     * one URL start only one request.
     */
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    public static GiftFileManager get() {
        return INSTANCE;
    }

    /** The file for url, which exists only once it is fully downloaded. */
    public File getGiftFile(String url) {
        File dir = new File(ContextHolder.getInstance().getContext().getCacheDir(), "gift");
        // The query string is not part of the last path segment, so only the path decides the
        // extension: a segment fire.svga gives the 32-digit hash plus .svga, while a segment with
        // no dot, or no segment at all, gives the bare hash.
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return new File(dir, md5(url) + (dot < 0 ? "" : path.substring(dot)));
    }

    /**
     * Downloads url unless its file exists or is being downloaded. Values that are not http(s)
     * URLs are skipped.
     */
    public void downloadGift(String url) {
        // HttpUrl.parse returns null for anything that is not an http or https URL, which
        // Request.Builder would reject.
        if (TextUtils.isEmpty(url) || HttpUrl.parse(url) == null) {
            return;
        }
        File file = getGiftFile(url);
        if (file.exists() || !downloading.add(url)) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                downloading.remove(url);
                LogUtil.e(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File temp = new File(file.getPath() + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        LogUtil.e("gift download failed: " + response.code() + " " + url);
                        return;
                    }
                    File dir = file.getParentFile();
                    // If the directory cannot be made, the download is dropped; the finally block
                    // still frees the URL for a retry.
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        return;
                    }
                    // Written to a temporary file first, so getGiftFile never shows a partial file.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // A failed rename leaves no file, so the next downloadGift call fetches it
                    // again.
                    if (!temp.renameTo(file)) {
                        temp.delete();
                    }
                } catch (IOException e) {
                    temp.delete();
                    LogUtil.e(e);
                } finally {
                    downloading.remove(url);
                }
            }
        });
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x restores the leading zeros BigInteger
            // drops, so each digest gives exactly 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
