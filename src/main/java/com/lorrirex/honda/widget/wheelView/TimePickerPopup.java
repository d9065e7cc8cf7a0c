/*
 * Builds a popup picker for year, month, day, hour and minute from five WheelViews found in its
 * layout. bindClickListener wires the two buttons to the caller's listener, reads the current time
 * parts, fills every wheel and then centers each wheel on those parts. A callback on the month
 * wheel rebuilds the day wheel when a month with a different day count settles.
 */
package com.lorrirex.honda.widget.wheelView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.utils.DateUtils;
import com.lorrirex.honda.widget.popup.BasePopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerPopup extends BasePopup {
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleView;

    /**
     * maxMinute is the last value of a five-minute step, so the minute wheel holds twelve entries
     * from 00 to 55.
     */
    private final int maxMonth = 12;
    private final int maxMinute = 55;
    private final int maxHour = 23;
    private int monthIndex, dayIndex, hour, minuteIndex;
    private List<String> curData;


    public TimePickerPopup(Context context, View.OnClickListener listener) {
        super(context, listener);
        this.setAnimationStyle(R.style.popup_anim);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.layout_time_view, null);
    }

    @Override
    public void bindClickListener(View.OnClickListener listener) {
        this.leftButton = (TextView) contentView.findViewById(R.id.left);
        this.titleView = (TextView) contentView.findViewById(R.id.center);
        this.rightButton = (TextView) contentView.findViewById(R.id.right);
        this.secondWheel = (WheelView) contentView.findViewById(R.id.wheelview01);
        this.thirdWheel = (WheelView) contentView.findViewById(R.id.wheelview02);
        this.fourthWheel = (WheelView) contentView.findViewById(R.id.wheelview03);
        this.fifthWheel = (WheelView) contentView.findViewById(R.id.wheelview04);
        this.sixthWheel = (WheelView) contentView.findViewById(R.id.wheelview05);

        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        // curData must be set before fillYears and fillDays, which read its year and month
        // strings.
        curData = this.currentDateParts();

        fillYears(curData.get(0), "2030");
        fillMonths();
        fillDays();
        fillHours();
        fillMinutes();
        // Months and days are one-based in curData but zero-based as wheel indexes; minutes map to
        // a five-minute step by integer division, so 37 becomes index 7, the entry 35.
        monthIndex = Integer.valueOf(curData.get(1)) - 1;
        dayIndex = Integer.valueOf(curData.get(2)) - 1;
        hour = Integer.valueOf(curData.get(3));
        minuteIndex = Integer.valueOf(curData.get(4)) / 5;

        secondWheel.setCircle(true);
        thirdWheel.setCircle(true);
        fourthWheel.setCircle(true);
        fifthWheel.setCircle(true);
        sixthWheel.setCircle(true);

        // The year list starts at the current year, so index 0 centers it.
        secondWheel.setCenterItem(0);
        thirdWheel.setCenterItem(monthIndex);
        fourthWheel.setCenterItem(dayIndex);
        fifthWheel.setCenterItem(hour);
        sixthWheel.setCenterItem(minuteIndex);
        thirdWheel.setNeedCallBack(true);
        thirdWheel.setCallBack(new WheelView.ScrollCallback() {
            @Override
            public void onScrollFinished() {
                String year = (String) secondWheel.getSelectItem();
                String month = (String) thirdWheel.getSelectItem();
                // The padded strings parse back to numbers because formatTwoDigits only adds a
                // leading zero, and Integer.valueOf accepts "07".
                int lastDay = daysInMonth(Integer.valueOf(year), Integer.valueOf(month));
                fourthWheel.syncItemCount(false);
                // syncItemCount(false) returns the size of the day list without changing the
                // wheel's own count; the days are refilled only when that size differs from the
                // month's last day, and then the day goes back to the first.
                if (lastDay != fourthWheel.syncItemCount(false)) {
                    fourthWheel.reset();
                    for (int i = 1; i <= lastDay; i++) {
                        fourthWheel.addItem(String.valueOf(formatTwoDigits(i)));
                    }
                    fourthWheel.setCenterItem(0);
                }
            }
        });
    }

    private List<String> currentDateParts() {
        List<String> curData = new ArrayList<>();
        // The time comes from DateUtils.addMinutes with 5 and is split on the space, dashes and
        // colon into five strings in the order year, month, day, hour, minute.
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(DateUtils.addMinutes(new Date(), +5));
        String[] curDates = result.split(" ");
        String[] curDate = curDates[0].split("-");
        String[] curTime = curDates[1].split(":");
        for (String curDa : curDate) {
            curData.add(curDa);
        }
        for (String curTi : curTime) {
            curData.add(curTi);
        }
        return curData;
    }

    private void fillMinutes() {
        for (int i = 0; i <= maxMinute; i += 5) {
            sixthWheel.addItem(String.valueOf(formatTwoDigits(i)));
        }
    }

    private void fillHours() {
        for (int i = 0; i <= maxHour; i++) {
            fifthWheel.addItem(String.valueOf(formatTwoDigits(i)));
        }
    }

    private void fillMonths() {
        for (int i = 1; i <= maxMonth; i++) {
            thirdWheel.addItem(String.valueOf(formatTwoDigits(i)));
        }
    }

    private void fillDays() {
        int days = daysInMonth(Integer.valueOf(curData.get(0)), Integer.valueOf(curData.get(1)));
        for (int i = 1; i <= days; i++) {
            fourthWheel.addItem(String.valueOf(formatTwoDigits(i)));
        }
    }

    /**
     * Fills only startYear unless startYear is before endYear; both ends are included.
     */
    private void fillYears(String startYear, String endYear) {
        if (Integer.valueOf(startYear) < Integer.valueOf(endYear)) {
            int year = Integer.valueOf(startYear);
            while (year <= Integer.valueOf(endYear)) {
                secondWheel.addItem(String.valueOf(year));
                ++year;
            }
        } else {
            secondWheel.addItem(startYear);
        }
    }

    /**
     * Takes a one-based month, as shown on the month wheel, and returns its number of days.
     */
    public static int daysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Setting day 1 and rolling DATE back by one wraps within the same month to its last day,
        // because roll never changes the month or year; for month 2 of a leap year this gives 29.
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Pads values below ten with one zero, so 7 becomes "07" and 12 stays "12".
     */
    private String formatTwoDigits(int num) {
        if (num < 10) {
            return "0" + String.valueOf(num);
        } else {
            return String.valueOf(num);
        }
    }

}
