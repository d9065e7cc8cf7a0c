/*
 * Edits a licence plate as a province prefix plus the remaining characters. An incoming "carNum"
 * extra is split into those two parts. The province comes from a bottom popup, the rest from an
 * edit text that displays in capitals. The title bar's right button submits through the view
 * model. When the view model sets carNumber, the screen returns it under CAR_NUMBER_EXTRA_KEY with
 * result code 273 and finishes. Touching outside the focused edit text hides the soft keyboard.
 */
package com.lorrirex.honda.ui.mine;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.config.ProvinceAbbreviations;
import com.lorrirex.honda.databinding.CarNumberBinding;
import com.lorrirex.honda.ui.mine.viewmodel.CarNumberViewModel;
import com.lorrirex.honda.utils.AllCapsTransformationMethod;
import com.lorrirex.honda.utils.KeyboardUtils;
import com.lorrirex.honda.widget.carplate.CarPlateChooseView;
import com.lorrirex.honda.widget.popup.CarPlateChoosePopup;

import java.util.Arrays;

public class CarNumberActivity extends BaseActivity<CarNumberViewModel, CarNumberBinding> {

    final String TAG = "CarNumberActivity";
    public static final String CAR_NUMBER_EXTRA_KEY = "**car_number**";
    private CarPlateChoosePopup platePopup;
    private String selectedPlateProvince;
    
    private boolean needFocusOnStart;

    @Override
    public CarNumberViewModel createViewModel() {
        // Returns the base class's view model through getCarNumberViewModel.
        return getCarNumberViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes onWindowFocusChanged move the caret only on the first focus gain, not every time
        // the window regains focus.
        needFocusOnStart = true;
        initViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, which then takes the normal dispatch path.
        // Every other action goes straight to the window and then to onTouchEvent, skipping the
        // base dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isTouchOutsideEditText(this.getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && needFocusOnStart) {
            needFocusOnStart = false;
            // Puts the caret after any prefilled text. For example, "A12345" has length 6, so the
            // call is setSelection(6).
            if (binding.numberEditText.getText().length() > 0) {
                binding.numberEditText.setSelection(binding.numberEditText.getText().length());
            }
        }
    }

    private void initViews() {
        binding.numberEditText.setTransformationMethod(new AllCapsTransformationMethod());
        // 检查是否有车牌信息需要显示
        if(getIntent() != null && getIntent().getExtras() != null){
            String carNumberExtra = getIntent().getExtras().getString("carNum");
            if(carNumberExtra != null && !carNumberExtra.equals("")){
                // The first character becomes the province and the rest the plate number. For
                // example, "XA12345" splits into "X" and "A12345".
                selectedPlateProvince = carNumberExtra.substring(0,1);
                viewModel.province.set(selectedPlateProvince);
                viewModel.plateNumber.set(carNumberExtra.substring(1,carNumberExtra.length()));
            }
        }
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps, so one submission is sent per click burst.
                if (isFastClick()) {
                    return;
                }
                viewModel.submitCarNumber();
            }
        });


        viewModel.showPopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showPlatePopup();
            }
        });

        viewModel.carNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                Intent intent = new Intent();
                intent.putExtra(CAR_NUMBER_EXTRA_KEY, viewModel.carNumber.get());
                // Callers must check for result code 273 to read the plate from
                // CAR_NUMBER_EXTRA_KEY.
                setResult(273, intent);
                finish();
            }
        });
    }


    public void showPlatePopup() {
        // The popup is built once. The initial highlight is computed only then, and later openings
        // reuse the same instance.
        if (platePopup == null) {
            platePopup = new CarPlateChoosePopup(this);
            platePopup.setPlateListener(new CarPlateChooseView.PlateSelectListener() {
                @Override
                public void onPlateSelected(String text) {
                    // The tapped province is only held here. It reaches the view model when tvSure
                    // is pressed, so closing the popup any other way leaves the province
                    // unchanged.
                    selectedPlateProvince = text;
                }
            });
            platePopup.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.setProvince(selectedPlateProvince);
                    platePopup.dismiss();
                }
            });
            // indexOf returns -1 when no province is selected yet or the value isn't in the
            // abbreviation list, and then nothing is preselected.
            int selectedIndex = Arrays.asList(ProvinceAbbreviations.abbreviations).indexOf(selectedPlateProvince);
            if (selectedIndex >= 0) {
                platePopup.selectPlate(selectedIndex);
            }
        }
        platePopup.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public CarNumberViewModel getCarNumberViewModel() {
        return super.createViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_number;
    }


}
