/*
 * Shows two fields for an insurer's name and phone, prefilled from the "name" and "phone" intent
 * extras. When the title bar's right button is tapped, it hands both texts to the view model's
 * saveInsurance.
 */
package com.lorrirex.honda.ui.service.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.DiyInsuranceBinding;
import com.lorrirex.honda.ui.service.viewmodel.DiyInsuranceViewModel;

/**
 * 自定义保险公司页，可填写保险公司名称和电话并保存
 * 入参 : name : 保险公司名称;
 * phone : 保险公司联系方式;
 */
public class DiyInsuranceActivity extends BaseActivity<DiyInsuranceViewModel, DiyInsuranceBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_insurance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillFromIntent();
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save runs only when isFastClick() returns false; otherwise the tap does
                // nothing here. Both texts are passed as typed, including empty strings.
                if (!isFastClick()) {
                    viewModel.saveInsurance(binding.etCompany.getText().toString(),
                            binding.etPhone.getText().toString());
                }
            }
        });
    }

    private void fillFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            binding.etCompany.setText(intent.getStringExtra("name"));
            binding.etPhone.setText(intent.getStringExtra("phone"));
            // Puts the cursor after the prefilled company name; a missing extra leaves the field
            // empty with the cursor at 0.
            binding.etCompany.setSelection(binding.etCompany.getText().length());
        }
    }
}
