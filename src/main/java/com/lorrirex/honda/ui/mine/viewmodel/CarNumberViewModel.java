/*
 * Edits the licence plate of the current car from a province prefix and a typed plate number.
 * submitCarNumber rejects an empty province or a blank plate with a toast, then sends the
 * combined, trimmed, upper-cased plate together with the stored VIN. On success it copies that
 * plate into carNumber. On failure it shows the server message if there is one. togglePopupAction
 * flips the popup flag and logs its new value.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class CarNumberViewModel extends BaseViewModel {

    final String logTag = "CarNumberViewModel";

    public ObservableField<String> carNumber = new ObservableField<>();

    /**
     * Lets the screen set the province prefix that starts the plate.
     */
    public void setProvince(String province) {
        this.province.set(province);
    }

    /**
     * Starts with a default province so the prefix is never empty before the user picks one.
     */
    public final ObservableField<String> province = new ObservableField<>("京");

    public final ObservableField<String> plateNumber = new ObservableField<>("");

    public void submitCarNumber() {
        if (TextUtils.isEmpty(province.get())) {
            ToastUtil.showToast("请选择挂牌省份");
            return;
        }

        // A plate made only of spaces counts as empty; plateNumber must not be null, because trim
        // is called on its value.
        if (TextUtils.isEmpty(plateNumber.get().trim())) {
            ToastUtil.showToast("请填写车牌号");
            return;
        }

        // Example: province "京" and plate " ab123 " are sent as "京AB123".
        request(OwnerInfoApi.updateCarNoParams((province.get() + plateNumber.get().trim()).toUpperCase(), LoginHelper.getVin()), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                ToastUtil.showToast("车牌修改成功");
                // The plate is rebuilt from the fields when the response arrives, so edits made
                // while the request was running are what carNumber shows.
                carNumber.set((province.get() + plateNumber.get().trim()).toUpperCase());
            }

            @Override
            protected void onFailure(BaseResponse rawData, JsonObject data) {
                super.onFailure(rawData, data);
                // When the response body is present, its msg is shown; otherwise a fixed failure
                // text is shown.
                if (rawData != null)
                    ToastUtil.showToast(rawData.msg);
                else
                    ToastUtil.showToast("车牌修改失败");
            }
        });
    }

    public ObservableField<Boolean> showPopup = new ObservableField<>(false); //  不显示弹窗

    /**
     * Each run flips the popup flag, which starts false, and logs the new value.
     */
    public BindingCommand togglePopupAction = () -> {
        showPopup.set(!showPopup.get());
        Log.d(logTag, "needShowPop:" + String.valueOf(showPopup.get()));
    };
}
