package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a link.
 */
public class UrlParamUtils {

    /** The link's query parameters by name, decoded; the first value of a repeated name. */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
