/*
 * Opens the main screen, switches to the mine tab, and checks what it shows for a verified user
 * who has a car and a nickname. The nickname is set through the app's request path before a fresh
 * login, so the session carries it. The customer-service number is dialled, and each entry on the
 * tab must start the screen paired with it by index.
 */
package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.databinding.FragmentMineBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineFragmentTest extends MineTest {

    @Test
    public void mineTabShowsTheAccountAndDialsCustomerService() {
        logInWithCar();
        call(OwnerInfoApi.setNickNameParams("车主小王"));
        logIn(PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main.findViewById(R.id.iv_mine));
        FragmentMineBinding mine = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("mine").getView());
        // The tab's data arrives after the fragment is shown, so the test waits for the
        // service-phone text before reading the other fields.
        Wait.until(() -> mine.tvServicePhone.getText().length() > 0);

        assertEquals("已认证", mine.tvVerifyState.getText().toString());
        assertEquals("东风本田X-NV", ((TextView) view(mine, "tvCarModel")).getText().toString());
        assertEquals("车主小王", mine.tvUserName.getText().toString());
        assertEquals("4008802188", mine.tvRescuePhone.getText().toString());
        // The cached customer-service value must contain the same number as the rescue label.
        assertTrue(CacheManager.getInstance().getString("CUSTOMER_SERVICE_PHONE").contains("4008802188"));
        click(mine.tvServicePhone);
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries a different number from the rescue label.
        assertEquals("tel:4008301999", dial.getDataString());
        // entries[i] pairs with screens[i], so both arrays must keep the same length and the same
        // order.
        View[] entries = {mine.rlCharge, mine.ivSetting, mine.rlUserInfo, mine.rlCarEntry, mine.rlAbout};
        Class<?>[] screens = {MyChargerActivity.class, SettingActivity.class, PersonalCenterActivity.class,
                CarManagerActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }
}
