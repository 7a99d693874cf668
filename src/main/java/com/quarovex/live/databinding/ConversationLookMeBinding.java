/*
 * Holds the views of conversation_look_me for code that fills them in: a count badge, a
 * more-visitors image, a time text and a Banner. Unlike the ViewDataBinding classes nearby, it is
 * a plain ViewBinding. inflate builds the tree and hands its root to the private constructor,
 * which looks each view up once by id.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarovex.live.R;
import com.youth.banner.Banner;

/**
 * View binding of R.layout.conversation_look_me, the visitors header of the conversation list.
 */
public final class ConversationLookMeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView countBadge;
    @NonNull
    public final ImageView moreVisitors;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final Banner visitorBanner;

    /**
     * Lookups run once, so views added to the tree later are not picked up; findViewById returns
     * null for an id the tree lacks.
     */
    private ConversationLookMeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        countBadge = rootView.findViewById(R.id.count_badge);
        moreVisitors = rootView.findViewById(R.id.more_visitors);
        timeText = rootView.findViewById(R.id.time_text);
        visitorBanner = rootView.findViewById(R.id.visitor_banner);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes take effect only once the caller
     * adds it to a container; the cast needs a LinearLayout root.
     */
    @NonNull
    public static ConversationLookMeBinding inflate(@NonNull LayoutInflater inflater) {
        return new ConversationLookMeBinding((LinearLayout) inflater.inflate(R.layout.conversation_look_me, null, false));
    }
}
