/*
 * Base class for bottom-sheet dialogs. Subclasses give a layout id through getResId and fill the
 * view in bindData, which runs once the view exists. Show, dismiss and action listeners are set
 * through chaining setters before showing. The show listener is attached when the dialog is made,
 * and the dismiss listener is called after the framework's own dismiss handling. setDialogSize is
 * for subclasses to call with their dialog to stretch it across the bottom.
 */
package com.common.architecture.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. The layout comes from getResId(); bindData() sets it up once
 * the view is made.
 */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    /** The page node of the screen that opened this sheet. */
    protected final String pageNode;
    /**
     * Set in onAttach from requireActivity, so it is null before the fragment is attached.
     */
    protected FragmentActivity mActivity;
    /**
     * This class only stores the listener; subclasses call confirm or cancel on it.
     */
    protected DialogActionListener dialogActionListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnShowListener mOnShowListener;

    public BaseBottomDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int getResId();

    public abstract void bindData();

    /**
     * Each setter returns this, so calls can be chained before show.
     */
    public BaseBottomDialogFragment setDialogActionListener(DialogActionListener listener) {
        dialogActionListener = listener;
        return this;
    }

    public BaseBottomDialogFragment setOnDisMissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public BaseBottomDialogFragment setOnShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
        return this;
    }

    /** Shows the sheet, tagged with its class name. */
    public void show(@NonNull FragmentManager manager) {
        // The class's simple name is used as the fragment tag, so two sheets of the same class
        // share a tag.
        show(manager, getClass().getSimpleName());
    }

    /** True while the sheet is on screen. */
    public boolean isDialogShowing() {
        // Returns false before the dialog is created and after it is dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener must be set before the dialog is created; a listener set later does
        // not reach this dialog.
        if (mOnShowListener != null) {
            dialog.setOnShowListener(mOnShowListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the dialog
        // fragment attaches the returned view itself.
        return inflater.inflate(getResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindData runs after super, so the view is in place when subclasses look up their views.
        bindData();
    }

    /** Lays the dialog's window across the bottom of the screen with a transparent background. */
    public void setDialogSize(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /** Told which of the sheet's two actions the user took. */
    public interface DialogActionListener {
        void confirm();

        void cancel();
    }
}
