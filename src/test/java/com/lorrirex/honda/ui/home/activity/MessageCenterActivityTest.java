package com.lorrirex.honda.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.MessageCenterBinding;
import com.lorrirex.honda.databinding.MessageCenterItemBinding;
import com.lorrirex.honda.testing.AppTest;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.webview.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Checks the message centre and the typed list it opens, using messages seeded on the backend
 * stub. The centre shows one row per message type with the latest title and an unread count, and
 * marking all as read zeroes the count. A row opens MessageListActivity, which pages by ten, loads
 * more on an upward pull and reloads on a downward pull. A list row opens a web page for that
 * message. A second test checks that experience mode shows only the empty view. Pulls are
 * simulated with raw touch events sent to the list's parent.
 */
public class MessageCenterActivityTest extends AppTest {
    private static final String PHONE = "13800000065";

    @Test
    public void centreRowsMarkAllReadOpenTheTypesPagedListWhoseRowOpensItsPage() {
        logIn();
        // Twelve type-1 messages and one type-2 message give two centre rows, and twelve is more
        // than one list page of ten.
        for (int i = 1; i <= 12; i++) {
            stub.addMessage(PHONE, 1, "保养提醒" + i, "第" + i + "条");
        }
        stub.addMessage(PHONE, 2, "系统通知", "欢迎使用");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The binding is a private field of the activity, so it is read by reflection.
        MessageCenterBinding binding = ReflectionHelpers.getField(centre, "binding");
        Wait.until(() -> binding.llEmptyView.getChildCount() == 2);
        MessageCenterItemBinding upkeep = DataBindingUtil.getBinding(binding.llEmptyView.getChildAt(0));
        upkeep.executePendingBindings();
        // The row shows the latest title, number 12, and counts all twelve messages as unread.
        assertEquals("保养提醒12", text(upkeep.titleView));
        assertEquals("12", text(upkeep.countView));

        View markAll = find(centre.getWindow().getDecorView(), "全部已读");
        ((ViewGroup) markAll.getParent()).getChildAt(((ViewGroup) markAll.getParent()).getChildCount() - 1).performClick();
        Wait.until(() -> upkeep.getViewModel().count.get() == 0);
        binding.llEmptyView.getChildAt(0).performClick();

        Intent open = next(centre, MessageListActivity.class);
        assertEquals("保养提醒12", open.getStringExtra("title"));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_messages);
        // The first page holds ten rows.
        Wait.until(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolling to the last row and letting the list settle lets the upward pull load more,
        // taking the count from 10 to 12.
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(list, -1);
        Wait.until(() -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A downward pull from the top reloads the first page, so the list drops back to ten rows
        // with the newest message first.
        pull(list, +1);
        Wait.until(() -> rows.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("保养提醒12", text(rows.getChildAt(0).findViewById(R.id.tv_title)));
        rows.getChildAt(0).performClick();
        Intent page = next(list, BaseWebViewActivity.class);
        // The page url must name message type 1 and a numeric id.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches(".*/h5/message-\\d+\\?type=1&id=\\d+"));
    }

    @Test
    public void experienceModeShowsAnEmptyCentre() {
        AppCache.cacheBean.isExperience = 1;
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageCenterBinding binding = ReflectionHelpers.getField(centre, "binding");
        binding.executePendingBindings();

        assertEquals(0, binding.llEmptyView.getChildCount());
        assertTrue(find(centre.getWindow().getDecorView(), centre.getString(R.string.no_msg)).isShown());
    }

    /** Drags the list's refresh layout down (+1: refresh) or up (-1: load more). */
    private static void pull(Activity screen, int direction) {
        View layout = (View) screen.findViewById(R.id.rcv_messages).getParent();
        // All four events share one timestamp. The first step moves 40 px and each later step 800
        // px in the given direction; for -1, y is 1000 at down, 960 and 160 on the moves, and -640
        // at up.
        long t = SystemClock.uptimeMillis();
        float y = 1000;
        for (int step = 0; step < 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200, y, 0));
            y += direction * (step == 0 ? 40 : 800);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent[] found = {null};
        Wait.until(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Started activities of other classes are taken off the queue and dropped while
            // waiting.
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A bound, verified car; logged in through the login api and kept as the app's login keeps it. */
    private void logIn() {
        stub.addUser(PHONE, "abc123");
        stub.bindCar(PHONE, "LVIN0000000000065");
        stub.setVerifyStatus(PHONE, 1);
        logIn(PHONE, "abc123");
    }
}
