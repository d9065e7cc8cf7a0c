/*
 * Hosts login and registration as two tabs over a non-swipeable pager. Tabs are built from a
 * string array with custom views. Selecting one restyles it, updates the shared LoginViewModel's
 * mode and switches the pager page, so the tab bar is the only way to move between the two
 * fragments. Back finishes everything instead of returning.
 */
package com.lorrirex.honda.ui.home.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityLoginRegisterBinding;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;
import com.lorrirex.honda.utils.ActivityStack;
import com.lorrirex.honda.utils.StatusBarHelper;

import java.util.ArrayList;

/**
 * 登录注册界面
 */
public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginRegisterBinding> {

    /**
     * Replaces the base helper with a StatusBarHelper, calling disableKeyboardEnable and
     * setDarkFont on it.
     */
    @Override
    protected void initStatusBarHelper() {
        statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.disableKeyboardEnable();
        statusBarHelper.setDarkFont();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化tab
        setupTabs();
        // Swiping is off, so page changes come only from tab selection.
        binding.viewPager.setScroll(false);
        // The fragment order, login then register, must match the tab order from the string array,
        // because the tab position is used as the page index.
        LoginRegisterAdapter adapter = new LoginRegisterAdapter(getSupportFragmentManager(), createFragments());
        binding.viewPager.setAdapter(adapter);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new LoginFragment());
        fragments.add(new RegisterFragment());
        return fragments;
    }

    private void setupTabs() {
        String[] tabsTitle = getResources().getStringArray(R.array.login_register_arr);
        //顶部标题栏
        if (tabsTitle.length > 0) {
            for (String tab : tabsTitle) {
                binding.tabLayout.addTab(createTab(tab));
            }
            // The selection listener is attached after this, so the initially selected tab is
            // styled by hand here.
            updateTabStyle(binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()), true);
        }
        //标题栏改变监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // mode is written only when it differs from the tab position; moving from tab 0 to
                // tab 1 sets it to 1.
                if (viewModel.mode.get() != tab.getPosition()) {
                    viewModel.mode.set(tab.getPosition());
                }
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 改变tab的样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are ignored; for the rest, the text is also re-set from the
        // tab's own text.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView tabText = tab.getCustomView().findViewById(R.id.tv_tab);
        View indicatorView = tab.getCustomView().findViewById(R.id.v_indicator);
        if (tabText != null) {
            if (selected) {
                // Selected tabs use 19sp bold text with the indicator shown; unselected ones use
                // 16sp normal text with the indicator gone.
                tabText.setTextSize(19);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                tabText.setTextSize(16);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                indicatorView.setVisibility(View.GONE);
            }
            tabText.setText(tab.getText());
        }
    }

    //创建TAB
    private TabLayout.Tab createTab(String tabName) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.view_tab_login_register, null);
        TextView textView = tabView.findViewById(R.id.tv_tab);
        textView.setText(tabName);
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setText(tabName);
        tab.setCustomView(tabView);
        return tab;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes every activity on the stack rather than returning to an earlier
            // screen, and the key is consumed.
            ActivityStack.getInstance().finishAll();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
