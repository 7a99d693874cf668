package unnamed;

import androidx.annotation.NonNull;

import com.quarovex.live.data.source.http.service.ServerApiServiceFactory;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server's clock, kept as an offset from the device clock. Until the first refresh succeeds
 * the offset is 0, so getRealTime is the device time.
 */
public class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    private final OkHttpClient client = new OkHttpClient();
    private volatile long offset;
    private volatile boolean timeReady;

    public static ServerClock get() {
        return INSTANCE;
    }

    public long getRealTime() {
        return System.currentTimeMillis() + offset;
    }

    public boolean isTimeReady() {
        return timeReady;
    }

    /**
     * Asks the API host that the HTTP service uses (its responses carry the server's time in
     * their Date header) for its time in the background. The server time is taken to be the Date
     * header at the midpoint of the request, to the second; a failed request keeps the old offset.
     */
    public void freshTime() {
        final long sent = System.currentTimeMillis();
        Request request = new Request.Builder().url(ServerApiServiceFactory.baseUrl()).head().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Date date = response.headers().getDate("Date");
                response.close();
                if (date != null) {
                    long received = System.currentTimeMillis();
                    offset = date.getTime() - (sent + received) / 2;
                    timeReady = true;
                }
            }
        });
    }
}
