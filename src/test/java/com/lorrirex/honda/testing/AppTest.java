package com.lorrirex.honda.testing;

import com.lorrirex.honda.stub.BackendStub;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every test talks to the backend stand-in on 127.0.0.1: the app reads its address once, so the
 * stand-in is started before anything of the app runs, and its state is cleared for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub stub;

    @Before
    public void startBackend() {
        stub = BackendStub.start();
        stub.reset();
    }
}
