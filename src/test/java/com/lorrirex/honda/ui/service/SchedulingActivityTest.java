/*
 * Tests the trip appointment screens. Routes are seeded through the request path, then the test
 * walks the upcoming list, its detail page, the booking form intent and the history list. Future
 * routes appear in SchedulingActivity and past ones in SchedulingHistoryActivity. Rows are found
 * by address text, deleted with their btn_delete and opened by tapping their group view. The
 * second test pages the history list past twenty rows and checks that pausing and resuming the
 * screen leaves no route listed twice.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.api.RouteRequest;
import com.lorrirex.honda.databinding.ActivitySchedulingBinding;
import com.lorrirex.honda.databinding.ActivitySchedulingDetailBinding;
import com.lorrirex.honda.databinding.ActivitySchedulingHistoryBinding;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.location.view.AddSchedulingActivity;
import com.lorrirex.honda.ui.service.view.SchedulingActivity;
import com.lorrirex.honda.ui.service.view.SchedulingDetailActivity;
import com.lorrirex.honda.ui.service.view.SchedulingHistoryActivity;
import com.lorrirex.honda.ui.service.viewmodel.SchedulingHistoryViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class SchedulingActivityTest extends ServiceTestBase {
    /**
     * Format of the departure time sent by addRoute; for example, a trip two days ahead at 09:05
     * is sent as that date followed by 09:05.
     */
    private static final DateTimeFormatter ROUTE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Test
    public void appointmentsAreListedCancelledShownInDetailAndKeptInHistory() {
        signInOwner();
        // The time is pinned to 09:05, so the list shows 上午9:05 and the detail page 9:05 whatever
        // time the test runs.
        LocalDateTime soon = LocalDateTime.now().plusDays(2).withHour(9).withMinute(5);
        // Reminder offsets are seconds passed as strings. 1800 is shown as 出发前30分钟 and 600 as
        // 出发前10分钟.
        addRoute("体育馆", soon, "1800", "带伞");
        addRoute("机场", soon.plusDays(1), "7200", "");
        // The two past trips are checked later, on the history screen.
        addRoute("火车站", LocalDateTime.now().minusDays(2), "600", "");
        addRoute("码头", LocalDateTime.now().minusDays(3), "600", "");

        SchedulingActivity trips = open(SchedulingActivity.class, null);
        ActivitySchedulingBinding page = bindingOf(trips);
        Wait.until(() -> withText(page.recyclerView, "体育馆") != null && withText(page.recyclerView, "机场") != null);
        View first = rowOf(page.recyclerView, "体育馆");
        assertEquals("上午9:05", text(first, R.id.tv_time));
        assertEquals("备注：带伞", text(first, R.id.tv_remark));
        // An empty remark hides the remark view instead of showing an empty label.
        assertEquals(View.GONE, rowOf(page.recyclerView, "机场").findViewById(R.id.tv_remark).getVisibility());

        tap(rowOf(page.recyclerView, "机场").findViewById(R.id.btn_delete));
        Wait.until(() -> withText(page.recyclerView, "机场") == null && withText(page.recyclerView, "体育馆") != null);

        tap(rowOf(page.recyclerView, "体育馆").findViewById(R.id.group));
        Intent detail = nextScreen(trips);
        SchedulingDetailActivity shown = open(SchedulingDetailActivity.class, detail);
        ActivitySchedulingDetailBinding card = bindingOf(shown);
        Wait.until(() -> "体育馆".contentEquals(card.tvPlace.getText()));
        // The expected text joins the date, the weekday from zhou in brackets and the unpadded
        // hour; a Wednesday trip, for example, ends in (周三) 9:05.
        assertEquals(soon.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " (" + zhou(soon) + ") 9:05",
                card.tvDepartTime.getText().toString());
        assertEquals("出发前30分钟", card.tvRemindTime.getText().toString());
        tapTitleRight(card.titleBar, "编辑");
        Intent edit = nextScreen(shown);
        assertEquals(AddSchedulingActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries editScheduling true, while the add button below sends false. The
        // defaults are chosen opposite to the expected values, so each assert needs the extra to
        // be present.
        assertTrue(edit.getBooleanExtra("editScheduling", false));
        tap(card.tvCancel);
        // Cancelling from the detail page finishes that screen. The reopened list at the end shows
        // this trip gone as well.
        Wait.until(shown::isFinishing);

        tap(page.addButton);
        Intent book = nextScreen(trips);
        assertEquals(AddSchedulingActivity.class.getName(), book.getComponent().getClassName());
        assertFalse(book.getBooleanExtra("editScheduling", true));

        tapTitleRight(page.titleBar, "历史行程");
        SchedulingHistoryActivity history = open(SchedulingHistoryActivity.class, nextScreen(trips));
        ActivitySchedulingHistoryBinding past = bindingOf(history);
        Wait.until(() -> withText(past.recyclerView, "火车站") != null && withText(past.recyclerView, "码头") != null);
        tap(rowOf(past.recyclerView, "码头").findViewById(R.id.btn_delete));
        Wait.until(() -> withText(past.recyclerView, "码头") == null && withText(past.recyclerView, "火车站") != null);
        tap(rowOf(past.recyclerView, "火车站").findViewById(R.id.group));
        Intent pastDetail = nextScreen(history);
        // Details opened from history are flagged with isHistory set to true.
        assertTrue(pastDetail.getBooleanExtra("isHistory", false));
        SchedulingDetailActivity pastCard = open(SchedulingDetailActivity.class, pastDetail);
        ActivitySchedulingDetailBinding pastBinding = bindingOf(pastCard);
        Wait.until(() -> "火车站".contentEquals(pastBinding.tvPlace.getText()));
        assertEquals("出发前10分钟", pastBinding.tvRemindTime.getText().toString());
        tap(pastBinding.tvCancel);
        Wait.until(pastCard::isFinishing);

        // By now 机场 has been deleted from the list and 体育馆 cancelled from its detail page, so a
        // fresh instance shows the empty-list text.
        SchedulingActivity reopened = open(SchedulingActivity.class, null);
        ActivitySchedulingBinding again = bindingOf(reopened);
        Wait.until(() -> withText(again.recyclerView, "暂无行程，点击右下角添加") != null);
    }

    @Test
    public void historyListsEachTripOnceAfterComingBack() {
        signInOwner();
        // The test adds 21 past trips, one more than the 20 rows the first history page holds, so
        // a second page with a single row is needed.
        for (int i = 1; i <= 21; i++) {
            addRoute("站" + i, LocalDateTime.now().minusDays(i), "600", "");
        }
        ActivityController<SchedulingHistoryActivity> screen = Robolectric.buildActivity(SchedulingHistoryActivity.class).setup();
        ActivitySchedulingHistoryBinding page = bindingOf(screen.get());
        // The activity's own backing list is read by reflection, so its size counts the loaded
        // rows directly.
        List<SchedulingListResponse.RowsBean> rows = ReflectionHelpers.getField(screen.get(), "schedulingList");
        Wait.until(() -> rows.size() == 20);
        page.recyclerView.scrollToPosition(20); // the footer asks for page 2
        Wait.until(() -> rows.size() == 21);
        SchedulingHistoryViewModel model = ReflectionHelpers.getField(screen.get(), "viewModel");
        // The current response object is kept so the wait below can tell, by reference, when a
        // reload has replaced it.
        SchedulingListResponse shown = model.listResponse.getValue();
        // Pausing and resuming makes the history screen load again; the assert that follows checks
        // that each route id appears once.
        screen.pause().resume();
        Wait.until(() -> model.listResponse.getValue() != shown);
        // before the mend page 2 was appended again: 22 rows, 站21 twice
        assertEquals(rows.stream().map(SchedulingListResponse.RowsBean::getRouteId).distinct().count(), rows.size());
    }

    /**
     * Creates one route through RouteRequest.addRoute and send, which blocks until the reply
     * succeeds, so the route exists before any screen opens. The address also fills the second
     * text field with 1号 appended, and the coordinates are fixed.
     */
    static void addRoute(String address, LocalDateTime time, String remindSeconds, String remark) {
        send(RouteRequest.addRoute(address, address + "1号", "116.4", "39.9", time.format(ROUTE_TIME),
                remindSeconds, "", remark));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String zhou(LocalDateTime time) {
        // getDayOfWeek numbers Monday 1 to Sunday 7, so subtracting one indexes the seven
        // characters; Sunday, for example, gives index 6 and 周日.
        return "周" + "一二三四五六日".charAt(time.getDayOfWeek().getValue() - 1);
    }
}
