/*
 * AppRun moves from screen to screen by polling for the intent each screen starts. It builds the
 * activity named in that intent and prints the visible text of its view tree. Each step depends on
 * the one before: a tap only leads somewhere after follow has produced the screen that holds the
 * button.
 */
package com.lorrirex.honda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.stub.BackendStub;
import com.lorrirex.honda.ui.home.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README: mvn -B test -Dtest=AppRun): boots the app from its manifest with the
 * backend stand-in on 127.0.0.1, starts the launcher activity, agrees to the consent, then tries
 * the app without an account, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + BackendStub.start().baseUrl());
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(start);
        View agree = start.findViewById(R.id.btn_agree);
        // The consent button is tapped only when it exists and is shown; follow waits for the next
        // screen either way.
        if (agree != null && agree.isShown()) {
            System.out.println("> tap: " + ((TextView) agree).getText());
            agree.performClick();
        }
        Activity login = follow(start);
        // The button is found by its exact text, so a change to that string breaks the lookup.
        View tryIt = find(login.getWindow().getDecorView(), "暂不登录，先去逛逛");
        System.out.println("> tap: 暂不登录，先去逛逛");
        tryIt.performClick();
        follow(login);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = waitForNext(from);
        // Built with the intent so it sees the extras; setup() takes it through create, start and
        // resume.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(screen);
        return screen;
    }

    private static View find(View view, String text) {
        // contentEquals compares characters only, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first, returning the first match in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // At most 100 tries 100 ms apart, about 10 seconds. Each try first runs posted main-thread
        // work, and the sleep gives background threads time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no next screen");
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // The latest toast is global, so a toast from an earlier screen is printed again.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the listing stays flat.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
