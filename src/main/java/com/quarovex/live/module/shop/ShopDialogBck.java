/*
 * Shows a bottom-sheet shop that hosts one of two style fragments, chosen by a user config value,
 * above which sits a first-discount reward banner. The banner follows view model LiveData. The
 * first-discount query decides whether the banner shows and in which state. A claim request hides
 * the banner and broadcasts "token_get_user_gold", and that token triggers a fresh query whenever
 * the banner is visible. Both pay events set payDone and close the dialog a second later, but a
 * PayResultEvent leaves the dialog open while the banner is visible.
 */
package com.quarovex.live.module.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.GetFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.PostFirstDiscountResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogShopBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;
import com.quarovex.live.module.shop.fragment.style1.ShopStyle1Fragment;
import com.quarovex.live.module.shop.fragment.style2.ShopStyle2Fragment;
import com.zego.utils.DeviceInfoManager;

import unnamed.EventBus2;
import unnamed.CardEventTracker;
import unnamed.ToastUtil;
import unnamed.ShieldPageManager;
import unnamed.TaskExecutor;
import unnamed.AdCounter;
import unnamed.TouchAreaHelper;

public class ShopDialogBck extends CommonMvvmBottomDialogFragment<DialogShopBinding, ShopViewModel> {

    /**
     * Read from the int stored under "data", unlike ShopDialog, which uses "bundle_from"; passed
     * to the style fragment and to the tracking events.
     */
    public int from;

    /**
     * Read from "bundle_data" and used in the banner tracking events.
     */
    public int dataType;

    public String dataId;

    /**
     * Set by either pay event and only ever set to true in this class.
     */
    public boolean payDone;

    /**
     * True while the banner shows a state other than 2. It stops a PayResultEvent from closing the
     * dialog.
     */
    public boolean bannerVisible;

    public ShopDialogBck() {
        super("");
    }

    public ShopDialogBck(String pageNode) {
        super(pageNode);
    }

    /**
     * The short overload stores an empty string id instead of leaving the key out, so dataId is
     * not null.
     */
    public static ShopDialogBck create(int from, int dataType, String pageNode) {
        ShopDialogBck shopDialog = new ShopDialogBck(pageNode);
        Bundle args = getOpenBundle(from, dataType, "");
        shopDialog.setArguments(args);
        return shopDialog;
    }

    public static ShopDialogBck create(int from, int dataType, String pageNode, String dataId) {
        ShopDialogBck shopDialog = new ShopDialogBck(pageNode);
        Bundle args = getOpenBundle(from, dataType, dataId);
        shopDialog.setArguments(args);
        return shopDialog;
    }

    /**
     * The third parameter is the id, which is stored under "id", while from is stored under
     * "data".
     */
    public static Bundle getOpenBundle(int from, int dataType, String bundle) {
        Bundle args = new Bundle();
        args.putInt("data", from);
        args.putInt("bundle_data", dataType);
        args.putString("id", bundle);
        return args;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_shop;
    }

