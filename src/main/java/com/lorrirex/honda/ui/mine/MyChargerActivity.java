/*
 * Shows the charger installation screen in one of two states, chosen by the "status" intent extra:
 * an installed view filled from the extras, or a booking form prefilled from the logged-in user.
 * The form collects name, phone, city and address. The city comes back from CityPickerActivity
 * under request code 100, and after a confirming dialog everything goes to submitCharger. A
 * successful submission, seen through chargerSubmitted, switches to the installed view and loads
 * service phones, and dialEvent dials any non-empty number the view model emits.
 */
package com.lorrirex.honda.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityMyChargerBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;

/**
 *充电桩界面
 */
public class MyChargerActivity extends BaseActivity<MyChargerViewModel, ActivityMyChargerBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates one of the two stubs first; observeViewModel then wires the events that can
        // inflate the installed stub later.
        setupChargerViews();//设置充电桩信息
        observeViewModel();
    }


    private void setupChargerViews() {
        // A missing extra defaults to -1, which falls into the booking-form branch.
        int status = getIntent().getIntExtra("status", -1);
        // 充电桩安装状态 1-已预约安装，其他-未预约安装
        if (status == 1) {
            binding.installSuccessStub.getViewStub().inflate();
            viewModel.chargerName.set(getIntent().getStringExtra("name"));
            viewModel.chargerMobile.set(getIntent().getStringExtra("phone"));
            viewModel.fullAddress.set(getIntent().getStringExtra("address"));
            viewModel.loadServicePhones();
        } else {
            viewModel.chargerName.set(LoginHelper.getUserName());
            viewModel.chargerMobile.set(LoginHelper.getUserPhone());
            // The form views are looked up on the inflated stub root because they only exist after
            // inflate().
            View orderInstall = binding.orderInstallStub.getViewStub().inflate();
            TextView city = orderInstall.findViewById(R.id.city);
            EditText name = orderInstall.findViewById(R.id.tv_name);
            EditText phone = orderInstall.findViewById(R.id.tv_phone);
            EditText editAddress = orderInstall.findViewById(R.id.edit_address);

            city.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("province", viewModel.cityName.get());
                bundle.putString("city", viewModel.districtName.get());
                // Passes the current selection to the picker; the result arrives in
                // onActivityResult under request code 100.
                openPageForResult(CityPickerActivity.class, bundle, 100);
            });
            orderInstall.findViewById(R.id.tv_order_install).setOnClickListener(view -> {
                boolean fastClick = isFastClick();
                if (fastClick) {
                    return;
                }

                // Checks run in field order and stop at the first empty one, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(name.getText())) {
                    ToastUtil.showToast("请填写姓名");
                    return;
                }

                if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtil.showToast("请填写手机号");
                    return;
                }

                if (TextUtils.isEmpty(city.getText())) {
                    ToastUtil.showToast("请选择城市");
                    return;
                }

                if (TextUtils.isEmpty(editAddress.getText())) {
                    ToastUtil.showToast("请填写详细地址");
                    return;
                }
                viewModel.chargerName.set(name.getText().toString());
                //如果手机号未修改，则采用默认的手机号
                if(!phone.getText().toString().contains("*")){
                    viewModel.chargerMobile.set(phone.getText().toString());
                }

                // The negative button carries the confirming label 确认预约, so submission is attached
                // to the negative callback.
                TansDialog.Builder builder = new TansDialog.Builder(this).setMessage("请确认联系方式及安装地址无误，提交预约后不能修改哦！")
                        .setPositiveText("取消").setNegativeText("确认预约");
                builder.setNegativeCallback(() -> {
                    viewModel.submitCharger(viewModel.chargerName.get(), viewModel.chargerMobile.get(), viewModel.cityName.get(), viewModel.districtName.get(), editAddress.getText().toString());
                }).show();
            });

        }
        // Keeps the first three characters and everything from index 8, e.g. 13812345678 becomes
        // 138*****678; a missing chargerMobile or one shorter than 8 characters leaves it unset.
        String mobile = viewModel.chargerMobile.get();
        if (mobile != null && mobile.length() >= 8) {
            viewModel.maskedMobile.set(mobile.substring(0, 3) + "*****" + mobile.substring(8));
        }
    }

    private void observeViewModel() {
        viewModel.dialEvent.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                AppInfoHelper.getInstance().callPhone(this,s);
            }
        });

        viewModel.chargerSubmitted.observe(this, submitted -> {
            if (submitted) {
                // Inflates the same stub as the status == 1 branch, so the screen switches to the
                // installed view after a successful booking.
                binding.installSuccessStub.getViewStub().inflate();
                viewModel.loadServicePhones();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both must be 100: the request code sent by the city click and the result code returned
        // by the picker.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                viewModel.districtName.set(data.getStringExtra("city"));
                // cityName receives the province and districtName the city, matching how the city
                // click sends them to the picker; cityText joins the two, e.g. 广东省 and 深圳市
                // give 广东省深圳市.
                viewModel.cityName.set(data.getStringExtra("province"));
                viewModel.cityText.set(data.getStringExtra("province") + data.getStringExtra("city"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_charger;
    }
}
