package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendGuideEntity;
import com.quarovex.live.R;

/**
 * The add friend guide of a video call: a bubble asking to add the other user; tapping it sends
 * the request, and while it shows the first tap elsewhere only closes it. Its showing is announced
 * on the event bus so other guides keep back.
 */
public class AddFriendGuideHolder {

    public interface AddFriendGuideListener {
        void onAddFriend();
    }

    private final ViewGroup root;
    private final LiveReportEvent reportEvent;
    private final int priceType;
    private AddFriendGuideListener listener;
    private TextView bubble;

    public AddFriendGuideHolder(ViewDataBinding binding, LiveReportEvent reportEvent, int priceType) {
        this.root = (ViewGroup) binding.getRoot();
        this.reportEvent = reportEvent;
        this.priceType = priceType;
    }

    public void setAddFriendGuideListener(AddFriendGuideListener listener) {
        this.listener = listener;
    }

    public void show(IMMessage message) {
        if (bubble == null) {
            bubble = new TextView(root.getContext());
            bubble.setTextColor(Color.WHITE);
            bubble.setBackgroundColor(0xCC182639);
            int padding = DensityUtil.dp2px(12.0F);
            bubble.setPadding(padding, padding, padding, padding);
            root.addView(bubble, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
            EventBus2.getDefault().sendNoMsg("token_live_add_friend_guide_show");
        }
        // The guide message's own text wins; without one the bubble names the sender.
        String content = message.extensionData instanceof MsgAddFriendGuideEntity
                ? ((MsgAddFriendGuideEntity) message.extensionData).content : null;
        bubble.setText(TextUtils.isEmpty(content)
                ? root.getContext().getString(R.string.guide_add_friend, message.fromNick) : content);
        bubble.setOnClickListener(v -> {
            remove(false);
            reportEvent.setFriendRequestSend(priceType == 1 ? 1 : 2);
            if (listener != null) {
                listener.onAddFriend();
            }
        });
    }

    /** True when a showing guide took the tap and closed. */
    public boolean interceptTouchEvent() {
        if (bubble == null) {
            return false;
        }
        remove(false);
        return true;
    }

    /** Removes the guide; showImGuide lets the chat guide show in its place. */
    public void remove(boolean showImGuide) {
        if (bubble == null) {
            return;
        }
        root.removeView(bubble);
        bubble = null;
        EventBus2.getDefault().sendNoMsg("token_live_add_friend_guide_dismiss");
        if (showImGuide) {
            GuideManager.getInstance().setFirstGuideEnable(true);
        }
    }
}
