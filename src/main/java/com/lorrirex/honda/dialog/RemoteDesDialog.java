/*
 * Shows a list of remote air-conditioning descriptions in a centred window whose size the caller
 * gives. The view is built in onCreate, which runs when the dialog is first shown. In experience
 * mode the list gets two fixed entries locally; otherwise the rows are requested through the view
 * model and appended when they arrive. On error or failure, the empty view shows a network
 * message. Tapping outside closes the dialog.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.DialogAirControlDesBinding;
import com.lorrirex.honda.model.response.AirControlDesResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.ui.home.adapter.AirCtrlDesAdapter;
import com.lorrirex.honda.utils.LoginHelper;

import java.util.ArrayList;
import java.util.List;

public class RemoteDesDialog extends AppCompatDialog {
    /**
     * These are pixel sizes, applied to the window as they are in onCreate.
     */
    private int width;
    private int height;
    private BaseViewModel viewModel;
    private Context context;
    /**
     * This backing list is shared with the adapter and filled in place, so the adapter shows new
     * rows after notifyDataSetChanged.
     */
    private List<AirControlDesResponse.RowsBean> rows = new ArrayList<>();

    public RemoteDesDialog(Context context, BaseViewModel viewModel, int width, int height) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.viewModel = viewModel;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        DialogAirControlDesBinding dialogAirControlDesBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_air_control_des, null, false);
        this.setContentView(dialogAirControlDesBinding.getRoot());
        dialogAirControlDesBinding.setVariable(9,this);
        // 获取窗口对象及参数对象 ,保证对话框显示在中间
        Window dialogWindow = this.getWindow();
        // The window is centred and given the constructor's width and height after the content is
        // set.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = width;
        layoutParams.height = height;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);

        AirCtrlDesAdapter adapter = new AirCtrlDesAdapter(context, rows, false);
        dialogAirControlDesBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogAirControlDesBinding.recyclerView.setAdapter(adapter);
        // The RecyclerView is passed as the parent only to supply layout params, since attach is
        // false. tvDes is kept so its text can change on error.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_des, dialogAirControlDesBinding.recyclerView, false);
        TextView tvDes = emptyView.findViewById(R.id.tv_des);
        adapter.setEmptyView(emptyView);

        // Rows load only while the list is empty, so a repeated onCreate adds no duplicates once
        // data is present.
        if (rows.size() == 0) {
            if (LoginHelper.isExperienceMode()) {
                //注意事项
                AirControlDesResponse.RowsBean rowsBeanNote = new AirControlDesResponse.RowsBean();
                rowsBeanNote.setIs_enable("1");
                rowsBeanNote.setLookup_value_code("2");
                rowsBeanNote.setLookup_value_name("注意事项");
                rowsBeanNote.setRemark("1.空调被远程开启后，若车辆未在充电中，电量低于96%时空调自动关闭");
                rows.add(rowsBeanNote);

                //前提条件
                AirControlDesResponse.RowsBean rowsBeanPrecondition = new AirControlDesResponse.RowsBean();
                rowsBeanPrecondition.setIs_enable("1");
                rowsBeanPrecondition.setLookup_value_code("1");
                rowsBeanPrecondition.setLookup_value_name("远控开启空调的前提条件");
                // "\r" separates the numbered items within the one remark.
                rowsBeanPrecondition.setRemark("1.上回熄火时车辆空调开关未被手动关闭；\r2.车辆正在充电中，或交流充电枪连接状态下电量不低于96%。");
                rows.add(rowsBeanPrecondition);

                adapter.notifyDataSetChanged();
            } else {
                viewModel.request(VehicleApi.getRemoteControlParams(), new BaseObserver<AirControlDesResponse>() {
                    @Override
                    protected void onSuccess(AirControlDesResponse obj) {
                        // Appends to the shared list and refreshes the adapter, replacing the
                        // empty view with the rows.
                        rows.addAll(obj.getRows());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The empty view is set again after its text changes, so the message shows
                        // while the list is still empty.
                        tvDes.setText("亲，网络不佳，请稍后再试！");
                        adapter.setEmptyView(emptyView);
                    }

                    @Override
                    protected void onFailure(AirControlDesResponse failObj, JsonObject jsonObject) {
                        super.onFailure(failObj, jsonObject);
                        // The failure path shows the same message as the error path.
                        tvDes.setText("亲，网络不佳，请稍后再试！");
                        adapter.setEmptyView(emptyView);
                    }
                });
            }
        }
    }
}
