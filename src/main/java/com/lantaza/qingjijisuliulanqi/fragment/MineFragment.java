/*
 * Builds the "mine" tab as a fixed menu of six rows: feedback, the user agreement, the privacy
 * policy, the list of collected personal data, the list of data shared with third parties, and an
 * about page. onViewCreated fills each included row through setupMenuItem and then attaches a
 * click handler that starts the matching activity. Three rows share DocViewActivity and differ
 * only in their "type" and "title" extras; the others open their own activity with no extras.
 * onResume places native content into adContainer under "tab_mine".
 */
package com.lantaza.qingjijisuliulanqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.activity.AboutActivity;
import com.lantaza.qingjijisuliulanqi.activity.CollectedInfoActivity;
import com.lantaza.qingjijisuliulanqi.activity.DocViewActivity;
import com.lantaza.qingjijisuliulanqi.activity.FeedbackActivity;
import com.lantaza.qingjijisuliulanqi.databinding.FragmentMineBinding;
import com.lantaza.qingjijisuliulanqi.databinding.ItemMineRowBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

/**
 * 我的 Fragment — 合规菜单
 */
public class MineFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; onResume and onViewCreated both read it,
     * so they rely on the view existing.
     */
    private FragmentMineBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the container is filled again each time the tab is shown.
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_mine");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        // 意见反馈
        setupMenuItem(binding.itemFeedback, R.drawable.bg_mine_feedback, R.drawable.ic_mine_feedback, "意见反馈");
        // The listener goes on the row's root view, so the whole row is tappable, not just the
        // icon or the text.
        binding.itemFeedback.getRoot().setOnClickListener(v -> openFeedback(v));

        // 用户协议
        setupMenuItem(binding.itemUserAgreement, R.drawable.bg_mine_agreement, R.drawable.ic_mine_user_agreement, "用户协议");
        binding.itemUserAgreement.getRoot().setOnClickListener(v -> openUserAgreement(v));

        // 隐私政策
        setupMenuItem(binding.itemPrivacy, R.drawable.bg_mine_privacy, R.drawable.ic_mine_privacy, "隐私政策");
        binding.itemPrivacy.getRoot().setOnClickListener(v -> openPrivacyPolicy(v));

        // 已收集个人信息清单
        setupMenuItem(binding.itemCollected, R.drawable.bg_mine_collected, R.drawable.ic_mine_collected, "已收集个人信息清单");
        binding.itemCollected.getRoot().setOnClickListener(v -> openCollected(v));

        // 第三方共享个人信息清单
        setupMenuItem(binding.itemShared, R.drawable.bg_mine_shared, R.drawable.ic_mine_shared_list, "第三方共享个人信息清单");
        binding.itemShared.getRoot().setOnClickListener(v -> openShared(v));

        // 关于我们
        setupMenuItem(binding.itemAbout, R.drawable.bg_mine_about, R.drawable.ic_mine_about, "关于我们");
        binding.itemAbout.getRoot().setOnClickListener(v -> openAbout(v));
    }

    private void openFeedback(View v) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    private void openUserAgreement(View v) {
        Intent intent = new Intent(getActivity(), DocViewActivity.class);
        // The "type" extra is what tells the three DocViewActivity rows apart: "user" here,
        // "privacy" and "shared" below, each paired with its own title extra.
        intent.putExtra("type", "user");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    private void openPrivacyPolicy(View v) {
        Intent intent = new Intent(getActivity(), DocViewActivity.class);
        intent.putExtra("type", "privacy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    private void openCollected(View v) {
        startActivity(new Intent(getActivity(), CollectedInfoActivity.class));
    }

    private void openShared(View v) {
        Intent intent = new Intent(getActivity(), DocViewActivity.class);
        intent.putExtra("type", "shared");
        intent.putExtra("title", "第三方共享个人信息清单");
        startActivity(intent);
    }

    private void openAbout(View v) {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    /**
     * Fills one included row with the background drawable behind the icon, the icon drawable and
     * the title text. It sets no click listener; each caller attaches one on the row root
     * afterwards.
     */
    private void setupMenuItem(ItemMineRowBinding itemBinding, int bgRes, int iconRes, String title) {
        itemBinding.iconBg.setBackgroundResource(bgRes);
        itemBinding.ivIcon.setImageResource(iconRes);
        // Every icon gets the same opaque white colour filter, whatever colours the drawable
        // itself has.
        itemBinding.ivIcon.setColorFilter(0xFFFFFFFF);
        itemBinding.tvTitle.setText(title);
    }
}
