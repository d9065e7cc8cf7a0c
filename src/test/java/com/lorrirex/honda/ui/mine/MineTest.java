package com.lorrirex.honda.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lorrirex.commonmodule.widget.ItemView;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.widget.TitleBar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** What the mine-area tests share: a session from a real login reply, and clicks past the debounce. */
abstract class MineTest extends AppTest {
    static final String PHONE = "13800000010";
    static final String PWD = "abc123";
    static final String VIN = "LVHTEST0000000010";

    /** A verified account with a bound car (VIN current, after the others), logged in through the app's request path. */
    void logInWithCar(String... otherVins) {
        stub.addUser(PHONE, PWD);
        for (String other : otherVins) {
            stub.bindCar(PHONE, other);
        }
        stub.bindCar(PHONE, VIN);
        stub.setVerifyStatus(PHONE, 1);
        logIn(PWD);
    }

    void logIn(String password) {
        logIn(PHONE, password);
    }


    /** Sends a call through the app's request path and waits for its successful reply. */
    static void call(Map<String, Object> params) {
        boolean[] done = {false};
        new BaseViewModel().request(params, new NoToastObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                done[0] = true;
            }
        });
        Wait.until(() -> done[0]);
    }

    /** Clicks as a user does, after the 500 ms debounce. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data binding of a screen's layout. */
    static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the title bar's right-hand action. */
    static void clickAction(TitleBar titleBar) {
        click(ReflectionHelpers.<View>getField(titleBar, "rightClickArea"));
    }

    /** A view the binding keeps to itself. */
    static <V extends View> V view(ViewDataBinding binding, String field) {
        return ReflectionHelpers.getField(binding, field);
    }

    /** The value shown on a list row. */
    static String value(ItemView row) {
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** Starts the screen the intent names. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the button of the dialog on top that shows the label. */
    static void press(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no button " + label);
        click(button);
    }

    /** Taps the last button of the dialog on top: the dialog builds its buttons without ids, and some without labels. */
    static void pressLastButton() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) dialog.getChildAt(dialog.getChildCount() - 1);
        click(buttons.getChildAt(buttons.getChildCount() - 1));
    }

    /** The view showing the text, or null. */
    static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Types digits into a six-digit code row as the soft keyboard does. */
    static void type(GridPasswordView code, String digits) {
        code.onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast. */
    static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the activity started, once it has. */
    static Intent next(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
