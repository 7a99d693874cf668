/*
 * View model for the VIP registration dialog with no state or behaviour of its own. Each
 * constructor passes the Application, and optionally a DataRepository, straight to
 * CommonViewModel.
 */
package com.quarovex.live.module.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class RegisterVipViewModel extends CommonViewModel<DataRepository> {

    public RegisterVipViewModel(@NonNull Application application) {
        super(application);
    }

    public RegisterVipViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

}
