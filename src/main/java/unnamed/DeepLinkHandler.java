package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the links that push, banners and messages carry. A link of the form
 * chatapp://chatapp.example/browser/external?url=... opens its url in the device's browser. Any
 * other link goes first to the app's own screens, which claim their links with intent filters in
 * the manifest; a web link that no screen claims opens in the browser.
 */
public class DeepLinkHandler {

    private static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    public static DeepLinkHandler get() {
        return INSTANCE;
    }

    public void handleMessage(Context context, String link) {
        handleMessage(context, link, null);
    }

    /** title, when given, goes with the link as the "title" extra for the screen that shows it. */
    public void handleMessage(Context context, String link, String title) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link.trim());
        if ("chatapp".equals(uri.getScheme()) && "/browser/external".equals(uri.getPath())) {
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return;
        }
        Intent inApp = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (title != null) {
            inApp.putExtra("title", title);
        }
        if (inApp.resolveActivity(context.getPackageManager()) != null) {
            start(context, inApp);
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            start(context, new Intent(Intent.ACTION_VIEW, uri));
        } else {
            LogUtil.i("DeepLinkHandler", "no screen for " + link);
        }
    }

    private void start(Context context, Intent intent) {
        // Started from the application context, the screen needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(e);
        }
    }
}
