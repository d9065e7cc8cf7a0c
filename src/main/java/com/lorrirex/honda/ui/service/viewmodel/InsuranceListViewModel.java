/*
 * Builds the list for the insurer picker and returns the chosen insurer to the page that opened
 * it. loadInsuranceList flattens the server's custom, hot and other groups into one list of
 * InsuranceBean. Each non-empty group starts with a header bean, and a DIY entry is added last
 * when there is no custom group. The list is published through insuranceListLiveData.
 * chooseInsurance saves the choice by org id and then finishes with result code 260, carrying the
 * name and phone that SupportActivity reads.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.TelInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.service.InsuranceBean;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.service.InsuranceResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.service.view.DiyInsuranceActivity;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class InsuranceListViewModel extends BaseViewModel {
    public ObservableField<InsuranceBean> selectedInsurance;
    public MutableLiveData<List<InsuranceBean>> insuranceListLiveData;
    /**
     * Starts as true; each successful load passes true or false here depending on whether the
     * custom group had rows, and the DIY step reads it back within that same load.
     */
    public ObservableField<Boolean> hasCustomInsurance;
    /**
     * Starts false and becomes true only in onError for UnknownHostException or ConnectException;
     * a success or a server failure sets it back to false.
     */
    public ObservableBoolean showNetworkError;

    public InsuranceListViewModel() {
        selectedInsurance = new ObservableField<>();
        insuranceListLiveData = new MutableLiveData<>();
        hasCustomInsurance = new ObservableField<>(true);
        showNetworkError = new ObservableBoolean(false);
    }

    public void loadInsuranceList() {
        request(
                TelInfoApi.getTelInfoParams(),
                new DialogObserver<InsuranceResponse>() {
                    @Override
                    protected void onSuccess(InsuranceResponse insuranceResponse) {
                        showNetworkError.set(false);
                        // Item order is custom, then hot, then other. For example, 2 custom and 3
                        // hot insurers give a custom header, 2 items, a hot header and 3 items, 7
                        // in all, with no DIY entry. With 0 custom, 3 hot and 1 other, the list is
                        // a hot header, 3 items, an other header, 1 item and the DIY entry.
                        List<InsuranceBean> insuranceBeans = new ArrayList<>();
                        //自定义保险公司数据
                        if (insuranceResponse.getRows().getCustomSafe() != null && insuranceResponse.getRows().getCustomSafe().size() > 0) {
                            InsuranceBean headerBean = new InsuranceBean();
                            headerBean.setHead(true);
                            headerBean.setHeadName("自定义保险公司");
                            insuranceBeans.add(headerBean);

                            hasCustomInsurance.set(true);

                            for (InsuranceResponse.RowsBean.CustomSafeBean customBean : insuranceResponse.getRows().getCustomSafe()) {
                                InsuranceBean insuranceBean = new InsuranceBean();
                                insuranceBean.setInsuranceName(customBean.getOrgName());
                                // An own value of 1 pre-checks the item; any other value leaves it
                                // unchecked. The same rule applies in all three groups.
                                insuranceBean.setCheck(customBean.getOwn() == 1);
                                insuranceBean.setInsurancePhone(customBean.getOrgTel());
                                insuranceBean.setOrgId(customBean.getOrgId());
                                insuranceBean.setType(InsuranceBean.InsuranceType.CUSTOM);
                                insuranceBeans.add(insuranceBean);
                            }
                        } else {
                            hasCustomInsurance.set(false);
                        }
                        //热门保险公司
                        if (insuranceResponse.getRows().getHotSafe() != null && insuranceResponse.getRows().getHotSafe().size() > 0) {
                            InsuranceBean headerBean = new InsuranceBean();
                            headerBean.setHead(true);
                            headerBean.setHeadName("热门保险公司");
                            insuranceBeans.add(headerBean);

                            for (InsuranceResponse.RowsBean.HotSafeBean hotBean : insuranceResponse.getRows().getHotSafe()) {
                                InsuranceBean insuranceBean = new InsuranceBean();
                                insuranceBean.setInsuranceName(hotBean.getOrgName());
                                insuranceBean.setCheck(hotBean.getOwn() == 1);
                                insuranceBean.setInsurancePhone(hotBean.getOrgTel());
                                insuranceBean.setOrgId(hotBean.getOrgId());
                                insuranceBean.setType(InsuranceBean.InsuranceType.HOT);
                                insuranceBeans.add(insuranceBean);
                            }
                        }

                        //其他保险公司
                        if (insuranceResponse.getRows().getOtherSafe() != null && insuranceResponse.getRows().getOtherSafe().size() > 0) {
                            InsuranceBean headerBean = new InsuranceBean();
                            headerBean.setHead(true);
                            headerBean.setHeadName("其他保险公司");
                            insuranceBeans.add(headerBean);

                            for (InsuranceResponse.RowsBean.OtherSafeBean otherBean : insuranceResponse.getRows().getOtherSafe()) {
                                InsuranceBean insuranceBean = new InsuranceBean();
                                insuranceBean.setInsuranceName(otherBean.getOrgName());
                                insuranceBean.setCheck(otherBean.getOwn() == 1);
                                insuranceBean.setInsurancePhone(otherBean.getOrgTel());
                                insuranceBean.setOrgId(otherBean.getOrgId());
                                insuranceBean.setType(InsuranceBean.InsuranceType.OTHER);
                                insuranceBeans.add(insuranceBean);
                            }
                        }

                        //没有自定义保险公司时，添加自定义入口
                        if (!hasCustomInsurance.get()) {
                            InsuranceBean insuranceBean = new InsuranceBean();
                            insuranceBean.setType(InsuranceBean.InsuranceType.DIY);
                            insuranceBeans.add(insuranceBean);
                        }

                        insuranceListLiveData.setValue(insuranceBeans);
                    }

                    @Override
                    protected void onFailure(InsuranceResponse insuranceResponse, JsonObject jsonObject) {
                        super.onFailure(insuranceResponse, jsonObject);
                        // A server-side failure clears the network flag and publishes null, so
                        // observers get no list at all rather than an empty one.
                        showNetworkError.set(false);
                        insuranceListLiveData.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only these two exceptions count as no network; other errors, such as a
                        // socket timeout, leave the flag false. No list is published on any error.
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            showNetworkError.set(true);
                        } else {
                            showNetworkError.set(false);
                        }
                    }
                }
        );
    }

    public void openDiyInsurance() {
        startActivity(DiyInsuranceActivity.class);
    }

    /**
     * Only the org id is sent to the server; name and phone are just passed back to the caller in
     * the result bundle.
     */
    public void chooseInsurance(String name, String phone, int id) {
        request(
                TelInfoApi.addOrUpdateTelParams(id),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        bundle.putString("phone", phone);
                        intent.putExtras(bundle);
                        // 260 is the request and result code that SupportActivity.onActivityResult
                        // checks before it reads the name and phone keys.
                        setResult(260, intent);
                        finish();
                    }
                });
    }
}
