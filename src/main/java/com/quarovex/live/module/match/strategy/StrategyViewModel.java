/*
 * Gives StrategyCountdownDialog its countdown length from the user config, and the dialog starts
 * its timer with that value. Everything else comes from the inherited CommonViewModel.
 */
package com.quarovex.live.module.match.strategy;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

public class StrategyViewModel extends CommonViewModel<DataRepository> {

    public StrategyViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public StrategyViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Reads through getUserConfig on each call, so the value follows whatever config is current at
     * that moment.
     */
    public int getStrategyDialogCountdown() {
        UserConfigResponse response = getUserConfig();
        return response.getStrategyDialogCountdown();
    }
}
