/*
 * Covers the settings and account-safety screens end to end with the stub backend. The first test
 * fakes fingerprint hardware with one enrolled print, turns fingerprint login on, edits the
 * emergency contact through two nested screens, and logs out. The second changes the security
 * code, resets it after an identity check, opens the cancellation page, and changes the phone
 * number and then the password. The password change signs the user out, so the last steps log in
 * with the new phone number and password. Steps in the second test depend on the changes made
 * before them, so their order matters.
 */
package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.AccountSafeActivityBinding;
import com.lorrirex.honda.databinding.ActivityModifyEmergencyContactBinding;
import com.lorrirex.honda.databinding.ActivityModifyPhoneNextBinding;
import com.lorrirex.honda.databinding.ActivityModifyPwdBinding;
import com.lorrirex.honda.databinding.ActivityModifySecureCodeBinding;
import com.lorrirex.honda.databinding.ActivitySettingBinding;
import com.lorrirex.honda.databinding.ActivityVerifyInformationBinding;
import com.lorrirex.honda.databinding.EmergencyContactBinding;
import com.lorrirex.honda.databinding.ModifyPhoneBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.home.login.ForgetPwdActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

public class SettingTest extends MineTest {

    @Test
    public void settingsSwitchFingerprintSaveTheContactAndLogOut() {
        logInWithCar();
        call(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), "123456"));
        logIn(PWD);
        Context app = RuntimeEnvironment.getApplication();
        // The fingerprint switch is faked with three conditions: the system feature, detected
        // hardware and one enrolled fingerprint.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding page = binding(settings);

        click(view(page, "ivFingerprintSwitch"));
        // Turning the switch on finishes later, and LoginHelper then reports it as open.
        Wait.until(LoginHelper::isFingerOpen);

        click(view(page, "emergencyContactRow"));
        EmergencyContactActivity contact = open(next(settings));
        click(((EmergencyContactBinding) binding(contact)).tvEditContact);
        Intent edit = next(contact);
        ModifyEmergencyContactActivity form = open(edit);
        ActivityModifyEmergencyContactBinding fields = binding(form);
        fields.editName.setText("张三");
        fields.editPhone.setText("13900000022");
        click(fields.tvGetCode);
        // The six-digit code field is filled after the code request, and the test waits for that
        // before submitting.
        Wait.until(() -> fields.editVerifyCode.length() == 6);
        click(view(fields, "tvSubmit"));
        Wait.until(form::isFinishing);
        // Only the form's result code is handed back to the contact screen, with no data intent.
        shadowOf(contact).receiveResult(edit, shadowOf(form).getResultCode(), null);
        // The phone number keeps its first three and last three digits with five stars between.
        // The name keeps its first character and stars the rest.
        Wait.until(() -> "139*****022".equals(((EmergencyContactBinding) binding(contact)).tvContactPhone.getText().toString()));
        assertEquals("张*", ((EmergencyContactBinding) binding(contact)).tvContactName.getText().toString());

        click(view(page, "tvLogout"));
        press("确定");
        // Logging out clears the cached login reply and then opens the login screen.
        Wait.until(() -> AppCache.cacheBean.loginResponse == null);
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void accountSafetyChangesCodesPhoneAndPassword() {
        logInWithCar();
        call(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), "123456"));
        logIn(PWD);
        AccountSafeActivity safety = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        AccountSafeActivityBinding page = binding(safety);
        // The masked phone follows the same rule: three digits, five stars, three digits.
        assertEquals("138*****010", ((TextView) view(page, "tvMaskedPhone")).getText().toString());

        click(view(page, "securityCodeRow"));
        ActivityModifySecureCodeBinding change = binding(open(next(safety)));
        // Changing the code takes the old code first, then the new code twice.
        type(change.gpvPassword, "123456");
        Wait.until(() -> change.tvHint.getText().toString().equals("请输入新安全码"));
        type(change.gpvPassword, "654321");
        type(change.gpvPassword, "654321");
        toast("修改成功");

        ModifySecureCodeActivity first = Robolectric.buildActivity(ModifySecureCodeActivity.class,
                new Intent().putExtra("secureType", 1)).setup().get();
        // The back link on the new-code screen opens the identity check. Passing that check leads
        // to a screen where the code is entered twice.
        click(((ActivityModifySecureCodeBinding) binding(first)).tvBackLink);
        VerifyInformationActivity verify = open(next(first));
        ActivityVerifyInformationBinding id = binding(verify);
        id.etOwnerName.setText("王小明");
        id.etIdNumber.setText("11010519491231002X");
        clickAction(id.titleBar);
        ActivityModifySecureCodeBinding reset = binding(open(next(verify)));
        type(reset.gpvPassword, "111111");
        type(reset.gpvPassword, "111111");
        toast("修改成功");

        click(view(page, "cancelRow"));
        Intent cancellation = next(safety);
        assertEquals(BaseWebViewActivity.class.getName(), cancellation.getComponent().getClassName());
        // The cancellation page is opened with bindCarStatus=1 for this account with a bound car.
        assertEquals(stub.baseUrl() + "h5/39?bindCarStatus=1", cancellation.getStringExtra("url"));

        click(view(page, "phoneRow"));
        ModifyPhoneActivity phone = open(next(safety));
        ModifyPhoneBinding password = binding(phone);
        // Changing the phone number first asks for the current password.
        password.etPassword.setText(PWD);
        clickAction(password.titleBar);
        ModifyPhoneNextActivity newPhone = open(next(phone));
        ActivityModifyPhoneNextBinding number = binding(newPhone);
        number.etNewPhone.setText("13900000011");
        click(view(number, "tvNextStep"));
        // As with the contact form, the code field fills to six digits before the title-bar action
        // submits it.
        Wait.until(() -> number.etVerifyCode.length() == 6);
        clickAction(number.titleBar);
        Wait.until(newPhone::isFinishing);
        // The new phone number is stored in the session once the screen finishes.
        assertEquals("13900000011", LoginHelper.getUserPhone());

        click(view(page, "passwordRow"));
        ModifyPwdActivity pwd = open(next(safety));
        ActivityModifyPwdBinding pwdForm = binding(pwd);
        pwdForm.etOldPwd.setText(PWD);
        pwdForm.etNewPwd.setText("abc456");
        clickAction(pwdForm.titleBar);
        // A password change clears the session and opens the login screen. The next login
        // therefore uses the new phone number and the new password.
        toast("密码修改成功");
        assertEquals(LoginActivity.class.getName(), next(pwd).getComponent().getClassName());
        assertNull(AppCache.cacheBean.loginResponse);
        logIn("13900000011", "abc456");

        ModifyPwdActivity forgot = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        click(view(binding(forgot), "tvForgetPwd"));
        assertEquals(ForgetPwdActivity.class.getName(), next(forgot).getComponent().getClassName());
        // The forgot-password link starts ForgetPwdActivity and also finishes the form.
        assertTrue(forgot.isFinishing());
    }
}
