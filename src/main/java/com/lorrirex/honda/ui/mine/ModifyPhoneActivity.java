/*
 * Runs the first step of changing the phone number. The title bar action asks the view model to
 * verify the password, and the passwordVisible flag switches etPassword between masked and plain
 * text, with ivTogglePassword showing a matching open or closed eye.
 */
package com.lorrirex.honda.ui.mine;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ModifyPhoneBinding;
import com.lorrirex.honda.ui.mine.viewmodel.ModifyPhoneViewModel;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhoneViewModel, ModifyPhoneBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


         binding.titleBar.setRightClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // 下一步
                 viewModel.verifyPassword();
             }
         });

        viewModel.passwordVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Changing the input type can move the cursor, so the position is saved before the
                // change and restored afterwards.
                int position = binding.etPassword.getSelectionStart();
                // When visible, the field uses text with the visible-password variation; otherwise
                // TYPE_CLASS_TEXT combined with the password variation masks the typed characters.
                if (viewModel.passwordVisible.get()) {
                    binding.ivTogglePassword.setImageResource(R.drawable.icon_eyes_open);
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.ivTogglePassword.setImageResource(R.drawable.icon_eyes_close);
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.etPassword.setSelection(position);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

}
