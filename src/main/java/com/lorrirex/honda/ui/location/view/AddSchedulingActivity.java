/*
 * Screen for creating or editing a schedule entry, where all form state lives in
 * AddSchedulingViewModel. The activity copies intent extras, picker choices and child-screen
 * results into that view model. onCreate prefills from a serialized SchedulingDetailResponse
 * (edit) or marks add mode, starts tag loading, then wires listeners; tagList and tagAdapter must
 * exist before the tag observer runs. Address and reminder choices return through onActivityResult
 * under request codes 0x101 and 0x102. The title-bar right button saves whatever the view model
 * then holds.
 */
package com.lorrirex.honda.ui.location.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityAddSchedulingBinding;
import com.lorrirex.honda.model.response.service.SchedulingDetailResponse;
import com.lorrirex.honda.model.response.service.SchedulingTagResponse;
import com.lorrirex.honda.ui.location.viewmodel.AddSchedulingViewModel;
import com.lorrirex.honda.ui.service.adapter.SchedulingTagAdapter;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.wheelView.TimePickerPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddSchedulingActivity extends BaseActivity<AddSchedulingViewModel, ActivityAddSchedulingBinding> {

    /**
     * Shares tagList with tagAdapter. The list is changed in place and the adapter notified; it is
     * never replaced.
     */
    private SchedulingTagAdapter tagAdapter;
    private List<SchedulingTagResponse.RowsBean> tagList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadTags();
        bindListeners();
    }

    private void loadTags() {
        viewModel.loadTags();
    }
    private void initView(){
        //判断是否为编辑日程
        boolean isEdit = getIntent().getBooleanExtra("editScheduling", false);
        SchedulingDetailResponse scheduling = (SchedulingDetailResponse) getIntent().getSerializableExtra("scheduling");
        if(scheduling != null){
            viewModel.isNew = false;
            viewModel.address.set(scheduling.getRows().getAddress());
            viewModel.detailAddress.set(scheduling.getRows().getDetailedAddress());
            viewModel.departTime.set(scheduling.getRows().getRouteTime());
            // remind1 must be an integer string, since parseInt throws NumberFormatException on
            // null or non-numeric text.
            viewModel.departOffset.set(Integer.parseInt(scheduling.getRows().getRemind1()));
            viewModel.routeId = scheduling.getRows().getRouteId();
            viewModel.addressLat = scheduling.getRows().getAddressLat();
            viewModel.addressLng = scheduling.getRows().getAddressLng();
            // The saved label has lost its trailing separator; it is put back, so that submit
            // sends the label whole and a tag picked now joins it as a tag of its own.
            String label = scheduling.getRows().getLabel();
            viewModel.label = TextUtils.isEmpty(label) ? "" : label + ",";
            viewModel.remark.set(scheduling.getRows().getRemark());
        }else {
            viewModel.isNew = true;
        }
        binding.titleBar.setTitle(getString(isEdit ? R.string.edit_schedule : R.string.schedule_add));

        // tvNoticeTimeValue shows the reminder offset text computed from departOffset, so this must
        // come after the prefill above.
        binding.tvNoticeTimeValue.setText(viewModel.getDepartOffsetText());
        // A true "update" extra overrides address and coordinates, including values just copied
        // from a scheduling extra. Missing lat or lng default to 0 and are stored as the string
        // "0.0".
        if(getIntent().getBooleanExtra("update", false)){
            viewModel.needResult = getIntent().getBooleanExtra("update", false);
            viewModel.address.set(getIntent().getStringExtra("address"));
            viewModel.detailAddress.set(getIntent().getStringExtra("detailAddress"));
            viewModel.addressLat = String.valueOf(getIntent().getDoubleExtra("lat", 0));
            viewModel.addressLng = String.valueOf(getIntent().getDoubleExtra("lng", 0));
        }



        tagList = new ArrayList<>();
        tagAdapter = new SchedulingTagAdapter(this, tagList, false);
        // Tags are laid out four per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(tagAdapter);
    }

    private void bindListeners() {
        viewModel.tagResponse.observe(this, tags -> {
            // Appends rather than replaces, so each emission adds its rows to those already shown.
            tagList.addAll(tags.getRows());
            tagAdapter.notifyDataSetChanged();
        });
        //保存
        binding.titleBar.setRightClickListener(view -> {
            // Each action here runs only when isFastClick() returns false; otherwise the click does
            // nothing.
            if(!isFastClick()){
                viewModel.submit();
            }
        });


        //选择地址
        binding.tvAddressValue.setOnClickListener(view -> {
            if(!isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putBoolean("update", false);
                // Opens the address picker with type 3 and update false. Its result returns in
                // onActivityResult under 0x101.
                openPageForResult(SelectAddressActivity.class, bundle, 0x101);
            }
        });

        //出发时间滚轮
        binding.tvDepartTimeValue.setOnClickListener(view -> {
            if(!isFastClick()){
                // A new popup is built on every click and kept on the view model, so the handler
                // can read its wheels and dismiss it.
                viewModel.timePicker = new TimePickerPopup(this, v -> {
                    switch (v.getId()) {
                        case R.id.left:
                            viewModel.timePicker.dismiss();
                            break;
                        case R.id.right:
                            viewModel.selectedYear = (String) viewModel.timePicker.getSecondWheel().getSelectItem();
                            viewModel.selectedMonth = (String) viewModel.timePicker.getThirdWheel().getSelectItem();
                            viewModel.selectedDay = (String) viewModel.timePicker.getFourthWheel().getSelectItem();
                            viewModel.selectedHour = (String) viewModel.timePicker.getFifthWheel().getSelectItem();
                            viewModel.selectedMinute = (String) viewModel.timePicker.getSixthWheel().getSelectItem();
                            String time = viewModel.selectedYear + "-" + viewModel.selectedMonth + "-" + viewModel.selectedDay;
                            String hourMin = viewModel.selectedHour + ":" + viewModel.selectedMinute;
                            // 比较当前时间与选择时间
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date = new Date();
                            String curr_date = sdf.format(date);
                            // Both strings use the yyyy-MM-dd HH:mm shape. A diff of 0 or more
                            // means the choice is not later than now, so picking the current
                            // minute is rejected and the popup stays open.
                            int diff = StringUtils.compareDateTime(curr_date,time + " " + hourMin);
                            if(diff >= 0){
                                ToastUtil.showToast("出发时间必须比当前时间晚");
                                return;
                            }
                            // Reached only for a time strictly later than now. The view model
                            // stores the same "yyyy-MM-dd HH:mm" string that was compared.
                            viewModel.departTime.set(time + " " + hourMin);
                            viewModel.timePicker.dismiss();
                            break;
                    }
                });
                viewModel.timePicker.showAtLocation(((View) view.getParent()), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // 提前提醒时间
        binding.tvNoticeTimeValue.setOnClickListener(view -> {
            if(!isFastClick()){
                Bundle bundle = new Bundle();
                // Passes the current reminder value to the child screen; its reply arrives under
                // 0x102.
                bundle.putInt("remindTime",  viewModel.departOffset.get());
                openPageForResult(NoticeTimeActivity.class, bundle, 0x102);
            }
        });

        //标签点击事件
        tagAdapter.setOnItemClickListener((holder, item, position, viewType) -> {
            if(!isFastClick()){
                //备注多个点击
                if (TextUtils.isEmpty(binding.etRemark.getText().toString())) {
                    // Tags build the remark as slash-separated names, for example "A" then "A/B".
                    // Setting the text also fires the watcher below, which copies it into
                    // viewModel.remark.
                    binding.etRemark.setText(item.getLookup_value_name());
                } else {
                    binding.etRemark.setText(binding.etRemark.getText().toString() + "/" + item.getLookup_value_name());
                }

                //保存标签
                viewModel.label += item.getLookup_value_name()+",";
            }
        });

        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps viewModel.remark in step with every change, whether typed or inserted by a
                // tag click.
                viewModel.remark.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_scheduling;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x101://选择地址
                // Only the presence of data is checked, not resultCode. Coordinates arrive here as
                // strings, unlike the double extras read in initView.
                if (data != null) {
                    viewModel.address.set(data.getStringExtra("address"));
                    viewModel.addressLat = data.getStringExtra("addressLat");
                    viewModel.addressLng = data.getStringExtra("addressLng");
                    viewModel.detailAddress.set(data.getStringExtra("detailAddress"));
                }
                break;
            case 0x102:
                if (data != null) {
                    // Falls back to 900 (15 * 60) when the extra is absent. The offset text is
                    // refreshed because onCreate set it only once.
                    int remindTime = data.getIntExtra("remindTime", 15 * 60);
                    viewModel.departOffset.set(remindTime);
                    binding.tvNoticeTimeValue.setText(viewModel.getDepartOffsetText());
                }
                break;
        }
    }
}
