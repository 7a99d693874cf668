/*
 * View model for SayHiBTipsDialog that exposes one value, the say-hi dialog style from the
 * repository's user config.
 */
package com.quarovex.live.module.dreamlover.dialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class SayHiBTipsViewModel extends CommonViewModel<DataRepository> {
    public SayHiBTipsViewModel(@NonNull Application application) {
        super(application);
    }

    public SayHiBTipsViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Reads the config on each call; the dialog treats 1 as the highlighted layout with the VIP
     * button.
     */
    public int getSayHiCallDialogStyle() {
        return mModel.getUserConfig().getSayHiCallDialogStyle();
    }
}
