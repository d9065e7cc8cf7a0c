/*
 * Runs one payment through each of the Alipay and WeChat helpers on a device with neither app and
 * checks that each ends in its failure callback. The Alipay path is kept off the network by a
 * default ProxySelector that routes every connection to port 1 on the loopback address; finally
 * restores the JVM's own selector for later tests. The Alipay result arrives asynchronously and is
 * polled. The WeChat helper reports its not-installed error before pay returns, so its result is
 * read at once.
 */
package com.lorrirex.honda.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorrirex.honda.model.bean.WXPayBean;
import com.lorrirex.honda.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayHelperTest extends AppTest {

    @Test
    public void withoutTheAlipayOrWeChatAppAPaymentEndsUnpaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without its app the Alipay SDK turns to Alipay's servers: this test stays off the network
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Connection failures are ignored; the selector's only job is to keep traffic local.
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // the SDK takes a payment within 3 s of the last one (or of boot) as a repeat
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            AtomicReference<String> alipay = new AtomicReference<>();
            // pay takes a JSON text that holds the order string in its orderString field.
            new AliPayHelper(activity).pay("{\"orderString\":\"app_id=2021&biz_content=order&sign=s\"}", new AliPayHelper.AliPayCallback() {
                public void onSuccess(Map<String, String> result) { alipay.set("paid"); }
                public void onPending() { alipay.set("pending"); }
                public void onCancel() { alipay.set("cancelled"); }
                public void onFailure() { alipay.set("failed"); }
            });
            // At most 400 rounds of 50 ms, about 20 s of real time, each running the main looper's
            // pending tasks so that callbacks posted there are delivered; the loop stops as soon
            // as any callback sets a result.
            for (int i = 0; i < 400 && alipay.get() == null; i++) {   // the SDK's first run takes seconds here
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // With no app and no network path the helper must report onFailure, not onCancel or
            // onPending.
            assertEquals("failed", alipay.get());

            AtomicReference<Integer> wechat = new AtomicReference<>();
            // The bean is filled from JSON, so its fields take the server's names, including
            // package.
            WXPayBean order = new Gson().fromJson("{\"appid\":\"wx1\",\"partnerid\":\"1900\",\"prepayid\":\"wx2\","
                    + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1700000000\",\"sign\":\"s\"}", WXPayBean.class);
            WXPayHelper.getInstance("wx1").pay(order, new WXPayHelper.WXPayCallback() {
                public void onSuccess() { wechat.set(0); }
                public void onFailure(int error) { wechat.set(error); }
                public void onCancel() { wechat.set(-1); }
            });
            // Read without waiting: the not-installed failure must already have been delivered
            // when pay returned.
            assertEquals(WXPayHelper.ERROR_WX_NOT_INSTALLED, (int) wechat.get());
        } finally {
            ProxySelector.setDefault(system);
        }
    }
}
