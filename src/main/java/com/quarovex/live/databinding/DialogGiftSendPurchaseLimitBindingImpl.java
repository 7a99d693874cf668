package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_gift_send_purchase_limit.
 */
public class DialogGiftSendPurchaseLimitBindingImpl extends PlainLayoutBinding {

    public DialogGiftSendPurchaseLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
