/*
 * Holds the form state for creating or editing a scheduled trip and sends it to the server. Views
 * fill the observable fields and plain fields. submit checks that an address and a departure time
 * are present, then sends either an add or an update request depending on isNew, and closes the
 * screen on success. loadTags fetches the available tags and publishes them through tagResponse
 * for the view to render.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.service.SchedulingTagResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.wheelView.TimePickerPopup;

public class AddSchedulingViewModel extends BaseViewModel {
    public final ObservableField<String> departTime = new ObservableField<>();
    /**
     * Reminder offset in seconds, 900 by default. It is shown by getDepartOffsetText and sent as a
     * decimal string by submit.
     */
    public final ObservableInt departOffset = new ObservableInt(900);
    public ObservableField<String> detailAddress = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();

    public MutableLiveData<SchedulingTagResponse> tagResponse = new MutableLiveData<>();
    public TimePickerPopup timePicker;
    public String selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    public String routeId;
    public String note;
    public String scheduleId = "";
    // 标签
    public String label = "";
    public String carPlate;
    public String addressLng;
    public String addressLat;

    //默认是新的行程，如果是传进来进行修改，则为false
    public boolean isNew = true;
    /**
     * Only the add path reads this. When it is true, a successful add sets result code 262 with an
     * empty Intent before finishing.
     */
    public boolean needResult = false;

    public String contactName, contactPhone;

    /**
     * Integer division truncates. 900 gives 15 minutes, 3599 gives 59 minutes, 3600 gives 1 hour,
     * and 5400 also gives 1 hour.
     */
    public String getDepartOffsetText() {
        int offset = departOffset.get();
        if (offset < 3600) {
            return String.format("出发前%s分钟", offset / 60);
        } else {
            return String.format("出发前%s小时", offset / 3600);
        }
    }

    public void submit() {
        // Address is checked before departure time, and only the first missing field gets a toast.
        if (TextUtils.isEmpty(address.get())) {
            ToastUtil.showToast(R.string.addr_not_null);
            return;
        }
        if (TextUtils.isEmpty(departTime.get())) {
            ToastUtil.showToast(R.string.input_depart_time);
            return;
        }
        // label ends with a trailing separator, which is dropped from what is sent; label itself
        // keeps it, so a submit after a failed request sends the same tags.
        String tags = label.length() != 0 ? label.substring(0, label.length() - 1) : label;

        // isNew picks the endpoint. Editing sends routeId and does not set a result.
        if (isNew) {
            // The offset is sent as text, for example "900", along with the coordinate strings
            // exactly as they are stored.
            request(RouteRequest.addRoute(address.get(), detailAddress.get(),
                    addressLng, addressLat, departTime.get(), departOffset.get() + "", tags, remark.get()),
                    new DialogObserver<BaseResponse>() {
                @Override
                protected void onSuccess(BaseResponse json) {
                    if (needResult) setResult(262, new Intent());
                    ToastUtil.showToast(R.string.add_success);
                    finish();
                }
            });
        } else {
            request(RouteRequest.updateRoute(routeId, address.get(), detailAddress.get(),
                    addressLng, addressLat, departTime.get(), departOffset.get() + "", tags, remark.get()),
                    new DialogObserver<BaseResponse>() {
                @Override
                protected void onSuccess(BaseResponse json) {
                    ToastUtil.showToast(R.string.modify_success);
                    finish();
                }
            });
        }
    }

    /**
     * The tag list is published through tagResponse. Nothing is changed here if the request fails.
     */
    public void loadTags() {
        request(RouteRequest.getRouteTags(), new DialogObserver<SchedulingTagResponse>() {
            @Override
            protected void onSuccess(SchedulingTagResponse json) {
                tagResponse.setValue(json);
            }
        });
    }
}
