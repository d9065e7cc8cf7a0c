package com.lorrirex.honda.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayHelperTest extends AppTest {

    @Test
    public void probe() {
        ProxySelector old = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                System.out.println("PROBE select " + uri);
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) return Collections.singletonList(Proxy.NO_PROXY);
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                System.out.println("PROBE failed " + uri + " " + ioe);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        new AliPayHelper(activity).pay("{\"orderString\":\"app_id=1&biz_content=x&sign=y\"}", new AliPayHelper.AliPayCallback() {
            public void onSuccess(Map<String, String> result) { outcome.set("success"); }
            public void onPending() { outcome.set("pending"); }
            public void onCancel() { outcome.set("cancel"); }
            public void onFailure() { outcome.set("failure"); }
        });
        Wait.until(() -> outcome.get() != null);
        System.out.println("PROBE outcome " + outcome.get());
        ProxySelector.setDefault(old);
    }
}
