package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** The reports a backend replacement has taken. */
public final class Reports {
    private Reports() {
    }

    public static List<JsonObject> of(BackendServer server) {
        return server.store.reports;
    }
}