    private void initListener() {
        mBinding.imageView.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });

        // A ShopPayEvent closes the dialog after 1000 ms even when the banner is showing. The
        // activity check skips the close if the host is gone or finishing by then.
        EventBus2.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, shopPayEvent -> {
            payDone = true;
            TaskExecutor.runOnUIThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }
            }, 1000);
        });

        // Uses the same delay, but the dialog stays open while bannerVisible is true, which keeps
        // the banner on screen.
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
            payDone = true;
            TaskExecutor.runOnUIThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing() && !bannerVisible) {
                    dismissAllowingStateLoss();
                }
            }, 1000);
        });
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getInt("data");
            dataType = arguments.getInt("bundle_data");
            dataId = arguments.getString("id");
        }

        // The value 2 selects style 2 and any other value selects style 1, so exactly one of the
        // two fragments below is non-null.
        int displayTest = LocalDataSourceImpl.getInstance().getUserConfig().getSmallStorePageDisplayTest();
        ShopStyle1Fragment shopStyle1Fragment = null;
        ShopStyle2Fragment shopStyle2Fragment = null;
        if (displayTest == 2) {
            shopStyle2Fragment = ShopStyle2Fragment.create(from, pageNode, dataId);
            // Either style fragment closes the whole dialog through its listener.
            shopStyle2Fragment.setShopListener(() -> {
                dismissAllowingStateLoss();
            });
        } else {
            shopStyle1Fragment = ShopStyle1Fragment.create(from, pageNode, dataId);
            shopStyle1Fragment.setShopListener(() -> {
                dismissAllowingStateLoss();
            });
        }

        // An exception from beginning or committing the transaction is caught and ignored, which
        // leaves the container empty.
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (shopStyle1Fragment != null) {
                transaction.add(R.id.cl, shopStyle1Fragment);
            } else {
                if (shopStyle2Fragment != null) {
                    transaction.add(R.id.cl, shopStyle2Fragment);
                }

            }
            // Allows the commit even after the host has saved its state.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }


        TouchAreaHelper.expandTouchArea(mBinding.imageView);
    }

    @Override
    public void bindData() {
        // initView fills from, dataType and dataId from the arguments, which the banner tracking
        // later reports.
        initView();
        initListener();
        AdCounter.getInstance().pushIncrease();//窗口入栈+1
        // Each increment is undone in onDismiss.
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    /**
     * Returns true once either pay event has arrived while the dialog was listening.
     */
    public boolean isPaySuccess() {
        return payDone;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //pop up window , -1
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        // Removes both pay subscriptions and the "token_get_user_gold" listener.
        EventBus2.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires that frameLayout sits in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.frameLayout.getLayoutParams();
        int screenHeight = DeviceInfoManager.getScreenHeight(getContext());
        // Example: a screen height of 2000 px gives a cap of 1600. A measured height of 1800 is
        // cut to 1600, while 1200 is left as laid out.
        int maxViewHeight = (int) (screenHeight * 0.8f);
        // Posted so the height is read after layout, because before layout it would still be 0.
        // This runs again on every onStart.
        mBinding.frameLayout.post(() -> {
            int height = mBinding.frameLayout.getHeight();
            if (height > maxViewHeight) {
                layoutParams.height = maxViewHeight;
            }
            mBinding.frameLayout.setLayoutParams(layoutParams);
        });
    }


    /**
     * The value passed as diamond is the discount status, and only 0 and 1 change anything; other
     * values leave the banner text and click handler as they were. Status 0 shows "0/1" greyed
     * out, and a tap only shows a toast. Status 1 shows "1/1", and a tap sends the claim request
     * and a click event.
     */
    private void updateRewardUi(int diamond) {
        if (diamond == 0) {
            mBinding.titleText.setText(getString(R.string.txt_get_free, " 0/1"));
            mBinding.subtitleText.setText(R.string.txt_get_free_next_time);
            mBinding.subtitleText.setBackgroundResource(R.drawable.ic_coins_withdraw_btn_fill_gry);
            mBinding.subtitleText.setTextColor(getResources().getColor(R.color.grey_858EA4));
            mBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShort(getString(R.string.txt_get_free_next_time_toast));
                }
            });
        } else if (diamond == 1) {
            mBinding.titleText.setText(getString(R.string.txt_get_free, " 1/1"));
            mBinding.subtitleText.setText(R.string.txt_get_btn);
            mBinding.subtitleText.setBackgroundResource(R.drawable.ic_coins_withdraw_btn_rose);
            mBinding.subtitleText.setTextColor(getResources().getColor(R.color.primary));
            mBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The claim result arrives through the postFirstDiscountResult observer.
                    mViewModel.requestPostFirstDiscount();
                    CardEventTracker.diamondFirstBannerClickEvent(dataType, from);
                }
            });
        }
    }

    @Override
    public void initViewObservable() {

        mViewModel.firstDiscountResult.observe(this, new Observer<GetFirstDiscountResponse>() {
            @Override
            public void onChanged(GetFirstDiscountResponse getFirstDiscountResponse) {
                // Updates that arrive while the dialog is not showing are dropped.
                if (getFirstDiscountResponse == null || !isDialogShowing()) return;

                // The observer acts only when the show pages include 2. Status 2 hides the banner
                // and divider and clears bannerVisible; any other status shows both and applies
                // updateRewardUi.
                if (getFirstDiscountResponse.getShowPages().contains(2)) {
                    int status = getFirstDiscountResponse.getStatus();
                    if (status != 2) {
                        //header banner show
                        bannerVisible = true;
                        mBinding.bannerLayout.setVisibility(View.VISIBLE);
                        mBinding.divider.setVisibility(View.VISIBLE);
                        updateRewardUi(status);
                        CardEventTracker.diamondFirstBannerShowEvent(dataType, from, status + "");
                    } else {
                        //header banner not show
                        bannerVisible = false;
                        mBinding.bannerLayout.setVisibility(View.GONE);
                        mBinding.divider.setVisibility(View.GONE);
                    }

                }
            }
        });

        mViewModel.firstDiscountPromotion.observe(this, new Observer<GetFirstDiscountResponse>() {
            @Override
            public void onChanged(GetFirstDiscountResponse getFirstDiscountResponse) {
                if (getFirstDiscountResponse == null || !isDialogShowing()) return;

                // Makes the same decision as the observer above, but updates only bannerVisible
                // and the banner content, leaving the visibility of the banner and divider
                // unchanged.
                if (getFirstDiscountResponse.getShowPages().contains(2)) {
                    int status = getFirstDiscountResponse.getStatus();
                    if (status != 2) {
                        //header banner show
                        bannerVisible = true;
                        updateRewardUi(status);
                    } else {
                        //header banner not show
                        bannerVisible = false;
                    }
                }
            }
        });

        mViewModel.postFirstDiscountResult.observe(this, new Observer<PostFirstDiscountResponse>() {
            @Override
            public void onChanged(PostFirstDiscountResponse postFirstDiscountResponse) {
                if (postFirstDiscountResponse == null || !isDialogShowing()) return;
                {
                    // A successful claim hides the banner, shows the gold amount in a toast and
                    // tracks the gain.
                    mBinding.bannerLayout.setVisibility(View.GONE);
                    mBinding.divider.setVisibility(View.GONE);
                    ToastUtil.showShort(getString(R.string.txt_get_toast, String.valueOf(postFirstDiscountResponse.getGold())));
                    // The banner is already GONE at this point, so this dialog's own token
                    // listener below skips the re-query.
                    EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                    CardEventTracker.diamondFirstBannerSuccessEvent(from, dataType, (int) postFirstDiscountResponse.getGold());
                    bannerVisible = false;
                }
            }
        });

        // Any gold refresh, whether sent here or elsewhere, re-queries the discount while the
        // banner is visible.
        EventBus2.getDefault().register(this, "token_get_user_gold", () -> {
            if (mBinding.bannerLayout.getVisibility() == View.VISIBLE) {
                mViewModel.requestGetFirstDiscount(true);
            }
        });
        // The initial query is issued after all observers are attached.
        mViewModel.requestGetFirstDiscount(false);

    }

}
