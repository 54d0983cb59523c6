/*
 * Collects a feedback message of one of two types and passes it to OutApiProcessor.feedback, then
 * closes the screen. The two type buttons form a toggle: each click sets selectedType and swaps
 * which button is highlighted and which is outlined. Submit reads whatever type was chosen last.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.databinding.ActivityFeedbackBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    /**
     * Defaults to the same label that onFeedbackTypeClick sets, so submitting without touching
     * either type button sends the feedback type.
     */
    private String selectedType = "意见反馈";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);

        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        // Each button gets its own listener instance carrying a distinct integer code.
        binding.btnBack.setOnClickListener(new FeedbackClickListener(this, 3));

        binding.btnFeedback.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.btnComplaint.setOnClickListener(new FeedbackClickListener(this, 2));
        binding.btnSubmit.setOnClickListener(new FeedbackClickListener(this, 0));

    }

    /**
     * Once either type button is clicked, exactly one button is highlighted; onComplaintTypeClick
     * mirrors this with the roles swapped.
     */
    void onFeedbackTypeClick(View v) {
        selectedType = "意见反馈";
        binding.btnFeedback.setBackgroundResource(R.drawable.bg_btn_brand_small);
        binding.btnFeedback.setTextColor(0xFFFFFFFF);
        binding.btnComplaint.setBackgroundResource(R.drawable.bg_btn_outline);
        binding.btnComplaint.setTextColor(getResources().getColor(R.color.muted_foreground));
    }

    void onComplaintTypeClick(View v) {
        selectedType = "广告投诉";
        binding.btnComplaint.setBackgroundResource(R.drawable.bg_btn_brand_small);
        binding.btnComplaint.setTextColor(0xFFFFFFFF);
        binding.btnFeedback.setBackgroundResource(R.drawable.bg_btn_outline);
        binding.btnFeedback.setTextColor(getResources().getColor(R.color.muted_foreground));
    }

    void onSubmitClick(View v) {
        // Trimmed so that input made only of whitespace counts as empty and is rejected below.
        String content = binding.etContent.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The contact field is optional: it is trimmed but never checked, so an empty string is
        // passed through.
        String contact = binding.etContact.getText().toString().trim();
        // Type and text are joined with '#'. For example, choosing the complaint type and typing
        // "slow" sends the complaint label followed by "#slow".
        OutApiProcessor.feedback(selectedType + "#" + content, contact);
        // No result from feedback is checked, so the success toast and finish always follow.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
