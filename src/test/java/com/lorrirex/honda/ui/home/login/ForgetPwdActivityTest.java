/*
 * Robolectric tests of the password-reset screen. The first test registers PHONE with the test
 * backend and logs in and out so that number is the last one used. It then reaches the reset
 * screen through the login page's forgot-password link, fetches an SMS code, sets a new password
 * and proves it by logging in with it. The second test checks which toast each incomplete form
 * gets. Every started screen is read through next(), which takes its intent off the starting
 * activity's queue.
 */
package com.lorrirex.honda.ui.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.InputType;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ActivityForgetPwdBinding;
import com.lorrirex.honda.databinding.LoginFragmentBinding;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.mine.viewmodel.SettingViewModel;
import com.lorrirex.honda.utils.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdActivityTest extends AppTest {
    /**
     * A number of its own; the other test classes here register 13800000001 and 13800000008.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void resettingThePasswordBySmsCodeLetsTheNewOneLogIn() {
        stub.addUser(PHONE, "abc123");
        // Logging in before the logout leaves PHONE as the last number used, which the reset
        // screen is expected to show already filled in.
        logIn("abc123");
        new SettingViewModel().logout();
        // Polls until the session is gone, so the login screen built next starts logged out.
        Wait.until(() -> !LoginHelper.isLoggedIn());

        // The login screen's "forgot password" opens the reset screen with the last phone filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginPage(login).tvForgetPassword.performClick();
        Intent reset = next(login);
        assertEquals(ForgetPwdActivity.class.getName(), reset.getComponent().getClassName());
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, reset).setup().get();
        // findBinding on any view inside the layout returns the binding of the whole layout; the
        // title view is just a convenient handle.
        ActivityForgetPwdBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_title));
        assertEquals(PHONE, form.phoneInput.getText().toString());

        form.tvGetCode.performClick();
        Wait.until(() -> form.tvGetCode.getText().toString().startsWith("重新获取("));
        // The code field fills itself with the code the backend issued for PHONE, so the test
        // types nothing there.
        assertEquals(stub.smsCode(PHONE), form.codeInput.getText().toString());
        form.pwdInput.setText("xyz789");
        // The submit button enables only once the form is complete, so the click waits for that.
        Wait.until(form.tvSubmit::isEnabled);
        form.tvSubmit.performClick();

        Wait.until(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(MainActivity.class.getName(), logIn("xyz789").getComponent().getClassName());
    }

    @Test
    public void theResetFormChecksItsInput() {
        // Built without an intent, so the phone field starts empty and the test fills it itself.
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ActivityForgetPwdBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_title));
        form.phoneInput.setText(PHONE);
        // Phone is set but code and password are both empty; the code prompt wins, so the code is
        // checked before the password.
        form.tvSubmit.performClick();
        assertEquals(activity.getString(R.string.please_input_verification_code), ShadowToast.getTextOfLatestToast());
        form.codeInput.setText("123456");
        // Three characters, under the six the form requires.
        form.pwdInput.setText("abc");
        form.ivTogglePassword.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, form.pwdInput.getInputType());
        form.tvSubmit.performClick();
        assertEquals(activity.getString(R.string.please_input_pwd_more_than_6), ShadowToast.getTextOfLatestToast());
        form.phoneInput.setText("");
        form.tvGetCode.performClick();
        assertEquals(activity.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
    }

    /** Logs in on a new login screen and returns the screen it opens. */
    private Intent logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragmentBinding page = loginPage(login);
        page.etPhone.setText(PHONE);
        page.etPassword.setText(password);
        page.tvLogin.performClick();
        return next(login);
    }

    /**
     * The condition is already true, so the call's only use is whatever Wait.until does on its
     * way; the login page is then the first fragment of the screen.
     */
    private static LoginFragmentBinding loginPage(LoginActivity login) {
        Wait.until(() -> true);
        return DataBindingUtil.getBinding(login.getSupportFragmentManager().getFragments().get(0).getView());
    }

    /**
     * A one-element array because a lambda cannot assign a local; getNextStartedActivity removes
     * the intent it returns, so the value is captured in the same call that tests it.
     */
    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
