/*
 * View model for the group-match input dialog, built on the shared DataRepository; apart from its
 * constructors it only forwards the gift-sending permission check to the repository.
 */
package com.quarovex.live.module.live.groupmatch;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class GroupMatchInputViewModel extends CommonViewModel<DataRepository> {
    public GroupMatchInputViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public GroupMatchInputViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isSendGiftAllowed() {
        return mModel.isSendGiftAllowed();
    }
}
