// Stands in for the backend API server: one request as the handlers read it (query, path, JSON or multipart body, user).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {
    final String method;
    final Map<String, String> query;
    final Map<String, String> path = new LinkedHashMap<>();
    final byte[] body;
    final String contentType;
    /** The user the request's token names, or null. */
    Store.Account user;
    private Map<String, Part> parts;

    Call(String method, Map<String, String> query, byte[] body, String contentType) {
        this.method = method;
        this.query = query;
        this.body = body;
        this.contentType = contentType == null ? "" : contentType;
    }

    Store.Account user() throws ApiError {
        if (user == null) {
            throw new ApiError(ApiError.NOT_SIGNED_IN, "Sign in first");
        }
        return user;
    }

    String q(String name, String fallback) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int qInt(String name, int fallback) throws ApiError {
        return (int) number(q(name, null), fallback, name);
    }

    long qLong(String name) throws ApiError {
        return number(q(name, null), Long.MIN_VALUE, name);
    }

    long pathLong(String name) throws ApiError {
        return number(path.get(name), Long.MIN_VALUE, name);
    }

    private static long number(String v, long fallback, String name) throws ApiError {
        try {
            if (v == null && fallback != Long.MIN_VALUE) {
                return fallback;
            }
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, name + " must be a number");
        }
    }

    /** The JSON body: the whole body, or the "data" part of a multipart body. Empty gives {}. */
    JsonObject json() throws ApiError {
        byte[] bytes = body;
        if (contentType.startsWith("multipart/")) {
            Part data = parts().get("data");
            bytes = data == null ? new byte[0] : data.data;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        try {
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Body is not a JSON object");
        }
    }

    /** The first uploaded file of a multipart body, or null. */
    Part file() {
        for (Part p : parts().values()) {
            if (p.filename != null) {
                return p;
            }
        }
        return null;
    }

    /** The parts of a multipart/form-data body by name. */
    Map<String, Part> parts() {
        if (parts != null) {
            return parts;
        }
        parts = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start > body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                Part part = new Part(new String(body, start, headEnd - start, StandardCharsets.UTF_8),
                        java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                parts.put(part.name, part);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String headers, byte[] data) {
            this.name = header(headers, "name=\"");
            this.filename = header(headers, "filename=\"");
            String type = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            this.contentType = type;
            this.data = data;
        }

        private static String header(String headers, String key) {
            int i = headers.indexOf(key);
            // "name=" also occurs inside "filename=": take the one not preceded by a letter.
            while (i > 0 && Character.isLetter(headers.charAt(i - 1))) {
                i = headers.indexOf(key, i + 1);
            }
            return i < 0 ? null : headers.substring(i + key.length(), headers.indexOf('"', i + key.length()));
        }
    }
}
