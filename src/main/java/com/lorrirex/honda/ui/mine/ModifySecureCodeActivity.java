/*
 * Sets or changes the secure code entered in a GridPasswordView. The mode comes from the Intent
 * extra secureType and decides both the screen texts and the handler that receives each finished
 * entry. Mode 2 validates the old code with the server, then asks for a new code and its
 * confirmation. Mode 3 asks for a code and then its confirmation. Both end in submitSecureCode,
 * which closes the screen on success. Mode 1 only stores the entries in the view model and raises
 * submitting.
 */
package com.lorrirex.honda.ui.mine;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityModifySecureCodeBinding;
import com.lorrirex.honda.model.response.ValiCmdPswResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.mine.viewmodel.ModifySecureCodeViewModel;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;

/**
 * 设置或修改安全码
 */
public class ModifySecureCodeActivity extends BaseActivity<ModifySecureCodeViewModel, ActivityModifySecureCodeBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without the extra, mode keeps whatever value the view model starts with. The default of
        // 1 applies only when the key is present.
        if (bundle != null && bundle.containsKey("secureType")) {
            int mSecureType = bundle.getInt("secureType", 1);
            viewModel.mode.set(mSecureType);
        }

        // Must run after mode is set, because it reads mode once to choose the texts; a later
        // change to mode does not redo the layout.
        applyMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void applyMode() {

       if(1 == viewModel.mode.get()){
           binding.titleBar.setTitle("安全码");
           binding.tvHint.setText("请设置安全码");
           binding.tvBackLink.setVisibility(View.VISIBLE);
           binding.tvBackLink.setText(getResources().getText(R.string.secure_code_hint_1));

           binding.tvType.setVisibility(View.GONE);
           binding.btnConfirm.setVisibility(View.VISIBLE);
           binding.btnConfirm.setText("下一步");

       }
       else if(2 == viewModel.mode.get()){
           binding.titleBar.setTitle("修改安全码");
           binding.tvHint.setText("请输入原安全码");
           binding.tvBackLink.setVisibility(View.GONE);
           binding.tvType.setVisibility(View.VISIBLE);
           binding.btnConfirm.setVisibility(View.GONE);
       }
       else if(3 == viewModel.mode.get()){
           binding.titleBar.setTitle("修改安全码");
           binding.tvHint.setText("请输入安全码");
           binding.tvBackLink.setVisibility(View.GONE);

           binding.tvType.setVisibility(View.GONE);
           binding.btnConfirm.setVisibility(View.GONE);
       }


        // Only the texts follow step: 2 switches to the confirmation prompt and 确定, and 1 switches
        // back to the first entry prompt and 下一步.
        viewModel.step.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(2 == viewModel.step.get()){
                    binding.tvHint.setText("请再次输入以确认");
                    binding.tvBackLink.setText(getResources().getText(R.string.secure_code_hint_2));
                    binding.btnConfirm.setText("确定");
                    binding.gpvPassword.clearPassword();
                }
                else if(1 == viewModel.step.get()){
                    binding.tvHint.setText("请设置安全码");
                    binding.tvBackLink.setText(getResources().getText(R.string.secure_code_hint_1));
                    binding.btnConfirm.setText("下一步");
                    binding.gpvPassword.clearPassword();
                }
            }
        });

        // Only the second callback is used, and it forwards the entered string to
        // onPasswordEntered; the first callback does nothing.
        binding.gpvPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener(){

            @Override
            public void onTextChanged(final String s) {

            }

            @Override
            public void onInputFinish(final String s) {
                onPasswordEntered(s);
            }
        });

    }

    /**
     * Routes by mode. Mode 1 uses step, where 1 stores the entry in newSecureCode and
     * 2 stores it in confirmSecureCode, and sets submitting without checking the length. Modes 2
     * and 3 ignore any entry that is not exactly 6 characters.
     */
    private void onPasswordEntered(final String secure){
        if(1 == viewModel.mode.get()){

            if (1 == viewModel.step.get()) {
                viewModel.newSecureCode.set(secure);
                viewModel.submitting.set(true);
            }
            else if(2 == viewModel.step.get()){
                viewModel.confirmSecureCode.set(secure);
                viewModel.submitting.set(true);
            }
        }
        else if(2 == viewModel.mode.get()){
            if(secure.length() == 6 ) {
                handleSecureCodeChange(secure);
            }
        }
        else if(3 == viewModel.mode.get()){
            if(secure.length() == 6) {
                handleSecureCodeSetup(secure);
            }
        }
    }

    /**
     * A two-pass flow kept in submitVisibility. Example: 123456 is stored in ownerName and the
     * pass moves to 2; entering 123465 then shows a mismatch toast and stays at pass 2, so the
     * next entry is again compared with 123456; entering 123456 stores it in idNumber and submits.
     */
    private void handleSecureCodeSetup(String secure) {
        if (1 == viewModel.submitVisibility.get()) {

            viewModel.ownerName.set(secure);

            if (secure.length() == 6) {
                viewModel.submitVisibility.set(2);
                binding.gpvPassword.clearPassword();
                binding.tvHint.setText("请再次输入以确认");
            }
        } else if (2 == viewModel.submitVisibility.get()) {
            if(!secure.equals(viewModel.ownerName.get())){
                ToastUtil.showToast("两次安全码不一致");
            }
            else{
                viewModel.idNumber.set(secure);

                submitSecureCode(secure);
            }
        }
    }

    /**
     * A three-step flow kept in changeStep. Example: old code 111111 passes server validation, is
     * kept in hintText and moves to step 2; a new code of 111111 is rejected there; 222222 is kept
     * in errorMessage and moves to step 3; 222223 then shows a mismatch toast, while 222222 is
     * copied to tipText and submitted.
     */
    private void handleSecureCodeChange(final String secure) {
        if (1 == viewModel.changeStep.get()) {

            // When the user is not logged in, nothing is sent and changeStep stays at 1.
            if (LoginHelper.isLoggedIn()) {
                viewModel.request(CmdPswRequest.validateCmdPsw(secure), new DialogObserver<ValiCmdPswResponse>() {
                    @Override
                    protected void onSuccess(final ValiCmdPswResponse response) {
                        viewModel.hintText.set(secure);

                        viewModel.changeStep.set(2);

                        binding.gpvPassword.clearPassword();
                        binding.tvHint.setText("请输入新安全码");

                        binding.tvType.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFailure(@Nullable ValiCmdPswResponse response, JsonObject object) {
                        super.onFailure(response, object);
                        // The server message is shown only when the result equals "3003"; any
                        // other failure relies on the DialogObserver default. gpvPassword is
                        // called on every failure, just as it is on success.
                        if (response != null && "3003".equals(response.result)) {
                            ToastUtil.showToast(response.msg);
                        }
                        binding.gpvPassword.clearPassword();
                    }
                });
            }
        }
        else if(2 == viewModel.changeStep.get()){
            if (secure.equals(viewModel.hintText.get())) {
                ToastUtil.showToast("新安全码不能和原安全码相同");
            } else {
                viewModel.errorMessage.set(secure);

                viewModel.changeStep.set(3);

                binding.gpvPassword.clearPassword();
                binding.tvHint.setText("请再次输入以确认");
            }
        }
        else if(3 == viewModel.changeStep.get()){

            if (!secure.equals(viewModel.errorMessage.get())) {
                ToastUtil.showToast("两次安全码不一致");
            } else {
                viewModel.tipText.set(secure);

                submitSecureCode(secure);
            }
        }
    }

    private void submitSecureCode(String code) {
        // Sends the code only when the user is logged in and the code is non-empty. On success it
        // shows 修改成功 and finishes; on failure the DialogObserver default handles it and the screen
        // stays open.
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(code)) {
            viewModel.request(CmdPswRequest.updateCmdPsw(code), new DialogObserver<JsonObject>() {
                @Override
                protected void onSuccess(final JsonObject object) {

                    ToastUtil.showToast("修改成功");
                    finish();

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_secure_code;
    }
}
