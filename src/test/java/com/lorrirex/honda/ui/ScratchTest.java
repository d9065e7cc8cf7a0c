package com.lorrirex.honda.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.home.login.viewmodel.LoginViewModel;
import com.lorrirex.honda.utils.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScratchTest extends AppTest {
    @Test
    public void explore() throws Exception {
        stub.addUser("13800000011", "abc123");
        stub.bindCar("13800000011", "LVIN0000000000001");
        stub.setVerifyStatus("13800000011", 1);
        LoginViewModel login = new LoginViewModel();
        login.phone.set("13800000011");
        login.password.set("abc123");
        login.loginClick.execute();
        Wait.until(LoginHelper::isLoggedIn);
        System.out.println("state " + LoginHelper.getUserState());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        print(main.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("next " + shadowOf(main).getNextStartedActivity());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            System.out.println("dialog " + d + " showing=" + d.isShowing());
            print(d.getWindow().getDecorView(), "   ");
        }
    }

    static void print(View view, String indent) {
        String tag = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + tag + " vis=" + view.getVisibility() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
