package com.lorrirex.honda.h11tmp;

import com.lorrirex.honda.testing.AppTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class H11DebugTest extends AppTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        System.out.println("BASE " + stub.baseUrl() + " prop " + System.getProperty("api.base.url"));
        try {
            okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(stub.baseUrl() + "h5/x").build()).execute();
            System.out.println("RAW " + r.code());
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        com.lorrirex.honda.config.AppCache.cacheBean = new com.lorrirex.honda.model.bean.CacheBean();
        new com.lorrirex.honda.base.BaseViewModel().request(com.lorrirex.honda.api.UserApi.sendValiCodeParams("13800000001", "1"), new com.lorrirex.honda.network.NoToastObserver<Object>() {
            @Override protected void onSuccess(Object d) { System.out.println("OK " + d); }
            @Override public void onError(Throwable e) { e.printStackTrace(System.out); }
        });
        Thread.sleep(3000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
