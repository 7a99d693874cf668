/*
 * Shows a static rules page: start opens it with a "source" extra, and onCreate fills the rule
 * layout with a title, one text view of the rule string and a back button that finishes the
 * screen.
 */
package com.quarovex.live.module.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarovex.live.R;
import com.quarovex.live.databinding.FragmentMissionRuleBinding;

/**
 * The rules of the daily tasks; "source" says which entry opened it.
 */
public class MissionRuleActivity extends AppCompatActivity {

    public static void start(Context context, int source) {
        Intent intent = new Intent(context, MissionRuleActivity.class);
        intent.putExtra("source", source);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMissionRuleBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_mission_rule);
        binding.firstImage.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.mission_rule_title);
        // The rule text is a local string resource, so the loading indicator is hidden at once.
        binding.loadingProgress.setVisibility(View.GONE);
        TextView rule = new TextView(this);
        rule.setText(R.string.mission_rule_text);
        binding.ruleListLayout.addView(rule);
    }
}
