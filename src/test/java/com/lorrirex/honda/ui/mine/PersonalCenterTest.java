/*
 * Walks the personal center through each of its edits in a single session: plate, nickname,
 * avatar, home address, unbinding the car and removing verification. The plate and a security code
 * are set through the request path before the screen opens. Each row opens its own screen, which
 * the test drives, checking the result on that screen or through LoginHelper. Results are not
 * handed back to the center. Instead, a final reload after a new login reads what the backend
 * kept.
 */
package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.databinding.ActivityHeadPortraitBinding;
import com.lorrirex.honda.databinding.ActivityUnVerifyBinding;
import com.lorrirex.honda.databinding.CarNumberBinding;
import com.lorrirex.honda.databinding.PersonalCenterBinding;
import com.lorrirex.honda.databinding.SetNickNameBinding;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.location.view.SelectAddressActivity;
import com.lorrirex.honda.utils.LoginHelper;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

public class PersonalCenterTest extends MineTest {

    @Test
    public void personalCenterChangesPlateNicknameAvatarAndRemovesVerification() throws Exception {
        logInWithCar();
        call(OwnerInfoApi.updateCarNoParams("鄂A12345", VIN));
        call(CmdPswRequest.addCmdPsw(LoginHelper.getUserId(), "123456"));
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        PersonalCenterBinding page = binding(center);
        // The rows fill after the screen loads its data, so the test waits for the plate row.
        Wait.until(() -> value(page.itemCarNumber).equals("鄂A12345"));
        assertEquals("X-NV 2020款", value(ReflectionHelpers.getField(page, "itemVehicleModel")));
        assertEquals(VIN, value(ReflectionHelpers.getField(page, "itemVin")));
        assertEquals("已认证", value(page.itemVerifyStatus));
        assertEquals("解绑车辆", page.tvBindCar.getText().toString());

        click(page.itemCarNumber);
        CarNumberActivity plate = open(next(center));
        CarNumberBinding plateForm = binding(plate);
        // The stored plate 鄂A12345 is split into the province label 鄂 and the number A12345.
        assertEquals("鄂", ReflectionHelpers.<TextView>getField(plateForm, "labelText").getText().toString());
        assertEquals("A12345", plateForm.numberEditText.getText().toString());
        plateForm.numberEditText.setText("b54321");
        clickAction(plateForm.titleBar);
        toast("车牌修改成功");
        // On success the plate screen sets result code 273 and returns the new number in upper
        // case after the same province.
        assertEquals(273, shadowOf(plate).getResultCode());
        assertEquals("鄂B54321", shadowOf(plate).getResultIntent().getStringExtra(CarNumberActivity.CAR_NUMBER_EXTRA_KEY));

        click(page.itemNickName);
        SetNickNameActivity nick = open(next(center));
        SetNickNameBinding nickForm = binding(nick);
        nickForm.etNickName.setText("小王");
        clickAction(nickForm.titleBar);
        toast("设置成功");
        assertTrue(nick.isFinishing());
        assertEquals("小王", LoginHelper.getNickName());

        click(ReflectionHelpers.<View>getField(page, "headerLayout"));
        HeadPortraitActivity avatar = open(next(center));
        // Storage permissions are granted before the photo options are opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickAction(((ActivityHeadPortraitBinding) binding(avatar)).titleBar);
        // Picking from the album starts an intent. Its result is faked here with an empty
        // temporary file.
        click(ReflectionHelpers.<PopupWindow>getField(avatar, "popupWindow").getContentView().findViewById(R.id.tv_take_image));
        Intent album = next(avatar);
        File picked = File.createTempFile("picked", ".jpg");
        shadowOf(avatar).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(avatar);
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop intent names where the cropped image goes. Since no crop screen runs, the test
        // writes a few bytes there itself, starting with FF D8, the JPEG start marker.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Handing back the crop result starts the upload, which ends with the success toast.
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        toast("头像上传成功");
        // The uploaded avatar's URL must lie under the stub's files/avatar- path.
        assertTrue(LoginHelper.getPicUrl().startsWith(stub.baseUrl() + "files/avatar-"));

        click(page.itemHomeAddress);
        Intent home = next(center);
        assertEquals(SelectAddressActivity.class.getName(), home.getComponent().getClassName());
        // Home address is requested with type 1.
        assertEquals(1, home.getIntExtra("type", 0));
        click(page.tvBindCar);
        // With a car bound, the unbind button leads through a dialog to the unverify screen.
        press("前往解除");
        assertEquals(UnVerifyActivity.class.getName(), next(center).getComponent().getClassName());

        click(page.itemVerifyStatus);
        // The verify-status row asks for confirmation first and then opens the unverify screen,
        // where the security code is entered.
        press("确定");
        UnVerifyActivity unverify = open(next(center));
        ActivityUnVerifyBinding code = binding(unverify);
        type(code.passwordView, "123456");
        click(code.confirmButton);
        Wait.until(unverify::isFinishing);
        // Removing verification sets the status to 2, and a fresh login must report the same
        // value.
        assertEquals(2, LoginHelper.getVerifyStatus());
        // the backend keeps the removal: a new session and the reloaded page still show it
        logIn(PWD);
        assertEquals(2, LoginHelper.getVerifyStatus());
        PersonalCenterBinding reloaded = binding(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get());
        Wait.until(() -> value(reloaded.itemCarNumber).equals("鄂B54321"));
        // After the reload, the plate shows the B54321 change and the verify-status row is empty.
        assertEquals("", value(reloaded.itemVerifyStatus));
    }
}
