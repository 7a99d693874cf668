/*
 * Opens the offerwall on a tap, keeping at most one request in flight through the requesting flag.
 * request connects the offerwall SDK when it is not yet connected, tags the session with the
 * signed-in user's uid, then calls requestPlacement. requestPlacement asks for the placement's
 * content and shows it from onContentReady. Every ending of a request clears the flag so the next
 * tap can start again: a failed connect, a failed request, a fill with no content, or shown
 * content.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Opens the offerwall (the entry of state AdLoader.TYPE_OFFERWALL): connects the offerwall SDK
 * on first use, requests the placement and shows it once its content is ready.
 */
public class AdRequestManager {

    private static final String SDK_KEY = "YOUR_TAPJOY_SDK_KEY";
    private static final String PLACEMENT = "Offerwall";

    private static final AdRequestManager INSTANCE = new AdRequestManager();

    /**
     * True from an accepted tap until the request ends; while it is set, further taps return at
     * once.
     */
    private boolean requesting;

    public static AdRequestManager getInstance() {
        return INSTANCE;
    }

    /** A tap while a request is on its way is ignored. */
    public void request(Context context) {
        // A null context or a request already running ends the call before the flag is touched.
        if (context == null || requesting) {
            return;
        }
        requesting = true;
        // Only an Activity can be handed to the SDK as its host; an application context skips this
        // and still connects.
        if (context instanceof Activity) {
            Tapjoy.setActivity((Activity) context);
        }
        if (Tapjoy.isConnected()) {
            requestPlacement();
            return;
        }
        // The connect uses the application context and an empty option table; a successful connect
        // goes on to the same placement request as the connected path.
        Tapjoy.connect(context.getApplicationContext(), SDK_KEY, new Hashtable<>(), new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // The user id is set only when local user info exists, so a signed-out user still
                // gets the offerwall without a uid.
                if (LocalDataSourceImpl.getInstance().getUserInfo() != null) {
                    Tapjoy.setUserID(String.valueOf(LocalDataSourceImpl.getInstance().getUserInfo().getUid()));
                }
                requestPlacement();
            }

            @Override
            public void onConnectFailure() {
                requesting = false;
                LogUtil.d("AdRequestManager", "offerwall connect failed");
            }
        });
    }

    private void requestPlacement() {
        Tapjoy.getPlacement(PLACEMENT, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                // With content available the flag stays set until onContentReady; without any, the
                // request ends here.
                if (!placement.isContentAvailable()) {
                    requesting = false;
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                requesting = false;
                LogUtil.d("AdRequestManager", "offerwall request failed: " + error.message);
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                // The flag is cleared before showing, so a tap after the offerwall closes starts a
                // new request.
                requesting = false;
                placement.showContent();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                AnalyticsManager.getInstance().sendEvent("offerwall_show");
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
            }
        }).requestContent();
    }
}
