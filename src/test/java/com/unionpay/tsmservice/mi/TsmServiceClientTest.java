/*
 * Binds a TsmServiceClient, waits for its connected callback, registers a keyboard result listener
 * under the client's callback key, then runs an online payment verify request. The request must
 * return STATUS_SERVICE_UNAVAILABLE and the listener must never be called. The array and the list
 * are written from callbacks and read by the test thread through Wait.until and the final asserts.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;

import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class TsmServiceClientTest extends AppTest {

    @Test
    public void aPaymentThroughTheBoundClientEndsUnpaid() throws Exception {
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
        boolean[] connected = {false};
        TsmServiceClient client = new TsmServiceClient(RuntimeEnvironment.getApplication(), new ConnectionCallback() {
            public void onConnected() { connected[0] = true; }
            public void onDisconnected() { }
        });
        assertTrue(client.connect());
        Wait.until(() -> connected[0]);

        List<Integer> results = new ArrayList<>();
        // The listener goes into the map the client returns for 1000, under the client's
        // callbackKey.
        client.getCallbackMap(1000).put(client.callbackKey, new KeyboardResultListener() {
            public void onResult(String code, String message, int status, Bundle bundle) { results.add(status); }
            public IBinder asBinder() { return null; }
        });
        // execute runs the request and returns its status directly.
        int status = new RequestTask(client, 10, new OnlinePaymentVerifyRequestParams(), new RemoteCallbackDispatcher(client)).execute();

        assertEquals(TsmServiceClient.STATUS_SERVICE_UNAVAILABLE, status);
        assertTrue(results.isEmpty());   // no session with UnionPay's service, so nothing is ever paid
    }
}
