/*
 * Dialog that offers the camera or the album as the picture source. create stores the camera flag
 * in the arguments, initParam reads it back, and initView picks normal or gray icons from it and
 * wires both rows to the listener. Each choice dismisses the dialog first and then calls the
 * listener if one is set. setDialogSize stretches the window to full width with no decor padding
 * and a transparent background.
 */
package com.quarovex.live.module.chat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogSelectPictureBinding;

public class SelectPictureDialog extends BaseDialogBindingFragment<DialogSelectPictureBinding> {

    // 选择图片监听
    public PictureSourceListener selectedListener;
    /**
     * Only picks the icon set; both rows stay clickable and still call the listener when it is
     * false.
     */
    public boolean allowCamera;

    public SelectPictureDialog(String tag) {
        super(tag);
    }

    public static SelectPictureDialog create(String tag, boolean allowCamera) {
        SelectPictureDialog dialog = new SelectPictureDialog(tag);
        dialog.setIsCancelable(true);
        dialog.setIsCanceledOnTouchOutside(true);
        dialog.setAnimStyle(R.style.DialogAnima_Common);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setDimAmount(0.8f);
        dialog.setTransparent(true);
        // 设置参数
        Bundle bundle = new Bundle();
        // Stored as a Serializable Boolean, which getBoolean in initParam can still read because
        // the stored value is a Boolean.
        bundle.putSerializable("bundle_data", allowCamera);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_select_picture;
    }

    @Override
    public String getClassName() {
        return SelectPictureDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initParam() {
        super.initParam();

        if (getArguments() != null) {
            // A missing key defaults to true, but with no arguments at all the field keeps its
            // false default; create always supplies both.
            allowCamera = getArguments().getBoolean("bundle_data", true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        super.initView(view);

        if (allowCamera) {
            binding.imageSecond.setImageResource(R.drawable.icon_camera);
            binding.imageFirst.setImageResource(R.drawable.icon_album);
        } else {
            binding.imageSecond.setImageResource(R.drawable.icon_camera_gray);
            binding.imageFirst.setImageResource(R.drawable.icon_album_gray);
        }

        // layoutSecond is the camera row and layoutFirst the album row, matching the icons set
        // above.
        binding.layoutSecond.setOnClickListener(v -> {
            // 选择了相机
            dismissDialog();
            if (selectedListener != null) selectedListener.onCameraSelected();
        });

        binding.layoutFirst.setOnClickListener(v -> {
            // 选择了相册
            dismissDialog();
            if (selectedListener != null) selectedListener.onAlbumSelected();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the style here because setStyle has no effect on a dialog that has already been
        // built.
        setStyle(STYLE_NORMAL, R.style.CAlertDialog);
    }

    @Override
    public void setDialogSize() {
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            Window window = getDialog().getWindow();
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            // Removing the decor padding and giving the window an empty ColorDrawable background
            // lets the MATCH_PARENT width reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * Must be set before the user taps a row; with no listener, a tap only dismisses.
     */
    public void setOnSelectedListener(PictureSourceListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface PictureSourceListener {
        // 相机
        void onCameraSelected();

        // 相册
        void onAlbumSelected();
    }
}
