package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.model.response.DirListResponse;
import com.lorrirex.honda.utils.binding.TextStyle;

public class StoreItemViewModel extends android.databinding.BaseObservable {
    public ObservableField<String> typeLabel = new ObservableField<>();
    public ObservableBoolean typeLabelVisible = new ObservableBoolean(true);
    public ObservableInt placeholderImage = new ObservableInt(R.drawable.img_default_4s_store);
    public ObservableField<String> images = new ObservableField<>();
    public ObservableField<String> shortName = new ObservableField<>();
    public ObservableField<String> distance = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();

    private DirListResponse.StoreInfo storeInfo;

    public void bind(DirListResponse.StoreInfo storeInfo) {
        this.storeInfo = storeInfo;

        // Type 0 is a regular dealer, 1 the purchase dealer; any other gets no label.
        switch (storeInfo.getDlrType()) {
            case 0:
                typeLabel.set("特约店");
                break;
            case 1:
                typeLabel.set("购车的特约店");
                break;
            default:
                typeLabel.set("");
                break;
        }

        // Visibility is only ever turned off, so reusing an item for a labelled store keeps it
        // hidden.
        if (TextUtils.isEmpty(typeLabel.get())) {
            typeLabelVisible.set(false);
        }

        images.set(storeInfo.getImages());
        shortName.set(storeInfo.getDlrShortName());
        distance.set(storeInfo.getDistance());
        address.set(storeInfo.getAddress());

    }

    public TextStyle phoneClickAction = new TextStyle() {
        @Override
        public void onClick() {
            if (storeInfo != null) {
                // 如果电话有多个，只取第一个电话
                phone.setValue(storeInfo.getPhone().split("/")[0]);
            }
        }
    };
}
