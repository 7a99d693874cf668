package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Keeps objects as JSON files in one directory, a file per key. A key never saved, or a file that
 * can't be read as the asked type, gives null.
 */
public class CacheManager {

    private final Gson gson = new Gson();
    private final File dir;

    CacheManager(File dir) {
        this.dir = dir;
    }

    public synchronized void saveCache(String key, Object obj) {
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            gson.toJson(obj, writer);
        } catch (IOException e) {
            LogUtil.e(e);
        }
    }

    public synchronized <T> T getCache(String key, Class<T> cls) {
        return read(key, cls);
    }

    public synchronized <T> List<T> getCacheList(String key, Class<T> cls) {
        return read(key, TypeToken.getParameterized(List.class, cls).getType());
    }

    private <T> T read(String key, java.lang.reflect.Type type) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    /** Keys may hold any characters, so the file is named by the key's MD5. */
    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
