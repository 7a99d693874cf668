package com.quarovex.live.module.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

/**
 * Base of the home match pages' view models. Each page has a bit of the match history red tip
 * (1 random, 2 heartbeat): a match sets the page's bit, and opening the history clears it.
 */
public class BaseMatchViewModel extends CommonViewModel<DataRepository> {

    public BaseMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseMatchViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** True while the history red tip of this bit is set. */
    public boolean isHistoryGuideShow(int type) {
        return (mModel.getHistoryGuide() & type) != 0;
    }

    public void removeHistoryGuide(int type) {
        mModel.removeHistoryGuide(type);
    }
}
