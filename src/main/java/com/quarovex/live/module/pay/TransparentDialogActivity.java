/*
 * Hosts a single dialog on an otherwise empty activity and finishes when that dialog is dismissed.
 * The static start methods pack a type and its payload into the intent and launch it. onCreate
 * either rewires dialogs restored by the fragment manager or builds a new dialog for the type, and
 * an unknown type finishes at once. finish is overridden to drop the exit animation.
 */
package com.quarovex.live.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.module.shop.ShopDialog;

/**
 * A see-through screen that shows one pay dialog for callers that have no fragment host (a service,
 * a non-fragment activity, a screen about to close) and closes with it. Type 0 is the recharge
 * shop for a source code, type 2 the diamond reward, type 7 the shop from ShopDialog's bundle.
 */
public class TransparentDialogActivity extends AppCompatActivity {

    /**
     * These type codes are sent as dialog_type; any other value makes onCreate finish without
     * showing anything.
     */
    private static final int TYPE_RECHARGE = 0;
    private static final int TYPE_REWARD_DIAMOND = 2;
    private static final int TYPE_SHOP_BUNDLE = 7;

    private static final String KEY_TYPE = "dialog_type";
    private static final String KEY_VALUE = "dialog_value";
    private static final String KEY_PROFILE_FROM = "profile_from";
    private static final String KEY_BUNDLE = "dialog_bundle";

    /**
     * value is the shop's source code for type 0 and the rewarded gold for type 2.
     */
    public static void start(Context context, int type, int value, String profileFrom, String pageNode) {
        Intent intent = new Intent(context, TransparentDialogActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_VALUE, value);
        intent.putExtra(KEY_PROFILE_FROM, profileFrom);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        launch(context, intent);
    }

    public static void start(Context context, int type, Bundle bundle, String pageNode) {
        Intent intent = new Intent(context, TransparentDialogActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_BUNDLE, bundle);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        launch(context, intent);
    }

    private static void launch(Context context, Intent intent) {
        // A null context is ignored and nothing is launched.
        if (context == null) {
            return;
        }
        // Starting an activity from a context that is not an activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the dialog on its own, so building one
        // from the intent again would stack a second copy.
        if (savedInstanceState != null) {
            // The dialog comes back with the fragment manager's state; its dismissal is hooked up again here.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof ShopDialog) {
                    ((ShopDialog) restored).setOnDisMissListener(d -> finish());
                } else if (restored instanceof DialogRewardDiamondDialog) {
                    ((DialogRewardDiamondDialog) restored).setDialogDismissListener(f -> finish());
                }
            }
            return;
        }
        Intent intent = getIntent();
        String pageNode = intent.getStringExtra(BaseViewModel.ParameterField.PAGE_NODE);
        // A missing type reads as -1, which matches no case and finishes.
        int type = intent.getIntExtra(KEY_TYPE, -1);
        if (type == TYPE_RECHARGE) {
            showShop(ShopDialog.create(intent.getIntExtra(KEY_VALUE, 0), 2, pageNode));
        } else if (type == TYPE_SHOP_BUNDLE) {
            Bundle bundle = intent.getBundleExtra(KEY_BUNDLE);
            ShopDialog dialog = new ShopDialog(pageNode);
            // A missing bundle becomes an empty one, so setArguments always receives a Bundle.
            dialog.setArguments(bundle != null ? bundle : new Bundle());
            showShop(dialog);
        } else if (type == TYPE_REWARD_DIAMOND) {
            AdRewardResponse reward = new AdRewardResponse();
            // The reward is built here from the intent's value: a value of 50 shows 50 gold, and a
            // missing value shows 0.
            reward.setGold(intent.getIntExtra(KEY_VALUE, 0));
            reward.setCount(-1);
            DialogRewardDiamondDialog dialog = DialogRewardDiamondDialog.create(reward, pageNode);
            dialog.setTransparent(true);
            // Finishing on dismissal keeps the empty activity from staying on screen after the
            // dialog closes.
            dialog.setDialogDismissListener(fragment -> finish());
            dialog.show(getSupportFragmentManager(), dialog.getClassName());
        } else {
            finish();
        }
    }

    private void showShop(ShopDialog dialog) {
        // The shop follows the same rule: its dismissal ends the activity.
        dialog.setOnDisMissListener(d -> finish());
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the see-through screen
        // vanishes without a visible slide or fade.
        overridePendingTransition(0, 0);
    }
}
