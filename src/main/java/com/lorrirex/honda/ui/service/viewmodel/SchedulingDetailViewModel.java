/*
 * Loads one appointment by appointmentId, keeps the raw response in detailResponse, and formats
 * its row into bindable strings for address, date and time, reminder lead time and remark.
 * cancelAppointment uses the same appointmentId and picks the history or active delete call by
 * isFromHistory, closing the screen only once the delete succeeds. The caller must set both public
 * fields before calling either method.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.service.SchedulingDetailResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.DateUtils;

public class SchedulingDetailViewModel extends BaseViewModel {
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> detailedAddress = new ObservableField<>();
    public ObservableField<String> dateTimeText = new ObservableField<>();
    public ObservableField<String> remindText = new ObservableField<>();
    public ObservableField<String> remark = new ObservableField<>();

    /**
     * Sent unchanged to the detail request and to both delete requests, so it must be assigned
     * before loadDetail or cancelAppointment runs.
     */
    public String appointmentId;
    public boolean isFromHistory;

    public MutableLiveData<SchedulingDetailResponse> detailResponse = new MutableLiveData<>();

    public void loadDetail() {
        request(RouteRequest.getRoute(appointmentId),
                new DialogObserver<SchedulingDetailResponse>() {
                    @Override
                    protected void onSuccess(SchedulingDetailResponse response) {
                        // The whole response is published before any field is formatted, so
                        // observers receive it even if parsing the reminder below throws.
                        detailResponse.setValue(response);
                        SchedulingDetailResponse.RowsBean rows = response.getRows();
                        address.set(rows.getAddress());
                        detailedAddress.set(rows.getDetailedAddress());
                        // Month, day and minute are left-padded to two digits when they are one
                        // character long; the hour is not. For example, month "3", day "7", hour
                        // "9" and minute "5" give year-03-07, the weekday in parentheses, then
                        // 9:05.
                        dateTimeText.set(rows.getYear() + "-" + (rows.getMonth().length() == 1 ? "0" + rows.getMonth() : rows.getMonth()) + "-" + (rows.getDay().length() == 1 ? "0" + rows.getDay() : rows.getDay()) + " (" + DateUtils.getZhouWeekday(rows.getRouteTime()) + ") " + rows.getHour() + ":" + (rows.getMinute().length() == 1 ? "0" + rows.getMinute() : rows.getMinute()));
                        // remind1 is treated as seconds. Values below 3600 show in whole minutes
                        // and larger ones in whole hours, both by integer division: 1800 gives 30
                        // minutes and 5400 gives 1 hour. Non-numeric text makes parseInt throw.
                        int remindTime = Integer.parseInt(rows.getRemind1());
                        if (remindTime < 3600) {
                            remindText.set(String.format("出发前%s分钟", remindTime / 60));
                        } else {
                            remindText.set(String.format("出发前%s小时", remindTime / 3600));
                        }
                        remark.set(rows.getRemark());
                    }
                });
    }

    public void cancelAppointment() {
        // Only the delete endpoint differs between the branches; each branch closes the screen
        // only on success.
        if (isFromHistory) {
            request(RouteRequest.deleteRouteHistory(appointmentId),
                    new DialogObserver<BaseResponse>() {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            finish();
                        }
                    });
        } else {
            request(RouteRequest.deleteRoute(appointmentId),
                    new DialogObserver<BaseResponse>() {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            finish();
                        }
                    });
        }
    }

}
