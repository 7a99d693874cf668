package com.quarovex.live.module.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarovex.live.R;
import com.quarovex.live.data.eventbus.AppEventToken;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.ActivitySettingsBinding;

import unnamed.EventBus2;

/**
 * The settings screen that the me tab opens for a result; closing it returns to the caller. The
 * rate row, shown until the user has rated, returns RESULT_OK so that the caller asks for the
 * rating; the sign-out row signs the user out.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvRate.setVisibility(LocalDataSourceImpl.getInstance().isShowRate() ? View.VISIBLE : View.GONE);
        binding.tvRate.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.tvLogout.setOnClickListener(v -> {
            EventBus2.getDefault().sendNoMsg(AppEventToken.TOKEN_LOGIN_OUT);
            finish();
        });
    }
}
