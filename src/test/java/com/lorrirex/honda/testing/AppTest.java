package com.lorrirex.honda.testing;

import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.stub.BackendStub;
import com.lorrirex.honda.utils.ClickUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every test talks to the backend stand-in on 127.0.0.1: the app reads its address once, so the
 * stand-in is started before anything of the app runs, and its state is cleared for each test.
 * The click debounce keeps its last time in a static while the clock restarts with every test, so
 * it is cleared too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub stub;

    @Before
    public void startBackend() {
        stub = BackendStub.start();
        stub.reset();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    /** Logs in through the login api, keeping the reply where the app's login keeps it. */
    protected void logIn(String phone, String password) {
        AppCache.cacheBean.loginResponse = null;
        new BaseViewModel().request(UserApi.loginParams(phone, password, "", "VENUCIA_1"), new NoToastObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse data) {
                AppCache.cacheBean.loginResponse = data;
                AppCache.cacheBean.saveCache();
            }
        });
        Wait.until(() -> AppCache.cacheBean.loginResponse != null);
    }
}
