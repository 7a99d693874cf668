package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.quarovex.live.data.source.http.response.RandomMatchEntity;

/**
 * An overlay that a match page shows inside one of its containers while it matches. A back press
 * while it shows stops the match; its own close button asks the page through the back press
 * listener, so the page may ask the user first.
 */
public abstract class MatchHolder {

    /** The match found a user and the call screen may open; time is how long the match took. */
    public interface ConnectedListener {
        void onConnected(RandomMatchEntity matchedUser, long time);
    }

    public interface OnBackPressListener {
        void onBackPress();
    }

    protected final ViewGroup container;
    protected View root;
    protected ConnectedListener connectedListener;
    protected OnBackPressListener backPressListener;

    protected MatchHolder(View container) {
        this.container = (ViewGroup) container;
    }

    public void setConnectedListener(ConnectedListener listener) {
        this.connectedListener = listener;
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        this.backPressListener = listener;
    }

    public boolean isShow() {
        return root != null && root.getParent() != null && root.getVisibility() == View.VISIBLE;
    }

    /** Stops a showing match and consumes the press; false when nothing shows. */
    public boolean handleOnBackPressed() {
        if (!isShow()) {
            return false;
        }
        stopMatch();
        return true;
    }

    public abstract void stopMatch();

    protected void show() {
        if (root.getParent() == null) {
            container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.setVisibility(View.VISIBLE);
        root.setVisibility(View.VISIBLE);
    }

    protected void hide() {
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }
}
