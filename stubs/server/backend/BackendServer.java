// Stands in for the backend API server (ServerApiService): a loopback server that keeps its data in memory while it runs.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Start: {@code mvn -q exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=compile
 * -Dexec.args=8080}, then run the app with -Dquarovex.api.baseUrl=http://127.0.0.1:8080/. Sample
 * users come from stubs/server/seed.json (read from the working directory, the project's root).
 */
public final class BackendServer {
    static final String SEED = "stubs/server/seed.json";

    private final HttpServer server;
    private final String url;
    /** What the server holds; tests in this package read it. */
    Store store;

    private BackendServer(HttpServer server) {
        this.server = server;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        Store store = new Store(seed, server.url);
        server.store = store;
        Router router = new Router(store);
        UserApi.routes(router, store);
        SocialApi.routes(router, store);
        MatchApi.routes(router, store);
        AssetApi.routes(router, store);
        ChatApi.routes(router, store);
        http.createContext("/", router);
        http.start();
        return server;
    }

    /** The base URL, ending in "/", for the quarovex.api.baseUrl property. */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.url() + " (-Dquarovex.api.baseUrl=" + server.url() + ")");
    }
}
