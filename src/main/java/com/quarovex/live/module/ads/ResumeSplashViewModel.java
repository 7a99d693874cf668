/*
 * ViewModel bound by ResumeSplashAdsActivity; it holds no state of its own and passes the
 * application, and optionally a DataRepository, to CommonViewModel.
 */
package com.quarovex.live.module.ads;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class ResumeSplashViewModel extends CommonViewModel<DataRepository> {
    public ResumeSplashViewModel(@NonNull Application application) {
        super(application);
    }

    public ResumeSplashViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
