/*
 * Covers switching the current car and booking a charger install, and also the city picker when
 * location access is refused. The first test binds OTHER_VIN and then VIN through logInWithCar,
 * adds a security code, and logs in again. Choosing the first row of the car list and entering
 * that code then makes OTHER_VIN the current car. The booking form is prefilled from the account
 * and gets its city from the picker's result. After confirmation, the form shows the combined city
 * and street address.
 */
package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.CarManagerBinding;
import com.lorrirex.honda.databinding.CityPickerBinding;
import com.lorrirex.honda.databinding.DialogSecurityCodeBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.mine.adapter.CarManagerAdapter;
import com.lorrirex.honda.utils.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CarAndChargerTest extends MineTest {
    static final String OTHER_VIN = "LVHTEST0000000020";

    @Test
    public void switchesTheCurrentCarAndBooksACharger() {
        logInWithCar(OTHER_VIN);
        call(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), "123456"));
        // Logs in again after the security code exists, so the session is rebuilt from a reply
        // taken after the code was added.
        logIn(PWD);

        CarManagerActivity cars = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        RecyclerView list = ((CarManagerBinding) binding(cars)).recyclerView;
        // Waits until both the adapter count and the laid-out children reach 3. Otherwise
        // findViewHolderForAdapterPosition(0) could return null.
        Wait.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        pressLastButton();
        // The security-code dialog's binding is taken from the first child of its content frame,
        // the same way binding() reads an activity's layout.
        DialogSecurityCodeBinding code = DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        type(code.passwordView, "123456");
        // The switch is complete when the cached login reply's car VIN becomes OTHER_VIN. Row 0 is
        // then flagged as current with the value 1.
        Wait.until(() -> OTHER_VIN.equals(AppCache.cacheBean.loginResponse.carInfo.vin));
        assertEquals(1, ((CarManagerAdapter) list.getAdapter()).getItem(0).getIsCurrCar());

        MyChargerActivity charger = Robolectric.buildActivity(MyChargerActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        assertEquals(PHONE, ((EditText) charger.findViewById(R.id.tv_name)).getText().toString());
        // The phone number 13800000010 is shown masked: its first three and last three digits
        // stay, with five stars in between.
        assertEquals("138*****010", ((EditText) charger.findViewById(R.id.tv_phone)).getText().toString());
        click(charger.findViewById(R.id.city));
        Intent pick = next(charger);
        // Location is granted before the picker is built here, unlike the refusal test below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CityPickerActivity picker = open(pick);
        CityPickerBinding lists = binding(picker);
        Wait.until(() -> lists.cityList.getChildCount() > 0);
        click(lists.cityList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.city));
        // The charger does not receive the picker's result here on its own, so the result code and
        // intent are handed to it for the pick intent.
        shadowOf(charger).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView city = charger.findViewById(R.id.city);
        // The city label joins the province-level name and the city name of the first row.
        Wait.until(() -> city.getText().toString().equals("北京市北京"));
        ((EditText) charger.findViewById(R.id.edit_address)).setText("长安街1号");
        click(charger.findViewById(R.id.tv_order_install));
        press("确认预约");
        Wait.until(() -> charger.findViewById(R.id.tv_title_tips) != null);
        // The confirmation view must show the chosen city followed by the street address typed
        // earlier.
        assertNotNull(find(charger.getWindow().getDecorView(), "北京市北京长安街1号"));
    }

    @Test
    public void theCityPickerListsTheCitiesWhenLocationIsRefused() {
        stub.addUser(PHONE, PWD);
        logIn(PWD);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        // The picker asks for location through a separate activity. That activity is opened and
        // answered with a denial.
        Activity ask = open(next(picker));
        ask.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Delayed work on the main looper gets one second to run before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CityPickerBinding lists = binding(picker);
        Wait.until(() -> lists.cityList.getChildCount() > 0);
        // Even with the denial, the city list still fills and the denied-permission toast is
        // shown.
        assertEquals(picker.getString(R.string.denied_locate_permision), ShadowToast.getTextOfLatestToast());
    }
}
