/*
 * Tests choosing a security code on SecurityCodeSettingActivity. Before each test a new verified
 * account with a bound car is logged in and the screen is built. Each entry types six digits into
 * the GridPasswordView and presses the button two places after it. The same code entered twice
 * must finish the screen and store the code, which is then validated through the request path; a
 * differing second entry is refused, and Back returns to the first step. settle idles the looper
 * and flushes data binding, so text set through bindings can be read at once.
 */
package com.lorrirex.honda.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.utils.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SecurityCodeSettingActivityTest extends AppTest {
    private static final String PHONE = "13800000064";
    private SecurityCodeSettingActivity screen;

    @Before
    public void openTheScreen() {
        stub.addUser(PHONE, "abc123");
        stub.bindCar(PHONE, "LVIN0000000000064");
        stub.setVerifyStatus(PHONE, 1);
        request(UserApi.loginParams(PHONE, "abc123", "", "VENUCIA_1"));
        // Built only after the login reply is stored, so the screen opens with the session in
        // place.
        screen = Robolectric.buildActivity(SecurityCodeSettingActivity.class).setup().get();
    }

    @Test
    public void theCodeEnteredTwiceIsStored() {
        enter("135790");
        // The view just before the code row holds the prompt; after the first entry it asks for
        // the code again.
        assertEquals("请再次输入以确认", text(R.id.et_password, -1));
        enter("135790");

        Wait.until(screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginHelper.isCmdPswSet());
        // request returns only once onSuccess has run, so this line passes only if the stored code
        // validates.
        request(CmdPswRequest.validateCmdPsw("135790"));
    }

    @Test
    public void aSecondEntryThatDiffersIsRefusedAndBackReturnsToTheFirstStep() {
        enter("135790");
        enter("135791");

        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(LoginHelper.isCmdPswSet());
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        // An empty prompt with the screen still open shows that Back went one step back and did
        // not close the screen.
        assertEquals("", text(R.id.et_password, -1));
        assertFalse(screen.isFinishing());
    }

    /** Types the digits into the code boxes and presses the button under them. */
    private void enter(String digits) {
        ((GridPasswordView) screen.findViewById(R.id.et_password)).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        settle();
        // The button sits two siblings after the code row and must be enabled once six digits are
        // in.
        Button button = next(R.id.et_password, +2);
        assertTrue(button.isEnabled());
        button.performClick();
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // executePendingBindings applies bound values right away, without waiting for the next
        // frame.
        DataBindingUtil.findBinding(screen.findViewById(R.id.et_password)).executePendingBindings();
    }

    /** The text of the view `offset` places after/before the view with the id in its parent. */
    private String text(int id, int offset) {
        return ((TextView) next(id, offset)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <V> V next(int id, int offset) {
        android.view.ViewGroup parent = (android.view.ViewGroup) screen.findViewById(id).getParent();
        // getChildAt returns null for an index outside the parent, and the unchecked cast to V
        // fails only where the value is used.
        return (V) parent.getChildAt(parent.indexOfChild(screen.findViewById(id)) + offset);
    }

    /** Sends a call through the app's request path and waits for its success; a login reply becomes the session. */
    private static void request(Map<String, Object> params) {
        // The flag is set in the callback and polled by Wait.until; only a reply with a token
        // replaces the stored login.
        boolean[] done = {false};
        new BaseViewModel().request(params, new NoToastObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse data) {
                if (data.token != null) {
                    AppCache.cacheBean.loginResponse = data;
                }
                done[0] = true;
            }
        });
        Wait.until(() -> done[0]);
    }
}
