/*
 * Registration page in the login/register pager, sharing LoginViewModel with the host activity and
 * LoginFragment through the activity-scoped provider. It mirrors the view model's register
 * password flag onto the password field's masking and eye icon. Whenever the agreement checkbox
 * state changes, it asks the view model to refresh the register button.
 */
package com.lorrirex.honda.ui.home.login;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.FragmentRegisterBinding;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;

public class RegisterFragment extends BaseFragment {

    private Observable.OnPropertyChangedCallback passwordVisibleCallback;
    private Observable.OnPropertyChangedCallback agreementCheckedCallback;

    @Override public BaseViewModel createViewModel() {
        return getRegisterViewModel();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_register;
    }

    public LoginViewModel getRegisterViewModel() {
        return ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((LoginViewModel) viewModel).registerPasswordVisible.addOnPropertyChangedCallback(passwordVisibleCallback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the caret before setInputType and puts it back after, since changing the
                // input type can move it; the visible state sets TYPE_CLASS_TEXT with the
                // visible-password variation.
                int selection = ((FragmentRegisterBinding) binding).passwordEdit.getSelectionStart();
                if (((LoginViewModel) viewModel).registerPasswordVisible.get()) {
                    ((FragmentRegisterBinding) binding).ivTogglePassword.setImageResource(R.drawable.icon_eyes_open);
                    ((FragmentRegisterBinding) binding).passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ((FragmentRegisterBinding) binding).ivTogglePassword.setImageResource(R.drawable.icon_eyes_close);
                    ((FragmentRegisterBinding) binding).passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                ((FragmentRegisterBinding) binding).passwordEdit.setSelection(selection);
            }
        });

        ((LoginViewModel) viewModel).agreementChecked.addOnPropertyChangedCallback(agreementCheckedCallback = new Observable.OnPropertyChangedCallback() {
            // Any change to agreementChecked, checked or unchecked, recomputes the register button
            // state in the view model.
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                ((LoginViewModel) viewModel).updateRegisterButtonState();
            }
        });
    }

    @Override public void onDestroyView() {
        ((LoginViewModel) viewModel).registerPasswordVisible.removeOnPropertyChangedCallback(passwordVisibleCallback);
        ((LoginViewModel) viewModel).agreementChecked.removeOnPropertyChangedCallback(agreementCheckedCallback);
        super.onDestroyView();
    }
}
