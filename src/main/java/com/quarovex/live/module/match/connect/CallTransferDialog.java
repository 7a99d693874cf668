/*
 * Shows one alternative callee read from the arguments, with avatar, name and per-minute price,
 * and passes the choice back through CallTransferListener. The user and the price are kept in
 * fields set in initView. call() reads them and dismisses the dialog whether or not a listener is
 * set. Missing user data dismisses the dialog before any view is filled or any timer starts. The
 * timer is cancelled in onDestroyView, so a closed dialog gets no further ticks or finish action.
 */
package com.quarovex.live.module.match.connect;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogCallTransferBinding;

import unnamed.ImageLoader;

/**
 * While a call waits for an answer, offers to call someone else instead: the user under "data",
 * at "bundle_price" diamonds a minute. A countdown of the configured seconds runs; when it ends
 * the call is made if the config says so, and the offer is dropped otherwise.
 */
public class CallTransferDialog extends BaseDialogFragment {

    /** Told that the user chose to call newUser instead. */
    public interface CallTransferListener {
        /**
         * callPrice is the value read from "bundle_price". priceType is 1 for a friend and 0
         * otherwise.
         */
        void onCallAction(IMLiveUserWrapper newUser, int callPrice, int priceType);
    }

    /**
     * Optional; with none set, call() still closes the dialog.
     */
    private CallTransferListener listener;
    private CountDownTimer countDownTimer;
    private IMLiveUserWrapper user;
    private int price;

    public CallTransferDialog(String pageNode) {
        super(pageNode);
        setTransparent(true);
        // With back and outside touches turned off, the dialog closes only through its buttons,
        // the countdown or call().
        setIsCancelable(false);
        setIsCanceledOnTouchOutside(false);
    }

    public CallTransferDialog setListener(CallTransferListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String getClassName() {
        return CallTransferDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_call_transfer;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return DialogCallTransferBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void initView(View view) {
        DialogCallTransferBinding binding = DialogCallTransferBinding.bind(view);
        // requireArguments throws if the dialog was shown without arguments.
        Bundle args = requireArguments();
        user = (IMLiveUserWrapper) args.getSerializable("data");
        // getInt gives 0 when "bundle_price" is absent.
        price = args.getInt("bundle_price");
        if (user == null || user.getImUser() == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageLoader.with(binding.ivAvatar).load(user.getImUser().getAvatar())
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_default_female)
                        .error(R.drawable.ic_default_female))
                .into(binding.ivAvatar);
        binding.tvName.setText(user.getImUser().getNickname());
        binding.tvPrice.setText(getString(R.string.party_call_price, price));
        binding.tvCall.setOnClickListener(v -> call());
        binding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());

        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        // Zero or negative seconds start no timer, so the offer stays open until the user taps
        // call or close.
        int seconds = config.getPcTransferCountdown();
        if (seconds > 0) {
            // Example: 5 seconds gives a 5000 ms timer that ticks every 1000 ms.
            countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.tvCountdown.setText(getString(R.string.call_transfer_countdown,
                            (int) Math.ceil(millisUntilFinished / 1000f)));
                }

                @Override
                public void onFinish() {
                    // On expiry the config decides whether to call the user automatically or just
                    // drop the offer.
                    if (config.isPcCountdownOperation()) {
                        call();
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }.start();
        }
    }

    /** A friend of the user is called at the friend price (price type 1). */
    private void call() {
        if (listener != null) {
            listener.onCallAction(user, price, user.getFriendStatus() == 1 ? 1 : 0);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the configured seconds were not positive, or when initView dismissed early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
