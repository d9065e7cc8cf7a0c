/*
 * Screen for setting the home or company address. The intent's type is stored on the view model
 * and picks the title: 1 for home, 2 for company, any other value leaves the title unset. A result
 * under request code 0x105 that carries data fills the view model's name and address.
 */
package com.lorrirex.honda.ui.location.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityHomeAndCompanyBinding;
import com.lorrirex.honda.ui.location.viewmodel.HomeAndCompanySettingViewModel;

public class HomeAndCompanyActivity extends BaseActivity<HomeAndCompanySettingViewModel, ActivityHomeAndCompanyBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent, which sets no title.
        int type = getIntent().getIntExtra("type", 0);
        viewModel.type.set(type);
        if(type == 1){
            binding.titleBar.setTitle(getResources().getString(R.string.home_address));
        } else if(type == 2){
            binding.titleBar.setTitle(getResources().getString(R.string.company_address));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result without data is ignored, whatever its request code.
        if (data != null) {
            switch (requestCode){
                case 0x105:
                    viewModel.name.set(data.getStringExtra("addressTitle"));
                    viewModel.address.set(data.getStringExtra("addressName"));
                    break;
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_and_company;
    }
}
