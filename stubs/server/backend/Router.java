// Stands in for the backend API server: the one router; checks each request's signature and answers in BaseResponse form.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router implements HttpHandler {
    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start())))
                        .append("v".equals(m.group(1)) ? "(V\\d+)" : "(-?\\d+)");
                names.add(m.group(1));
                last = m.end();
            }
            this.pattern = Pattern.compile(regex.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /**
     * Adds a route. Paths are written without the leading slash. {v} matches a version segment such
     * as "V1" or "V3"; any other {name} matches a number.
     */
    void add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                byte[][] file = store.files.get(path.substring(6));
                respond(ex, file == null ? 404 : 200, file == null ? "text/plain" : new String(file[0], StandardCharsets.UTF_8),
                        file == null ? new byte[0] : file[1]);
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Call call = new Call(ex.getRequestMethod(), query, ex.getRequestBody().readAllBytes(),
                    ex.getRequestHeaders().getFirst("Content-Type"));
            String token = ex.getRequestHeaders().getFirst("token");
            token = token == null ? "" : token;
            Route route = find(call, path);
            Object answer;
            if (route == null) {
                answer = Json.envelope(ApiError.NOT_FOUND, "No endpoint " + call.method + " /" + path, null);
            } else if (!sign(call.method, query, token).equals(ex.getRequestHeaders().getFirst("sign"))) {
                answer = Json.envelope(ApiError.BAD_SIGN, "Bad signature", null);
            } else {
                answer = run(route, call, token);
            }
            respond(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                    Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(ex, 500, "application/json; charset=utf-8",
                    Json.GSON.toJson(Json.envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object run(Route route, Call call, String token) {
        synchronized (store) {
            call.user = store.tokens.get(token);
            if (call.user != null) {
                call.user.lastSeen = System.currentTimeMillis();
            }
            try {
                return Json.envelope(0, "success", route.handler.handle(call));
            } catch (ApiError e) {
                return Json.envelope(e.code, e.getMessage(), e.data);
            }
        }
    }

    private Route find(Call call, String path) {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(call.method) && m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    call.path.put(r.names.get(i), m.group(i + 1));
                }
                return r;
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /**
     * The app's request signature: MD5 of "METHOD\nsorted name=value pairs joined by &\ntoken", as
     * lowercase hex, then that hex text in Base64.
     */
    static String sign(String method, Map<String, String> params, String token) {
        List<String> pairs = new ArrayList<>();
        params.forEach((k, v) -> pairs.add(k + "=" + v));
        Collections.sort(pairs);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((method.toUpperCase() + "\n" + String.join("&", pairs)
                    + "\n" + token).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
