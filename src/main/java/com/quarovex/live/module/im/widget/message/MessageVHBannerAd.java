/*
 * Hosts a native ad inside a message row and asks the ad manager to fill it on the first bind. A
 * row whose container already holds a child skips the request, so recycling and rebinding do not
 * load a second ad.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

import unnamed.AdCallback;
import unnamed.AdManager;

/**
 * The native ad placed in the first page of a conversation. The ad loads once per row; a row
 * whose ad fails is hidden.
 */
public class MessageVHBannerAd extends MessageVHBase {
    public ViewGroup adContainer;

    public MessageVHBannerAd(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        adContainer = container.findViewById(R.id.msg_item_ad_container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_banner_ad;
    }

    @Override
    public int getBubbleLayoutId() {
        return 0;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // A child in the container means an ad was already placed there, so the request is not
        // repeated.
        if (adContainer.getChildCount() > 0) {
            return;
        }
        AdManager.getInstance().showNativeAd("YOUR_NATIVE_AD_UNIT_ID", adContainer, new AdCallback() {
            @Override
            public void onFailed(boolean showFailed) {
                super.onFailed(showFailed);
                // A failed ad hides the whole row container so no empty slot is left in the list.
                container.setVisibility(View.GONE);
            }
        });
    }
}
