/*
 * start packs a popup type and a page node into the intent. onCreate reads them back and, for the
 * profile type, builds ProfileBottomPop over this activity and shows it through XPopup; for any
 * other or missing type it finishes at once. The popup is kept in a field so activity results that
 * reach this screen can be handed on to it.
 */
package com.quarovex.live.module.common.mvvm.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.lxj.xpopup.XPopup;
import com.quarovex.live.module.profile.ProfileBottomPop;

/**
 * A see-through screen that shows one bottom popup over the screen that opened it and closes with
 * it. Type 0 is the user's own profile (ProfileBottomPop).
 */
public class TransparentPopActivity extends AppCompatActivity {

    private static final int TYPE_PROFILE = 0;
    private static final String KEY_TYPE = "pop_type";

    private ProfileBottomPop mProfilePop;

    public static void start(Context context, int type, String pageNode) {
        Intent intent = new Intent(context, TransparentPopActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pageNode = getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE);
        // -1 is the fallback when the intent has no type, so an intent without one matches no
        // popup and finishes straight away.
        if (getIntent().getIntExtra(KEY_TYPE, -1) == TYPE_PROFILE) {
            // The popup finishes this screen when it is dismissed.
            mProfilePop = new ProfileBottomPop(this, pageNode);
            new XPopup.Builder(this).asCustom(mProfilePop).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mProfilePop != null) {
            // Only the request code is passed on; the result code and the data are not.
            mProfilePop.onActivityResultHandle(requestCode);
        }
    }
}
