/*
 * Checks the rules each mine-area form enforces before and while it submits: nickname length,
 * password format, security-code entry, plate province and number, and the charger booking fields.
 * Each case triggers the form's submit, through the title-bar action or a button, and waits for
 * the toast it expects. Some cases go on to the stub backend and check its reply. Every test
 * starts from logInWithCar.
 */
package com.lorrirex.honda.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.CmdPswRequest;
import com.lorrirex.honda.databinding.ActivityModifyPwdBinding;
import com.lorrirex.honda.databinding.ActivityModifySecureCodeBinding;
import com.lorrirex.honda.databinding.CarNumberBinding;
import com.lorrirex.honda.databinding.SetNickNameBinding;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.widget.carplate.CarPlateChooseView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MineInputRulesTest extends MineTest {

    @Test
    public void nicknameMustBeFilledAndFitIn18Bytes() {
        logInWithCar();
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class,
                new Intent().putExtra("nick_name", "")).setup().get();
        SetNickNameBinding form = binding(nick);
        clickAction(form.titleBar);
        toast("昵称不能为空");
        // Seven CJK characters are cut to six, and 21 letters are cut to 18. This matches an
        // 18-byte limit in which each CJK character counts as three bytes, as in UTF-8 (6 × 3 =
        // 18).
        form.etNickName.setText("一二三四五六七");
        assertEquals("一二三四五六", form.etNickName.getText().toString());
        form.etNickName.getText().replace(0, 6, "王"); // select all of a full nickname and type
        // Only one character must remain, so the limit is applied to the text after the
        // replacement.
        assertEquals("王", form.etNickName.getText().toString());
        form.etNickName.setText("abcdefghijklmnopqrstu");
        assertEquals("abcdefghijklmnopqr", form.etNickName.getText().toString());
    }

    @Test
    public void passwordNeedsSixLettersAndDigitsOtherThanTheOldOne() {
        logInWithCar();
        ActivityModifyPwdBinding form = binding(Robolectric.buildActivity(ModifyPwdActivity.class).setup().get());
        // Each row holds the old password, the new password and the expected toast. Five-character
        // values fail the 6–20 range, "abcdef" fails the format check, and a new password equal to
        // PWD is refused as the same as the old one.
        String[][] cases = {{"", "abc456", "请输入密码"}, {PWD, "", "请输入新密码"}, {"abc12", "abc456", "请输入6-20位的密码"},
                {PWD, "abc45", "请输入6-20位的新密码"}, {PWD, "abcdef", "请输入正确格式的新密码"}, {PWD, PWD, "不能与原密码相同"}};
        for (String[] c : cases) {
            form.etOldPwd.setText(c[0]);
            form.etNewPwd.setText(c[1]);
            clickAction(form.titleBar);
            toast(c[2]);
        }
        // Both values pass the local checks, but abc999 is not the account's password. The refusal
        // therefore comes back from the backend and is shown in a dialog.
        form.etOldPwd.setText("abc999");
        form.etNewPwd.setText("abc456");
        clickAction(form.titleBar);
        com.lorrirex.honda.testing.Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "原密码错误") != null);
        // The same dialog also carries a second text saying that the password is incorrect.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码不正确") != null);
    }

    @Test
    public void securityCodeTakesSixDigitsTwiceAndANewOne() {
        logInWithCar();
        ModifySecureCodeActivity first = Robolectric.buildActivity(ModifySecureCodeActivity.class,
                new Intent().putExtra("secureType", 1)).setup().get();
        ActivityModifySecureCodeBinding page = binding(first);
        type(page.gpvPassword, "12345");
        // With five digits typed, confirm stays disabled. The sixth digit enables it.
        assertFalse(page.btnConfirm.isEnabled());
        type(page.gpvPassword, "6");
        click(page.btnConfirm);
        assertEquals("请再次输入以确认", page.tvHint.getText().toString());
        assertEquals("确定", page.btnConfirm.getText().toString());
        // 123465 swaps the last two digits of 123456, so the confirmation does not match.
        type(page.gpvPassword, "123465");
        click(page.btnConfirm);
        toast("两次安全码不一致");
        // Deleting six characters before the cursor clears the row, so the confirmation can be
        // typed again.
        page.gpvPassword.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(6, 0);
        type(page.gpvPassword, "123456");
        click(page.btnConfirm);
        toast("设置成功");
        assertTrue(first.isFinishing());

        // Logging in again gives a session taken after the code was set.
        logIn(PWD);
        ModifySecureCodeActivity change = Robolectric.buildActivity(ModifySecureCodeActivity.class,
                new Intent().putExtra("secureType", 2)).setup().get();
        ActivityModifySecureCodeBinding changePage = binding(change);
        assertEquals("原安全码", changePage.tvType.getText().toString());
        type(changePage.gpvPassword, "123456");
        com.lorrirex.honda.testing.Wait.until(() -> changePage.tvHint.getText().toString().equals("请输入新安全码"));
        type(changePage.gpvPassword, "123456");
        // Entering the old code 123456 again as the new code is refused.
        toast("新安全码不能和原安全码相同");
    }

    @Test
    public void plateNeedsAProvinceAndANumber() {
        logInWithCar();
        CarNumberActivity plate = Robolectric.buildActivity(CarNumberActivity.class).setup().get();
        CarNumberBinding form = binding(plate);
        TextView province = view(form, "labelText");
        // The label shows a default province. Confirming the popup without choosing one still
        // leaves no province chosen, so saving asks for one.
        assertEquals("京", province.getText().toString());
        click(view(form, "plateLayout"));
        click(ReflectionHelpers.<PopupWindow>getField(plate, "platePopup").getContentView().findViewById(R.id.tv_sure));
        clickAction(form.titleBar);
        toast("请选择挂牌省份");

        click(view(form, "plateLayout"));
        RecyclerView grid = ReflectionHelpers.<PopupWindow>getField(plate, "platePopup").getContentView().findViewById(R.id.carPlateChooseView);
        // The grid needs more than four children so that position 4 exists. The key at that
        // position gives the province asserted below.
        com.lorrirex.honda.testing.Wait.until(() -> grid.getChildCount() > 4);
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.button));
        click(ReflectionHelpers.<PopupWindow>getField(plate, "platePopup").getContentView().findViewById(R.id.tv_sure));
        assertEquals("粤", province.getText().toString());
        clickAction(form.titleBar);
        toast("请填写车牌号");
        // The lowercase b is saved in upper case, after the chosen province.
        form.numberEditText.setText("b12345");
        clickAction(form.titleBar);
        toast("车牌修改成功");
        assertEquals("粤B12345", shadowOf(plate).getResultIntent().getStringExtra(CarNumberActivity.CAR_NUMBER_EXTRA_KEY));
    }

    @Test
    public void chargerBookingNeedsEveryField() {
        logInWithCar();
        MyChargerActivity charger = Robolectric.buildActivity(MyChargerActivity.class, new Intent().putExtra("status", 0)).setup().get();
        EditText name = charger.findViewById(R.id.tv_name);
        EditText phone = charger.findViewById(R.id.tv_phone);
        // Fields are filled one at a time, and each submit's toast names the first field still
        // missing: name, then phone, then city, then address.
        name.setText("");
        click(charger.findViewById(R.id.tv_order_install));
        toast("请填写姓名");
        name.setText("王小明");
        phone.setText("");
        click(charger.findViewById(R.id.tv_order_install));
        toast("请填写手机号");
        phone.setText("13900000033");
        click(charger.findViewById(R.id.tv_order_install));
        toast("请选择城市");
        ((TextView) charger.findViewById(R.id.city)).setText("北京市北京");
        click(charger.findViewById(R.id.tv_order_install));
        toast("请填写详细地址");
    }

    @Test
    public void installedChargerWithoutPhoneOpens() {
        logInWithCar();
        MyChargerActivity charger = Robolectric.buildActivity(MyChargerActivity.class, new Intent()
                .putExtra("status", 1).putExtra("name", "王小明").putExtra("address", "长安街1号")).setup().get();
        assertTrue(find(charger.getWindow().getDecorView(), "王小明") != null); // NPE in onCreate before the mend
    }
}
