/*
 * Chooses which page index to show first: getPageIndex returns the index stored in the repository,
 * and when that is -1 it draws a random one from count and stores it, so later calls return the
 * same index.
 */
package com.quarovex.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import unnamed.RandomUtil;

/**
 * 梦幻少女页面
 */
public class DreamLoverViewModel extends CommonViewModel<DataRepository> {

    public DreamLoverViewModel(@NonNull Application application) {
        super(application);
    }

    public DreamLoverViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    public int getPageIndex(int count) {
        int index = mModel.getDisPageIndex();
        if (index == -1) {
            index = RandomUtil.getRandom(count);
            mModel.setDisPageIndex(index);
        }
        return index;
    }


}
