/*
 * View model for the burn-picture screen with no state or methods of its own; both constructors
 * pass the application, and optionally a data repository, to the common base.
 */
package com.quarovex.live.module.chat;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class BurnImageViewModel extends CommonViewModel<DataRepository> {

    public BurnImageViewModel(@NonNull Application application) {
        super(application);
    }

    public BurnImageViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }
}
