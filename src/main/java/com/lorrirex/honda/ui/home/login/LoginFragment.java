/*
 * Login page inside the login/register pager. Its view model is fetched from the host activity's
 * provider, so it shares one LoginViewModel with LoginActivity and RegisterFragment. After the
 * view is created it listens to that view model. The password-visibility flag switches masking and
 * the eye icon, and non-empty account or verification error text pops a dialog showing that text.
 */
package com.lorrirex.honda.ui.home.login;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.LoginFragmentBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;

/**
 * 登录页面
 */
public class LoginFragment extends BaseFragment {

    @Override public BaseViewModel createViewModel() {
        return getLoginViewModel();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_login;
    }

    public LoginViewModel getLoginViewModel() {
        // getActivity must be non-null here; the activity scope is what makes the instance shared.
        return ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
    }

    private Observable.OnPropertyChangedCallback passwordVisibleCallback;
    private Observable.OnPropertyChangedCallback accountErrorCallback;
    private Observable.OnPropertyChangedCallback verificationErrorCallback;

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LoginViewModel) viewModel).loginPasswordVisible.addOnPropertyChangedCallback(passwordVisibleCallback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                // The cursor start is saved before setInputType and restored after it, so toggling
                // visibility keeps the caret in place.
                int selection = ((LoginFragmentBinding) binding).etPassword.getSelectionStart();
                if (((LoginViewModel) viewModel).loginPasswordVisible.get()) {
                    ((LoginFragmentBinding) binding).ivTogglePassword.setImageResource(R.drawable.icon_eyes_open);
                    ((LoginFragmentBinding) binding).etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ((LoginFragmentBinding) binding).ivTogglePassword.setImageResource(R.drawable.icon_eyes_close);
                    ((LoginFragmentBinding) binding).etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                ((LoginFragmentBinding) binding).etPassword.setSelection(selection);
            }
        });
        ((LoginViewModel) viewModel).accountError.addOnPropertyChangedCallback(accountErrorCallback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                // Empty text is ignored, so clearing the error shows nothing, and a detached
                // fragment skips the dialog. The account error dialog is titled as a wrong
                // password and can be dismissed by tapping outside.
                if (!TextUtils.isEmpty(((LoginViewModel) viewModel).accountError.getValue()) && getActivity() != null) {
                    new TansDialog.Builder(getActivity()).setTitle("密码不正确").setPositiveText("知道了").setMessage(((LoginViewModel) viewModel).accountError.getValue()).setCanceledOnTouchOutside(true).show();
                }
            }
        });
        ((LoginViewModel) viewModel).verificationError.addOnPropertyChangedCallback(verificationErrorCallback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike the account error, this dialog has no title.
                if (!TextUtils.isEmpty(((LoginViewModel) viewModel).verificationError.getValue()) && getActivity() != null) {
                    new TansDialog.Builder(getActivity()).setPositiveText("知道了").setMessage(((LoginViewModel) viewModel).verificationError.getValue()).setCanceledOnTouchOutside(true).show();
                }
            }
        });
    }

    @Override public void onDestroyView() {
        if (passwordVisibleCallback != null) {
            ((LoginViewModel) viewModel).loginPasswordVisible.removeOnPropertyChangedCallback(passwordVisibleCallback);
            ((LoginViewModel) viewModel).accountError.removeOnPropertyChangedCallback(accountErrorCallback);
            ((LoginViewModel) viewModel).verificationError.removeOnPropertyChangedCallback(verificationErrorCallback);
            passwordVisibleCallback = null;
        }
        super.onDestroyView();
    }

}
