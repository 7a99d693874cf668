/*
 * Shows a non-cancelable waiting dialog while RequestCallPriceViewModel fetches a call price, then
 * reports to the PriceListener and closes. create packs the user, call type and source into the
 * arguments, and initParam reads the user and source back. initData starts the request, and the
 * observer set in initViewObservable receives either a price or null and dismisses the dialog in
 * both cases. The listener has to be set with setPriceListener before the result arrives, or the
 * result is not reported.
 */
package com.quarovex.live.module.price;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.databinding.DialogRequestCallPriceBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.ToastUtil;

/**
 * A small waiting dialog that fetches the price of a video call with one user, hands it to the
 * PriceListener and closes. The caller decides whether to confirm, call or open the shop.
 */
public class RequestCallPriceDialog extends CommonMvvmDialogFragment<DialogRequestCallPriceBinding, RequestCallPriceViewModel> {

    private IMLiveUserWrapper mUser;
    private int mFrom;
    private PriceListener mPriceListener;

    public RequestCallPriceDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * type is the kind of call; from is the source code the server prices it for.
     */
    public static RequestCallPriceDialog create(String pageNode, IMLiveUserWrapper user,
                                                ServerProtocol.LiveVideoType type, int from) {
        RequestCallPriceDialog dialog = new RequestCallPriceDialog(pageNode);
        // Back and outside touches cannot close it, so the dialog only closes through
        // dismissDialog in the code below.
        dialog.setTransparent(true);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        Bundle args = new Bundle();
        // These keys must match the ones initParam reads.
        args.putSerializable("bundle_data", user);
        args.putSerializable("type", type);
        args.putInt("bundle_from", from);
        dialog.setArguments(args);
        return dialog;
    }

    public void setPriceListener(PriceListener listener) {
        mPriceListener = listener;
    }

    @Override
    public String getClassName() {
        return RequestCallPriceDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_request_call_price;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<RequestCallPriceViewModel> onBindViewModel() {
        return RequestCallPriceViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle args = requireArguments();
        mUser = (IMLiveUserWrapper) args.getSerializable("bundle_data");
        // A missing source reads as 0, Bundle.getInt's default.
        mFrom = args.getInt("bundle_from");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.priceLiveData.observe(this, price -> {
            if (mPriceListener != null) {
                // A null value means the request failed, the server reported failure, or it
                // returned no commodity. The user then sees a toast and the listener gets
                // onPriceFailure.
                if (price != null) {
                    mPriceListener.onPriceSuccess(price.getValue(), price.getKind());
                } else {
                    ToastUtil.showShort(getContext(), R.string.payshop_price_failed);
                    mPriceListener.onPriceFailure();
                }
            }
            // Runs for success and failure alike. With no listener set, nothing is reported, not
            // even the toast, but the dialog still closes.
            dismissDialog();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without a user or an IM user there is no uid to price, so the dialog closes at once and
        // the listener hears nothing.
        if (mUser == null || mUser.getImUser() == null) {
            dismissDialog();
            return;
        }
        mViewModel.requestPrice(mUser.getImUser().getUid(), mFrom);
    }

    /**
     * When a listener is set and a user was given, exactly one of the two methods is called per
     * request.
     */
    public interface PriceListener {
        /** price is per minute; priceType is the commodity's kind. */
        void onPriceSuccess(int price, int priceType);

        void onPriceFailure();
    }
}
