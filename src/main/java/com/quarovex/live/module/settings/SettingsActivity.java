package com.quarovex.live.module.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarovex.live.R;
import com.quarovex.live.databinding.ActivitySettingsBinding;

/**
 * The settings screen that the me tab opens for a result; closing it returns to the caller.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
