package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.FragmentMineBinding;
import com.lorrirex.honda.databinding.LoginFragmentBinding;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;
import com.lorrirex.honda.ui.home.login.LoginActivity;
import com.lorrirex.honda.ui.home.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineFragmentTest extends AppTest {

    @Test
    public void mineTabShowsTheAccountAndDialsCustomerService() {
        stub.addUser("13800000010", "abc123");
        stub.bindCar("13800000010", "LVHTEST0000000010");
        stub.setVerifyStatus("13800000010", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("13800000010", "abc123")).setup().get();

        main.findViewById(R.id.iv_mine).performClick();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        FragmentMineBinding binding = DataBindingUtil.getBinding(mine.getView());
        Wait.until(() -> binding.tvCarNumber.getText().length() > 0);

        assertEquals("已认证", binding.tvVerifyState.getText().toString());
        assertEquals("4008301999", binding.tvCarNumber.getText().toString());
        assertEquals("4008802188", binding.tvLogout.getText().toString());
        assertTrue(CacheManager.getInstance().getString("CUSTOMER_SERVICE_PHONE").contains("4008802188"));
        binding.tvCarNumber.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008301999", dial.getDataString());
        binding.rlCharge.performClick();
        assertEquals(MyChargerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in through the login screen; returns the intent it starts (the main screen). */
    static Intent logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                LoginFragmentBinding b = DataBindingUtil.getBinding(f.getView());
                b.etPhone.setText(phone);
                b.etPassword.setText(password);
                b.tvLogin.performClick();
            }
        }
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }
}
