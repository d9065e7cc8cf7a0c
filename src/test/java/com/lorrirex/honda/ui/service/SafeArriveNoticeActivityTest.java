/*
 * Checks the safe-arrival notice list. Two notices are saved through the settings view model, the
 * list screen is opened, and each row is located by its label text. The test toggles one row's
 * switch and watches its drawable resource change, then enters edit mode from the title bar and
 * deletes the other row. Finally it checks that tapping a row or the add button starts the
 * settings screen for a result with request code 256, passing the notice bean only when editing.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeBinding;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.location.view.SafeArriveNoticeSettingActivity;
import com.lorrirex.honda.ui.location.viewmodel.SafeArriveNoticeSettingViewModel;
import com.lorrirex.honda.ui.service.view.SafeArriveNoticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SafeArriveNoticeActivityTest extends ServiceTestBase {

    @Test
    public void noticesAreSwitchedDeletedAndOpenedForEditing() {
        signInOwner();
        addNotice("公司");
        addNotice("家");
        SafeArriveNoticeActivity notices = open(SafeArriveNoticeActivity.class, null);
        ActivitySafeArriveNoticeBinding page = bindingOf(notices);
        RecyclerView list = page.recyclerView;
        Wait.until(() -> withText(list, "家") != null && withText(list, "公司") != null);
        // Icons are compared by the resource id the drawable was created from, through iconOf; a
        // newly added notice shows bg_btn_open.
        assertEquals(R.drawable.bg_btn_open, iconOf(rowOf(list, "公司").findViewById(R.id.switchButton)));

        tap(rowOf(list, "公司").findViewById(R.id.switchButton));
        Wait.until(() -> iconOf(rowOf(list, "公司").findViewById(R.id.switchButton)) == R.drawable.bg_btn_close);

        tapTitleRight(page.titleBar, "编辑");
        Wait.until(() -> rowOf(list, "家").findViewById(R.id.iv_remove).getVisibility() == View.VISIBLE);
        // The remove icon is tapped first and the row's btn_delete afterwards, so a deletion takes
        // two taps.
        tap(rowOf(list, "家").findViewById(R.id.iv_remove));
        Wait.until(() -> list.getChildCount() > 0);
        tap(rowOf(list, "家").findViewById(R.id.btn_delete));
        Wait.until(() -> withText(list, "家") == null && withText(list, "公司") != null);
        // After the deletion, the remaining row keeps its switched-off icon and its remove icon is
        // hidden again.
        assertEquals(R.drawable.bg_btn_close, iconOf(rowOf(list, "公司").findViewById(R.id.switchButton)));
        assertEquals(View.GONE, rowOf(list, "公司").findViewById(R.id.iv_remove).getVisibility());

        tap(rowOf(list, "公司").findViewById(R.id.group));
        ShadowActivity.IntentForResult edit = shadowOf(notices).getNextStartedActivityForResult();
        assertEquals(SafeArriveNoticeSettingActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(256, edit.requestCode);
        assertEquals("公司", ((SafeArrivalBean) edit.intent.getSerializableExtra("SafeArrivalBean")).getSafeAddrName());
        // isNew defaults to true here, so the assert passes only when the extra is present and
        // false.
        assertFalse(edit.intent.getBooleanExtra("isNew", true));

        tap(page.ivAdd);
        ShadowActivity.IntentForResult add = shadowOf(notices).getNextStartedActivityForResult();
        assertEquals(SafeArriveNoticeSettingActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(256, add.requestCode);
        // Adding passes no bean, so the settings screen gets null for the SafeArrivalBean extra.
        assertEquals(null, add.intent.getSerializableExtra("SafeArrivalBean"));
    }

    /** Saves a notice for the owner through the app's notice settings form. */
    private static void addNotice(String name) {
        SafeArriveNoticeSettingViewModel form = new SafeArriveNoticeSettingViewModel();
        form.addressName.set(name);
        form.addrInfo = name + "的地址";
        form.lat = "39.9";
        form.lng = "116.4";
        form.ownerSelected.set(1);
        // submit gets an array of three null strings. Boolean.TRUE.equals treats a still-null
        // resultFlag as not done, so the wait ends only on TRUE.
        form.submit(new String[3]);
        Wait.until(() -> Boolean.TRUE.equals(form.resultFlag.get()));
    }

    private static int iconOf(ImageView view) {
        // Reads, through the Robolectric shadow, the resource id the image view's drawable was
        // created from, so icons are compared by id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
