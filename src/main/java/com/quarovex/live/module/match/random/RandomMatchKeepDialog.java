/*
 * A dialog asking whether to stop random matching. Its cancel and confirm buttons each dismiss it
 * and send their own analytics event. A show event is sent when the view is created. Confirm also
 * notifies the inherited dialogConfirmListener, if one is set.
 */
package com.quarovex.live.module.match.random;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

import unnamed.EventReporter;

public class RandomMatchKeepDialog extends BaseDialogFragment {
    public RandomMatchKeepDialog(String tag) {
        super(tag);
    }

    @Override
    public String getClassName() {
        return RandomMatchKeepDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return 2131558673;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel tells no listener, so the analytics event is the only record of this choice.
        view.findViewById(R.id.tvCancel).setOnClickListener((v)->{
            dismissAllowingStateLoss();
            EventReporter.getInstance().sendEvent("random_stop_matching_guide_cancel");
        });

        view.findViewById(R.id.tvConfirm).setOnClickListener((v)->{
            // The listener runs before dismissal. With no listener, confirm only dismisses and
            // logs, much like cancel but under a different event name.
            if (dialogConfirmListener != null)
                dialogConfirmListener.onConfirm(this);
            dismissAllowingStateLoss();
            EventReporter.getInstance().sendEvent("random_stop_matching_guide_confirm");
        });
        // This is sent on each onViewCreated, so a re-created view reports the dialog as shown
        // again.
        EventReporter.getInstance().sendEvent("random_stop_matching_guide_show");
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }
}
