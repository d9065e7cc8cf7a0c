/*
 * Drives one row of the car-check detail list. bindItem copies a detection result into the row's
 * texts and picks a status colour, and toggleExpanded flips whether the row's detail part is
 * shown. Rows start collapsed and green.
 */
package com.lorrirex.honda.ui.home.viewmodel;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.CarCheckResponse;

public class ItemCarCheckDetailViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> tag = new ObservableField<>("");
    public ObservableField<String> text = new ObservableField<>("");

    public ObservableField<String> subtitle = new ObservableField<>("");

    public ObservableField<String> note = new ObservableField<>("");

    public ObservableInt iconRes = new ObservableInt(R.drawable.icon_arrow_white_down);
    public ObservableBoolean show = new ObservableBoolean(false);
    public ObservableInt color = new ObservableInt(R.color.color_00D863);

    @SuppressLint("ResourceAsColor")
    public void bindItem(CarCheckResponse.DetectionResultListBean detectionResult) {
        title.set(detectionResult.name);
        tag.set(detectionResult.remark);
        text.set(detectionResult.statusName);
        subtitle.set(detectionResult.name);
        // detailRemark must contain at least one entry, and only its first remark is shown.
        note.set(detectionResult.detailRemark.get(0));
        // Status 1 sets green, and statuses 2 and 3 set red. Any other status leaves the colour as
        // it was: green on first bind, or the previous colour if the row is rebound.
        if (detectionResult.status == 1) {
            color.set(R.color.color_00D863);
        }else if (detectionResult.status == 2 || detectionResult.status == 3) {
            color.set(R.color.color_FE2042);
        }
    }

    public void toggleExpanded() {
        show.set(!show.get());
    }
}
