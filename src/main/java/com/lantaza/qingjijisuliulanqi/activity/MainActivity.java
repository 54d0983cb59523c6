/*
 * Runs the browser's main screen: one fragment container under a bottom bar, showing the home page
 * or, when asked, the mine page, and reporting each home-screen lifecycle step to StepProcessor.
 * onCreate restores or creates the home fragment, wires the bar buttons to listener objects,
 * handles a navigate_to_mine extra, and starts StepProcessor's home setup with a policy callback.
 * showFragment and navigateToMine share currentFragment: the first hides the old page and adds or
 * shows the new one, while the second replaces the container and pushes a back-stack entry.
 * onNewIntent, back, stop and destroy forward to StepProcessor.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantaza.qingjijisuliulanqi.databinding.ActivityMainBinding;
import com.lantaza.qingjijisuliulanqi.fragment.HomeFragment;
import com.lantaza.qingjijisuliulanqi.fragment.MineFragment;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import policy.PolicyUrls;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    private HomeFragment homeFragment;
    /**
     * The page showFragment will hide on the next switch; navigateToMine also sets it to the page
     * it put in the container.
     */
    private Fragment currentFragment;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBarUtil.applyNavigationBarPadding(binding.browserBar);

        // A state restored after recreation already holds the page that was shown; it stays current.
        Fragment restored = getSupportFragmentManager().findFragmentById(binding.fragmentContainer.getId());
        // Reusing a restored HomeFragment keeps the field pointing at the instance the fragment
        // manager already holds; a new one is added only by showFragment.
        homeFragment = restored instanceof HomeFragment ? (HomeFragment) restored : new HomeFragment();
        // A restored fragment is already added, so showFragment only shows it; currentFragment is
        // still null here, so nothing is hidden.
        showFragment(restored != null ? restored : homeFragment);

        // Back and forward get listeners built without the activity, unlike home, tabs and menu.
        binding.btnBack.setOnClickListener(new MainStaticClickListener(0));
        binding.btnForward.setOnClickListener(new MainStaticClickListener(1));
        binding.btnHome.setOnClickListener(new MainActivityClickListener(this, 0));
        binding.btnTabs.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.btnMenu.setOnClickListener(new MainActivityClickListener(this, 2));

        // Runs before StepProcessor's setup, so a launch intent asking for the mine page swaps the
        // container at once.
        handleNavigateIntent(getIntent());

        // Policy links open WebViewActivity with title and url extras; cancelling closes this
        // screen, and agreeing shows an interstitial tagged "agree".
        StepProcessor.stepInitHome(this, new IPolicyDialogCallback() {
            @Override
            public void onClickUserPolicy() {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", PolicyUrls.getUserAgreementUrl());
                startActivity(intent);
            }

            @Override
            public void onClickPrivacyPolicy() {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", PolicyUrls.getPrivacyPolicyUrl());
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSure() {
                OutIntAdProcessor.showTwoIntAd(MainActivity.this, "agree");
            }
        });
    }

    static void onBackClick(View v) {
    }

    static void onForwardClick(View v) {
    }

    void onHomeClick(View v) {
        showFragment(homeFragment);
    }

    void onTabsClick(View v) {
        Intent intent = new Intent(this, TabsActivity.class);
        startActivity(intent);
    }

    void onToolsClick(View v) {
        showToolsSheet();
    }

    /**
     * Hiding instead of removing keeps each added page alive, so switching back later only shows
     * it again.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            ft.add(binding.fragmentContainer.getId(), fragment);
        } else {
            ft.show(fragment);
        }
        ft.commit();
        currentFragment = fragment;
    }

    private void showToolsSheet() {
        ToolsSheetDialog dialog = new ToolsSheetDialog();
        dialog.show(getSupportFragmentManager(), "tools_sheet");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so later reads see the same object
        // whose extra handleNavigateIntent clears.
        setIntent(intent);
        handleNavigateIntent(intent);
        StepProcessor.stepHomeIntent(this);
    }

    private void handleNavigateIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("navigate_to_mine", false)) {
            navigateToMine();
            // The extra is removed after use so handling the same intent object again does not
            // navigate a second time.
            intent.removeExtra("navigate_to_mine");
        }
    }

    /**
     * Unlike showFragment, this uses replace, which takes the home fragment out of the container;
     * the back-stack entry lets a pop put it back. Each call creates a new MineFragment.
     */
    public void navigateToMine() {
        MineFragment mineFragment = new MineFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.fragmentContainer.getId(), mineFragment);
        ft.addToBackStack(null);
        ft.commit();
        currentFragment = mineFragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // super is not called, so what back does on this screen is left to StepProcessor.
        StepProcessor.stepHomeBack(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        StepProcessor.stepStopHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StepProcessor.stepDestroyHome();
    }
}
