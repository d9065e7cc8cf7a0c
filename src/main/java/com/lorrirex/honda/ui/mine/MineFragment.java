/*
 * Fills the "mine" tab by writing the verification state, nickname and car details into the view
 * model's fields, and reloads them together with the customer-service phones whenever the tab
 * becomes visible. It also observes the view model's dial events and passes any non-empty number
 * to AppInfoHelper for dialing.
 */
package com.lorrirex.honda.ui.mine;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.databinding.FragmentMineBinding;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.mine.viewmodel.MineViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;

public class MineFragment extends BaseFragment<MineViewModel, FragmentMineBinding> {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is tied to the fragment's lifecycle. Each value is cast to String, so the
        // event must carry a String or null, and null or empty values are skipped.
        viewModel.dialEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                dial((String) o);
            }

            public void dial(@Nullable String phone) {
                if (!TextUtils.isEmpty(phone))
                    AppInfoHelper.getInstance().callPhone(getActivity(),phone);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In onResume, data is refreshed only when MainActivity reports page index 3 as current.
        // Only this path loads the charger status; onHiddenChanged does not.
        if (MainActivity.currentPageIndex == 3) {
            refreshRealNameStatus();
            viewModel.loadCustomerServicePhones();
            viewModel.loadChargerStatus();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers the fragment being shown again through show/hide, which does not call onResume.
        if (!hidden) {
            refreshRealNameStatus();
            viewModel.loadCustomerServicePhones();
        }
    }

    private void refreshRealNameStatus() {
        // Experience mode writes fixed demo values and never reads the logged-in user's data from
        // LoginHelper.
        if (LoginHelper.isExperienceMode()) {
            viewModel.verifyIcon.set(R.drawable.mine_icon_has_realname);
            viewModel.verifyState.set("已认证");
            viewModel.userName.set("DemoUser");
            viewModel.carModel.set("东风本田X-NV");
            viewModel.avatarUrl.set("");
        } else {
            // Statuses 0, 2 and 4 show the not-verified icon and 未认证, 1 shows 已认证, and 3 shows
            // 已解除. Any other value leaves the icon and label as they were last set.
            switch (LoginHelper.getVerifyStatus()) {
                case 0:
                case 2:
                case 4: {
                    viewModel.verifyIcon.set(R.drawable.mine_icon_not_realname);
                    viewModel.verifyState.set("未认证");
                    break;
                }
                case 1: {
                    viewModel.verifyIcon.set(R.drawable.mine_icon_has_realname);
                    viewModel.verifyState.set("已认证");
                    break;
                }
                case 3: {
                    viewModel.verifyIcon.set(R.drawable.mine_icon_not_realname);
                    viewModel.verifyState.set("已解除");
                    break;
                }
            }
            // These three fields are refreshed for every verification status, including ones the
            // switch does not match.
            viewModel.userName.set(LoginHelper.getNickName());
            viewModel.carModel.set(LoginHelper.getBrandName() + LoginHelper.getCarSeriesName());
            viewModel.avatarUrl.set(LoginHelper.getPicUrl());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
