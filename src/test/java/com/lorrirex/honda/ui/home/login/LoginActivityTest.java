/*
 * Robolectric tests of the two-tab login screen: tab 0 is the login page and tab 1 the register
 * page. They cover a successful login, the error codes and their dialogs, the SMS countdown,
 * registration and the buttons of its success screen, entering without an account, and the input
 * checks. start() builds a new screen and stores it in the activity field, and next() and text()
 * read that field, so each test calls start() or registerTab() before them. dialogText() reads the
 * latest TansDialog by walking its view tree.
 */
package com.lorrirex.honda.ui.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.FragmentRegisterBinding;
import com.lorrirex.honda.databinding.LoginFragmentBinding;
import com.lorrirex.honda.databinding.RegisterSuccessBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.activity.ScanActivity;
import com.lorrirex.honda.ui.home.bindverify.BindCarExplainActivity;
import com.lorrirex.honda.utils.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
    private static final String PHONE = "13800000001";

    /**
     * Replaced on every start(); started intents and strings are read from whichever screen was
     * built last.
     */
    private LoginActivity activity;

    @Test
    public void loggingInStoresTheLoginAndOpensTheMainScreen() {
        stub.addUser(PHONE, "abc123");
        LoginFragmentBinding login = start(0);

        login.etPhone.setText(PHONE);
        // With only the phone typed the login button stays disabled; it enables after the
        // password, which may land a little later, hence the wait.
        assertFalse(login.tvLogin.isEnabled());
        login.etPassword.setText("abc123");
        Wait.until(login.tvLogin::isEnabled);
        login.tvLogin.performClick();

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(LoginHelper.isLoggedIn());
        // The successful login stores the phone number as the user name in the long-lived cache.
        assertEquals(PHONE, CacheManager.getInstance().getBean(LongCacheBean.class).userName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginErrorsAskForTheCodeOrShowTheirDialogs() {
        stub.addUser(PHONE, "abc123");
        LoginFragmentBinding login = start(0);
        login.etPhone.setText(PHONE);
        login.etPassword.setText("wrong1");

        // 3003: a wrong password shows its dialog; the third in a row (3002) asks for an SMS code.
        login.tvLogin.performClick();
        // Dialog texts are joined in view-tree order, each followed by '|', so the expected string
        // lists the title, message and button texts.
        assertEquals("密码不正确|账号或密码错误|知道了|", dialogText());
        // One failure is not enough to reveal the code row.
        assertEquals(View.GONE, login.rlVerificationCode.getVisibility());
        login.tvLogin.performClick();
        login.tvLogin.performClick();
        Wait.until(() -> login.rlVerificationCode.getVisibility() == View.VISIBLE);
        // Once the code row shows, a login with an empty code is stopped with the code prompt
        // instead of reaching the backend.
        login.tvLogin.performClick();
        assertEquals(text(R.string.please_input_verification_code), ShadowToast.getTextOfLatestToast());

        // 3004: a wrong code shows its dialog.
        login.tvSendCode.performClick();
        // smsCode is null until the send reaches the backend, hence the null check first; the page
        // then fills the field with that code.
        Wait.until(() -> stub.smsCode(PHONE) != null && stub.smsCode(PHONE).contentEquals(login.etVerificationCode.getText()));
        // Picks a six-digit code that cannot equal the issued one: if the issued code is 111111 it
        // types 222222, otherwise 111111.
        login.etVerificationCode.setText("111111".equals(stub.smsCode(PHONE)) ? "222222" : "111111");
        // The right password, so the only thing left to fail is the code.
        login.etPassword.setText("abc123");
        login.tvLogin.performClick();
        assertEquals("验证码错误|知道了|", dialogText());

        // 3001: the account still wants a code when a new login screen sends none.
        LoginFragmentBinding again = start(0);
        again.etPhone.setText(PHONE);
        again.etPassword.setText("abc123");
        again.tvLogin.performClick();
        Wait.until(() -> again.rlVerificationCode.getVisibility() == View.VISIBLE);
        // The login did not go through: the new screen started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anSmsCodeIsSentCountedDownAndFilledIn() {
        FragmentRegisterBinding register = registerTab();
        register.phoneEdit.setText(PHONE);

        register.tvSendCode.performClick();

        Wait.until(() -> register.tvSendCode.getText().toString().startsWith("重新获取("));
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // The button stays disabled while the countdown runs.
        assertFalse(register.tvSendCode.isEnabled());
        assertEquals(stub.smsCode(PHONE), register.codeEdit.getText().toString());
    }

    @Test
    public void theLoginCodeCountdownStaysOnTheLoginPage() {
        stub.addUser(PHONE, "abc123");
        LoginFragmentBinding login = start(0);
        login.etPhone.setText(PHONE);
        login.tvSendCode.performClick();
        Wait.until(() -> login.tvSendCode.getText().toString().startsWith("重新获取("));
        // The current countdown label, used below to see whether the next tick landed on the login
        // page.
        String shown = login.tvSendCode.getText().toString();

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The register page is fragment 1, the same position as its tab.
        FragmentRegisterBinding register = DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(1).getView());
        // The next tick (a second later) lands on one of the two pages.
        Wait.until(() -> !shown.equals(login.tvSendCode.getText().toString()) || !register.tvSendCode.isEnabled());

        // The register page's button kept its default label and stayed enabled, while the login
        // page kept counting: each page's countdown belongs to that page only.
        assertEquals(text(R.string.get_verification_code), register.tvSendCode.getText().toString());
        assertTrue(register.tvSendCode.isEnabled());
        assertTrue(login.tvSendCode.getText().toString().startsWith("重新获取("));
    }

    @Test
    public void registeringOpensTheSuccessScreenWhoseButtonsGoOn() {
        FragmentRegisterBinding register = registerTab();
        register.tvUserAgreement.performClick();
        // Each agreement link opens a page whose url extra is the backend's base url plus a fixed
        // path; next() takes each intent off the queue before the following click.
        assertEquals(stub.baseUrl() + "h5/8", next().getStringExtra("url"));
        register.tvPrivacyPolicy.performClick();
        assertEquals(stub.baseUrl() + "h5/38", next().getStringExtra("url"));
        register.phoneEdit.setText(PHONE);
        register.tvSendCode.performClick();
        // The filled-in code has six characters, so this waits for the auto-fill.
        Wait.until(() -> register.codeEdit.getText().length() == 6);
        register.passwordEdit.setText("abc123");
        // Registration also requires the agreement box to be ticked; without it the form shows the
        // agreement prompt, as the input-check test shows.
        register.checkBox.performClick();
        Wait.until(register.tvRegister::isEnabled);

        register.tvRegister.performClick();

        Intent success = next();
        assertEquals(RegisterSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Registering also logs in and stores the phone as the cached user name.
        assertEquals(PHONE, CacheManager.getInstance().getBean(LongCacheBean.class).userName);
        assertTrue(LoginHelper.isLoggedIn());

        // Its buttons: the bind-car explanation, the scanner (camera allowed), home.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Built from the intent the register page started, so the success screen gets the same
        // extras.
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class, success).setup().get();
        RegisterSuccessBinding buttons = DataBindingUtil.findBinding(done.findViewById(R.id.titlebar));
        buttons.ivExplain.performClick();
        // next(done) reads the success screen's own queue, not the login screen's.
        assertEquals(BindCarExplainActivity.class.getName(), next(done).getComponent().getClassName());
        buttons.tvScan.performClick();
        assertEquals(ScanActivity.class.getName(), next(done).getComponent().getClassName());
        buttons.tvEnterHome.performClick();
        assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
        // Leaving for the home screen also finishes the success screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void tryingWithoutAnAccountOpensTheMainScreenInExperienceMode() {
        LoginFragmentBinding login = start(0);
        login.tvSkip.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Experience mode is set while the user stays logged out.
        assertTrue(LoginHelper.isExperienceMode());
        assertFalse(LoginHelper.isLoggedIn());

        // registerTab() builds a fresh screen, so next() reads the intent this skip started.
        registerTab().tvSkip.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theFormsCheckTheirInput() {
        LoginFragmentBinding login = start(0);
        // With every field empty, the phone is checked first.
        login.tvLogin.performClick();
        assertEquals(text(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        // Seven digits are rejected as a malformed number once a password is present.
        login.etPhone.setText("1380000");
        login.etPassword.setText("abc123");
        login.tvLogin.performClick();
        assertEquals(text(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast());
        login.etPhone.setText(PHONE);
        // Five characters fail the six-character minimum.
        login.etPassword.setText("abc12");
        login.tvLogin.performClick();
        assertEquals(text(R.string.please_input_pwd_more_than_6), ShadowToast.getTextOfLatestToast());
        // Six characters pass the length check and the form then shows pwd_wrong.
        login.etPassword.setText("abcdef");
        login.tvLogin.performClick();
        assertEquals(text(R.string.pwd_wrong), ShadowToast.getTextOfLatestToast());

        FragmentRegisterBinding register = registerTab();
        register.phoneEdit.setText(PHONE);
        register.codeEdit.setText("123456");
        register.passwordEdit.setText("abc123");
        // The agreement check comes before the password length, so the unticked box is reported
        // first.
        register.tvRegister.performClick();
        assertEquals(text(R.string.please_agree_agreement_first), ShadowToast.getTextOfLatestToast());
        register.checkBox.performClick();
        register.ivTogglePassword.performClick();
        // The toggle switches the field to visible text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, register.passwordEdit.getInputType());
        register.passwordEdit.setText("abc");
        register.tvRegister.performClick();
        assertEquals(text(R.string.please_input_pwd_more_than_6), ShadowToast.getTextOfLatestToast());
        // None of these attempts on the register page started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Starts the login screen on the given tab and returns that tab's page binding. */
    private <T extends ViewDataBinding> T start(int tab) {
        // Builds a new LoginActivity on every call and overwrites activity with it.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        Wait.until(() -> true);
        // Relies on the fragment list being in tab order, so index tab is that tab's page.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(tab);
        return DataBindingUtil.getBinding(page.getView());
    }

    private FragmentRegisterBinding registerTab() {
        return start(1);
    }

    private Intent next() {
        return next(activity);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so it is kept in a one-element array
     * from the same call that tests it.
     */
    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts the latest dialog shows (TansDialog builds its views in code, without ids). */
    private static String dialogText() {
        // Waits for a TansDialog that is showing; after the dismiss below it is no longer showing,
        // so the next call waits for a new dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TansDialog && ShadowDialog.getLatestDialog().isShowing());
        StringBuilder text = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Closing it here keeps the next dialogText() from reading the same dialog again.
        ShadowDialog.getLatestDialog().dismiss();
        return text.toString();
    }

    /**
     * Depth first: a TextView, buttons included, adds its text and a '|'; a ViewGroup recurses
     * into its children in order; any other view adds nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Resolves the string against the screen built last, so start() must have run.
     */
    private String text(int id) {
        return activity.getString(id);
    }
}
