/*
 * Shows the body-check details passed in the intent under "car_check_response". The results are
 * sorted into error, warning and normal lists by status, the counts and the expanded flag are
 * pushed to the view model, and one item view is inflated per result. Items are added in the order
 * errors, normals, warnings. classifyResults must run before addResultRows, because the latter
 * only walks sortedResults.
 */
package com.lorrirex.honda.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.CarCheckDetailBinding;
import com.lorrirex.honda.databinding.ItemCarCheckDetailBinding;
import com.lorrirex.honda.model.response.CarCheckResponse;
import com.lorrirex.honda.ui.home.viewmodel.CarCheckDetailViewModel;
import com.lorrirex.honda.ui.home.viewmodel.ItemCarCheckDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 车身检测-更多(详情)
 */
public class CarCheckDetailActivity extends BaseActivity<CarCheckDetailViewModel, CarCheckDetailBinding> {
    private List<CarCheckResponse.DetectionResultListBean> errorResults;
    private List<CarCheckResponse.DetectionResultListBean> warningResults;
    private List<CarCheckResponse.DetectionResultListBean> normalResults;
    /**
     * The three lists joined together, filled at the end of classifyResults.
     */
    private List<CarCheckResponse.DetectionResultListBean> sortedResults;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_check_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; classifyResults then leaves every list empty and the counts at zero.
        CarCheckResponse carCheckResponse = (CarCheckResponse) getIntent().getSerializableExtra("car_check_response");
        classifyResults(carCheckResponse);
        addResultRows();
    }

    /**
     * 按排序后的结果逐项添加检测项目视图
     */
    private void addResultRows() {
        if (sortedResults != null && sortedResults.size() > 0) {
            for (CarCheckResponse.DetectionResultListBean bean : sortedResults) {
                // Each item is inflated without a parent and appended in sortedResults order; the
                // item view model takes the bean's texts, and bean.icon is loaded into ivIcon.
                ItemCarCheckDetailBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(CarCheckDetailActivity.this).inflate(R.layout.item_car_check_detail, null));
                binding.projectsLayout.addView(itemBinding.getRoot());
                ItemCarCheckDetailViewModel viewModel = new ItemCarCheckDetailViewModel();
                viewModel.bindItem(bean);
                itemBinding.setViewModel(viewModel);
                Glide.with(CarCheckDetailActivity.this).load(bean.icon).into(itemBinding.ivIcon);
            }
        }
    }

    /**
     * 分类，整合所有数据
     */
    private void classifyResults(CarCheckResponse response) {
        //检测结果：0、正常；1、警告；2、故障
        errorResults = new ArrayList<>();
        warningResults = new ArrayList<>();
        normalResults = new ArrayList<>();
        sortedResults = new ArrayList<>();
        if (response != null) {
            if (response.detectionResultList != null && response.detectionResultList.size() > 0) {
                //检测项目结果
                for (CarCheckResponse.DetectionResultListBean bean : response.detectionResultList) {
                    // Status 1 goes to warnings and 2 to errors. Anything else, including 0 or an
                    // unknown value, goes to normals.
                    if (bean.status == 1) {
                        warningResults.add(bean);
                    } else if (bean.status == 2) {
                        errorResults.add(bean);
                    } else {
                        normalResults.add(bean);
                    }
                }
            }
        }

        // Errors and normals are counted; warnings are not counted here.
        viewModel.updateErrorCount(errorResults.size());
        viewModel.updateNormalCount(normalResults.size());
        // Expanded only when there are no errors and no normal items, for example when every
        // result is a warning or there is no data at all.
        if (errorResults.size() == 0 && normalResults.size() == 0) {
            viewModel.expanded.set(true);
        } else {
            viewModel.expanded.set(false);
        }
        // Fixes the display order: errors, then normals, then warnings.
        sortedResults.addAll(errorResults);
        sortedResults.addAll(normalResults);
        sortedResults.addAll(warningResults);
    }
}
