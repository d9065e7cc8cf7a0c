/*
 * Hosts the emergency-contact editing form, where the layout and view model do the editing. When
 * the view model's saveSuccess property changes, the activity returns RESULT_OK to its caller and
 * closes.
 */
package com.lorrirex.honda.ui.mine;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityModifyEmergencyContactBinding;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyEmergencyContactViewModel;

/**
 * 修改紧急联系人界面
 */
public class ModifyEmergencyContactActivity extends BaseActivity<ModifyEmergencyContactViewModel, ActivityModifyEmergencyContactBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any change notification finishes the screen, and the new value of saveSuccess is never
        // read.
        viewModel.saveSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_emergency_contact;
    }
}
