/*
 * Row model for one dealer in the store list. bind copies a StoreInfo into observable fields and
 * derives the label from the dealer type. storeClickAction turns the bound phone into a dial
 * request through dialPhone. bind sets every field each time, so one instance can be rebound to
 * another store without stale values.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.lorrirex.honda.R;
import com.lorrirex.honda.model.response.DirListResponse;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class StoreItemViewModel extends android.databinding.BaseObservable {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean visible = new ObservableBoolean(true);
    /**
     * Initialised to the default store drawable id; nothing here changes it.
     */
    public ObservableInt count = new ObservableInt(R.drawable.img_default_4s_store);
    public ObservableField<String> logo = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> distance = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    /**
     * The number to dial, set when the store is tapped; the list adapter observes it and dials.
     */
    public MutableLiveData<String> dialPhone = new MutableLiveData<>();

    /**
     * Kept so the click handler reads the phone from the bound store rather than from the phone
     * field.
     */
    private DirListResponse.StoreInfo storeInfo;

    public void bind(DirListResponse.StoreInfo storeInfo) {
        this.storeInfo = storeInfo;

        // Types 0 and 1 get a label; any other type gets an empty title, which the next step turns
        // into a hidden label.
        switch (storeInfo.getDlrType()) {
            case 0:
                title.set("特约店");
                break;
            case 1:
                title.set("购车的特约店");
                break;
            default:
                title.set("");
                break;
        }

        // Visibility follows the label, so a reused item shows it again for a labelled store.
        visible.set(!TextUtils.isEmpty(title.get()));

        logo.set(storeInfo.getImages());
        subtitle.set(storeInfo.getDlrShortName());
        distance.set(storeInfo.getDistance());
        address.set(storeInfo.getAddress());
        phone.set(storeInfo.getPhone());

    }

    public BindingCommand storeClickAction = new BindingCommand() {
        @Override
        public void execute() {
            // Before bind has run, the click does nothing. A phone of "111/222" dials "111", and a
            // phone without a slash is used whole.
            if (storeInfo != null) {
                // 如果电话有多个，只取第一个电话
                dialPhone.setValue(storeInfo.getPhone().split("/")[0]);
            }
        }
    };
}
