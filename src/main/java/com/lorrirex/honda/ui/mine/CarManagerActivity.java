/*
 * Lists the user's cars and switches the current one. The view model's cars list feeds the adapter
 * through list-change callbacks. A tap on the last row opens BindCarActivity. A tap on any other
 * row asks for confirmation and then a security code before switchCurrentCar runs. When
 * switchedVin changes, the adapter marks that VIN as the current car and redraws.
 */
package com.lorrirex.honda.ui.mine;

import android.arch.lifecycle.Observer;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.CarManagerBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.response.CarListResponse;
import com.lorrirex.honda.ui.home.bindverify.BindCarActivity;
import com.lorrirex.honda.ui.mine.adapter.CarManagerAdapter;
import com.lorrirex.honda.ui.mine.viewmodel.CarManagerViewModel;
import com.lorrirex.honda.utils.securitycode.SecurityCodeDialog;

public class CarManagerActivity extends BaseActivity<CarManagerViewModel, CarManagerBinding> {

    /**
     * Created in initCarList, which onCreate calls after registering the callbacks that use it.
     */
    public CarManagerAdapter carAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.cars.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<CarListResponse.RowsBean>>() {
            @Override
            public void onChanged(ObservableList<CarListResponse.RowsBean> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<CarListResponse.RowsBean> sender, int positionStart, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<CarListResponse.RowsBean> sender, int positionStart, int itemCount) {
                // Only insertions reach the adapter, and it receives just the inserted slice. For
                // example, three cars inserted at position 0 give subList(0, 3). Removals, moves
                // and in-place changes are ignored.
                carAdapter.setItems(sender.subList(positionStart, positionStart + itemCount));
                carAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<CarListResponse.RowsBean> sender, int fromPosition, int toPosition) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<CarListResponse.RowsBean> sender, int positionStart, int itemCount, int toPosition) {

            }
        });
        viewModel.switchedVin.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                carAdapter.markCurrentCar(s);
                carAdapter.notifyDataSetChanged();
            }
        });
        initCarList();
    }

    private void initCarList() {
        carAdapter = new CarManagerAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(carAdapter);
        carAdapter.setListener(new CarManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 最后一项为添加车辆
                if(position == (carAdapter.getItemCount()-1)){
                    openPage(BindCarActivity.class);
                } else {
                    // Rows other than the last map straight to adapter items by position and pass
                    // that car's brand name and VIN on to switchCar.
                    switchCar(carAdapter.getItem(position).getBrandName(), carAdapter.getItem(position).getVin());
                }
            }
        });
    }

    private void switchCar(String carName, String finalCurrentVin) {
        // The negative button carries the confirm action here. It opens the security-code dialog,
        // and the switch only runs from that dialog's code callback, with the VIN captured when
        // the row was tapped.
        new TansDialog.Builder(this)
                .setMessage("确定要切换为" + carName + "")
                .setCanceledOnTouchOutside(false)    //点击空白区域不取消Dialog
                .setPositiveText("")
                .setNegativeText("")
                .setNegativeCallback(() -> {
                    // 安全码校验
                    SecurityCodeDialog.show(this, viewModel, 0, "", code ->
                            /** 切换车辆**/
                            viewModel.switchCurrentCar(finalCurrentVin));
                })
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_manager;
    }
}
