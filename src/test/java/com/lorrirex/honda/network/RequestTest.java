/*
 * Sends requests through BaseViewModel.request to the backend stub that AppTest starts, and checks
 * the three ways a reply can end. A typed success reaches the observer's onSuccess. A
 * session-ended reply sets the view model's elsewhereMessage and clears loading. A failure reply
 * shows its message as a toast. Replies arrive on other threads, so each test waits through
 * Wait.until, which idles the main looper until the reply has landed.
 */
package com.lorrirex.honda.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.model.response.VerificationCodeResponse;
import com.lorrirex.honda.model.bean.UserBean;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class RequestTest extends AppTest {
    private BaseViewModel viewModel;

    @Before
    public void setUp() {
        // A new CacheBean for each test means no login kept by an earlier test carries into this
        // test's requests.
        AppCache.cacheBean = new CacheBean();
        // Made after the stand-in is up: the first request manager reads its address once.
        viewModel = new BaseViewModel();
    }

    @Test
    public void replyReachesTheObserverTyped() {
        AtomicReference<VerificationCodeResponse> reply = new AtomicReference<>();
        viewModel.request(UserApi.sendValiCodeParams("13800000001", "1"), new NoToastObserver<VerificationCodeResponse>() {
            @Override
            protected void onSuccess(VerificationCodeResponse data) {
                reply.set(data);
            }
        });
        Wait.until(() -> reply.get() != null);
        // The expected code is read back from the stub's record for this phone, so the check shows
        // the reply was parsed into the typed valicode field.
        assertEquals(stub.smsCode("13800000001"), reply.get().valicode);
    }

    @Test
    public void sessionEndedReplyRaisesTheSessionEndedMessage() {
        // The login carries a token the freshly reset stub never issued, so the logout below gets
        // the session-ended reply.
        LoginResponse login = new LoginResponse();
        login.token = "expired";
        login.user = new UserBean();
        login.user.userId = 99;
        AppCache.cacheBean.loginResponse = login;

        viewModel.request(UserApi.logoutParams(), new DialogObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
            }
        });
        Wait.until(() -> viewModel.elsewhereMessage.getValue() != null);
        assertEquals("登录失效，请重新登录", viewModel.elsewhereMessage.getValue());
        // loading has to be cleared on this path even though the observer's onSuccess never runs.
        assertTrue(!viewModel.loading.get());
    }

    @Test
    public void failureReplyShowsItsMessage() {
        // The account exists, but the login below sends a different password than the one stored
        // here.
        stub.addUser("13800000002", "abc123");
        viewModel.request(UserApi.loginParams("13800000002", "wrong1", "", "VENUCIA_1"), new DialogObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse data) {
            }
        });
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
