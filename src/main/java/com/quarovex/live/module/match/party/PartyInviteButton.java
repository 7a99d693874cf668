package com.quarovex.live.module.match.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quarovex.live.R;

/**
 * The button that invites a friend to a private party.
 */
public class PartyInviteButton extends FrameLayout {

    public PartyInviteButton(Context context) {
        this(context, null);
    }

    public PartyInviteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_party_invite_button, this, true);
    }

    /** Called when the button becomes available: a short pulse draws the eye to it. */
    public void updateView() {
        setScaleX(0.8f);
        setScaleY(0.8f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
