package com.lorrirex.honda.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.lorrirex.honda.api.UserApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.response.LoginResponse;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.stub.BackendStub;
import com.lorrirex.honda.utils.ClickUtils;
import com.lorrirex.honda.websocket.HondaWebSocket;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Every test talks to the backend stand-in on 127.0.0.1: the app reads its address once, so the
 * stand-in is started before anything of the app runs, and its state is cleared for each test.
 * The click debounce keeps its last time in a static while the clock restarts with every test, so
 * it is cleared too, as are the file roots FileProvider keeps from the first test's files folder
 * (each test gets a new one). The screens of earlier tests stay alive, so every test ends by closing the
 * car socket (the next test's screens connect afresh instead of pulling on a socket the reset is
 * closing) and by stopping the timers, debounces and requests it left on RxJava's schedulers (a late
 * search reply would end the next test's session); interrupted requests report back to this test's
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub stub;

    @Before
    public void startBackend() {
        Schedulers.start();
        stub = BackendStub.start();
        stub.reset();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void stopBackgroundWork() throws InterruptedException {
        HondaWebSocket.getInstance().closeWebSocket();
        Schedulers.shutdown();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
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
