package com.common.architecture.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's centered dialogs. The layout comes from initContentView() unless
 * getDialogBuilder() gives an AlertDialog; initParam runs in onCreate, then initView,
 * initViewObservable, initListener and initData once the view is made. Size, dim, animation and
 * background set through the setters are applied when the dialog starts (setDialogSize).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public static final String TAG = "BaseDialogFragment";

    /** The page node of the screen that opened this dialog. */
    protected final String pageNode;
    protected FragmentActivity mActivity;
    /** Window animation style; 0 keeps the theme's. */
    protected int animStyle;
    protected DialogConfirmListener dialogConfirmListener;
    private DialogDismissListener mDialogDismissListener;
    private int mWidth;
    private int mHeight;
    private float mDimAmount = -1;
    private boolean mTransparent;
    private boolean mCanceledOnTouchOutside = true;

    public BaseDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    /** The name the dialog queue knows this dialog by. */
    public abstract String getClassName();

    /** An AlertDialog to show instead of the layout, or null. */
    public abstract AlertDialog.Builder getDialogBuilder();

    public abstract int initContentView();

    public void initParam() {
    }

    public void initView(View view) {
    }

    public void initViewObservable() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /** Window width in pixels, or a ViewGroup.LayoutParams constant; 0 keeps the theme's. */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    /** A transparent window background, so the layout draws its own shape. */
    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
    }

    public void setIsCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setIsCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDialogConfirmListener(DialogConfirmListener listener) {
        dialogConfirmListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        mDialogDismissListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
        initParam();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = getDialogBuilder();
        return builder != null ? builder.create() : super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (getDialog() instanceof AlertDialog) {
            return null;
        }
        return inflater.inflate(initContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViewObservable();
        initListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
        setDialogSize();
    }

    /** Applies the size, dim, animation and background to the dialog's window. */
    public void setDialogSize() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        if (mTransparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (mWidth != 0) {
            lp.width = mWidth;
        }
        if (mHeight != 0) {
            lp.height = mHeight;
        }
        if (mDimAmount >= 0) {
            lp.dimAmount = mDimAmount;
        }
        if (animStyle != 0) {
            lp.windowAnimations = animStyle;
        }
        window.setAttributes(lp);
    }

    /** Shows the dialog, tagged with getClassName(), unless the activity is going away. */
    public void showDialog(Activity activity, FragmentManager manager) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isAdded()) {
            return;
        }
        show(manager, getClassName());
    }

    /** True while the dialog is on screen. */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Dismisses the dialog if it is shown; safe after the activity saved its state. */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogDismissListener != null) {
            mDialogDismissListener.onDismiss(this);
        }
    }

    /** Told when the user confirms the dialog. */
    public interface DialogConfirmListener {
        void onConfirm(BaseDialogFragment dialog);
    }

    /** Told when the dialog is dismissed. */
    public interface DialogDismissListener {
        void onDismiss(DialogFragment fragment);
    }
}
