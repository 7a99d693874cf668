/*
 * View model for SayHiTipsDialog that adds nothing beyond the two constructors, so the dialog's
 * getUserInfo call resolves to CommonViewModel.
 */
package com.quarovex.live.module.dreamlover.dialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class SayHiTipsViewModel extends CommonViewModel<DataRepository> {
    public SayHiTipsViewModel(@NonNull Application application) {
        super(application);
    }

    public SayHiTipsViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
