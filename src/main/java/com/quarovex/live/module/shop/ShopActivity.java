/*
 * Opens the shop either as a dialog or as an activity hosting one of two shop fragments. The
 * static start overloads do not launch this activity: three build a ShopDialog and show it on a
 * fragment manager, and the uid overload hands a bundle to TransparentDialogActivity. When the
 * activity itself runs, initParam reads launch extras into fields, initData picks the fragment
 * from the user config, and onPause may post an interstitial ad event.
 */
package com.quarovex.live.module.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.databinding.ActivityShopBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.pay.TransparentDialogActivity;
import com.quarovex.live.module.shop.big.NewStyleShopFragment;
import com.quarovex.live.module.shop.big.ThreeStyleShopFragment;

import unnamed.ActivityTracker;
import unnamed.EventBus2;

public class ShopActivity extends CommonMvvmActivity<ActivityShopBinding, ShopViewModel> {
    private int mFrom = 0;
    private String notifyId;
    private long uid;
    private boolean isMe;

    public static void start(Context context, int from) {
        start(context, ShopDialog.create(from, 2, ""));
    }

    public static void start(Context context, int from, boolean isMe) {
        start(context, ShopDialog.create(from, 2, "", isMe));
    }

    public static void start(Context context, int from, String notifyId) {
        start(context, ShopDialog.create(from, 2, "", notifyId));
    }

    /**
     * Opens the shop inside a transparent dialog activity.
     */
    public static void start(Context context, int from, long uid) {
        TransparentDialogActivity.start(context, 7, ShopDialog.createBundle(from, 2, uid), "");

    }

    /**
     * Shows the dialog on the given context if it is a FragmentActivity, otherwise on the top
     * activity from ActivityTracker; if neither is a FragmentActivity, nothing is shown.
     */
    private static void start(Context context, ShopDialog dialog) {
        if (context instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager());
        } else {
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (activity instanceof FragmentActivity) {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
            }
        }
    }

    @Override
    public int initContentView() {
        return 2131558472;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // Absent extras fall back to from 0, notifyId null, isMe false and uid -1; these values
        // are handed to the shop fragment in initData.
        if (intent != null) {
            mFrom = intent.getIntExtra("bundle_from", 0);
            notifyId = intent.getStringExtra("id");
            isMe = intent.getBooleanExtra("data", false);
            uid = intent.getLongExtra("fakevideo_id", -1);
        }
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        super.initData();
        // A display-test value of exactly 1 picks NewStyleShopFragment, and any other value picks
        // ThreeStyleShopFragment. commitAllowingStateLoss lets the replace go through even after
        // state is saved, at the risk of the change being lost if the activity is recreated.
        if (mViewModel.getUserConfig().getBigStorePageDisplayTest() == 1) {
            getSupportFragmentManager().beginTransaction().replace(androidx.navigation.ui.R.id.container, NewStyleShopFragment.create(mFrom, pageNode, notifyId, uid), NewStyleShopFragment.class.getSimpleName()).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(androidx.navigation.ui.R.id.container, ThreeStyleShopFragment.create(mFrom, pageNode, notifyId, uid), ThreeStyleShopFragment.class.getSimpleName()).commitAllowingStateLoss();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checked only when finishing, so going to the background does not post the event; it is
        // sent only for launches flagged isMe.
        if (isFinishing()) {
            if (isMe) {
                EventBus2.getDefault().send(new InterstitialAdEvent(3), InterstitialAdEvent.class);
            }
        }
    }
}
