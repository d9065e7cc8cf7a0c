/*
 * Lists insurers for the user to pick from, with pull-to-refresh. The list reloads on every
 * onResume and on each pull. Results arrive through insuranceListLiveData, replace the contents of
 * insuranceList and refresh the adapter. Tapping an item's child view either passes that insurer's
 * name, phone and org id to chooseInsurance, or opens the custom-insurer page.
 */
package com.lorrirex.honda.ui.service.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityInsuranceListBinding;
import com.lorrirex.honda.model.bean.service.InsuranceBean;
import com.lorrirex.honda.ui.service.adapter.InsuranceListAdapter;
import com.lorrirex.honda.ui.service.viewmodel.InsuranceListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择保险公司页，可跳转至自定义保险公司页
 */
public class InsuranceListActivity extends BaseActivity<InsuranceListViewModel, ActivityInsuranceListBinding> {
    private InsuranceListAdapter adapter;
    private List<InsuranceBean> insuranceList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
        // initListeners uses the adapter, so it must run after initList creates it.
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the page comes back to the foreground, so the list is fetched again after
        // returning from the custom-insurer page.
        viewModel.loadInsuranceList();
    }

    private void initList() {
        insuranceList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InsuranceListAdapter(this, insuranceList, true);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
    }

    private void initListeners() {
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            viewModel.loadInsuranceList();
        });
        adapter.setOnItemClickListener((viewHolder, data, position, action) -> {
            // Action 2 selects the tapped insurer, and action 3 opens DiyInsuranceActivity with no
            // extras, so its fields start empty; other action codes are ignored.
            if (action == 2) {
                viewModel.chooseInsurance(adapter.getItem(position).getInsuranceName(),
                        adapter.getItem(position).getInsurancePhone(),
                        adapter.getItem(position).getOrgId());
            } else if (action == 3) {
                //自定义保险
                openPage(DiyInsuranceActivity.class);
            }
        });
        viewModel.insuranceListLiveData.observe(this, dataList -> {
             // The refresh indicator is finished before the empty check so it stops even when
             // nothing comes back. A null or empty result keeps the items already shown.
             binding.refreshLayout.finishRefresh();
             if (dataList == null || dataList.isEmpty()){
                 return;
             }
             insuranceList.clear();
             insuranceList.addAll(dataList);
             adapter.notifyDataSetChanged();
        });
    }
}
