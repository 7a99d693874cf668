/*
 * View model for the full-profile screen with no members of its own. Its two constructors pass the
 * application, and optionally a DataRepository, straight to CommonViewModel.
 */
package com.quarovex.live.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class FullProfileViewModel extends CommonViewModel<DataRepository> {

    public FullProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public FullProfileViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
