/*
 * Checks rules on three service screens. The appointment list shows a year-month header only on
 * the first row of each month. The city picker groups cities by initial letter and puts digit-led
 * names in a # section at the end. The custom insurer form refuses to save until both a company
 * name and a phone are entered, asking for the name first.
 */
package com.lorrirex.honda.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ActivitySchedulingBinding;
import com.lorrirex.honda.databinding.DiyInsuranceBinding;
import com.lorrirex.honda.databinding.SelectCityBinding;
import com.lorrirex.honda.model.bean.CityBean;
import com.lorrirex.honda.model.cache.CityCache;
import com.lorrirex.honda.testing.Wait;
import com.lorrirex.honda.ui.service.selectCity.SelectCityActivity;
import com.lorrirex.honda.ui.service.view.DiyInsuranceActivity;
import com.lorrirex.honda.ui.service.view.SchedulingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class ServiceRulesTest extends ServiceTestBase {

    @Test
    public void appointmentsShowTheirMonthOnlyWhereTheMonthChanges() {
        signInOwner();
        // The first trip is on day 5 of next month at 09:00, the second on day 20 of the same
        // month and the third on day 3 of the month after, so only the first and third start a new
        // month.
        LocalDateTime next = LocalDateTime.now().plusMonths(1).withDayOfMonth(5).withHour(9).withMinute(0);
        LocalDateTime later = next.plusMonths(1).withDayOfMonth(3);
        SchedulingActivityTest.addRoute("一号", next, "600", "");
        SchedulingActivityTest.addRoute("二号", next.withDayOfMonth(20), "600", "");
        SchedulingActivityTest.addRoute("三号", later, "600", "");

        SchedulingActivity trips = open(SchedulingActivity.class, null);
        RecyclerView list = this.<ActivitySchedulingBinding>bindingOf(trips).recyclerView;
        Wait.until(() -> withText(list, "三号") != null);
        TextView first = rowOf(list, "一号").findViewById(R.id.tv_date);
        TextView third = rowOf(list, "三号").findViewById(R.id.tv_date);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", first.getText().toString());
        // This trip falls in the same month as 一号, so its date header is hidden.
        assertEquals(View.GONE, rowOf(list, "二号").findViewById(R.id.tv_date).getVisibility());
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals(later.getYear() + "年" + later.getMonthValue() + "月", third.getText().toString());
        // Day numbers are zero-padded to two digits, so day 5 shows as 05.
        assertEquals("05", ((TextView) rowOf(list, "一号").findViewById(R.id.tv_day)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void citiesAreGroupedByInitialWithHashSectionsLast() {
        List<CityBean> cities = new ArrayList<>();
        String[] names = {"上海", "北京", "1号新区", "广州", "深圳", "2号新区", "武汉", "宜昌", "成都", "杭州", "南京", "重庆"};
        for (int i = 0; i < 36; i++) {
            CityBean city = new CityBean();
            city.setCityId(String.valueOf(1000 + i));
            // Beyond the twelve listed names, even i gives digit-led names such as 12号开发区 and odd
            // i gives names such as 阿13, twelve of each.
            city.setCityName(i < names.length ? names[i] : (i % 2 == 0 ? i + "号开发区" : "阿" + i));
            cities.add(city);
        }
        CityCache.getInstance().saveCities(cities);

        SelectCityActivity picker = open(SelectCityActivity.class, null);
        RecyclerView list = this.<SelectCityBinding>bindingOf(picker).rcvStores;
        // 37 children: one header and 36 city rows.
        Wait.until(() -> list.getChildCount() == 37);
        List<String> sections = new ArrayList<>();
        // The loop starts at 1 to skip the header. Only a row whose section label is visible
        // starts a section.
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView section = list.getChildAt(i).findViewById(R.id.tv_section);
            if (section.getVisibility() == View.VISIBLE) {
                sections.add(section.getText().toString());
            }
        }
        // Letters come in alphabetical order with # last; the generated 阿 names form section A.
        assertEquals(List.of("A", "B", "C", "G", "H", "N", "S", "W", "Y", "#"), sections);
        // The # section holds the 2 listed digit-led names and 12 generated ones. These 14 rows
        // are the last of the 37 children, so child 23 is the first of them, 1号新区.
        assertEquals("1号新区", ((TextView) list.getChildAt(37 - 14).findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void aCustomInsurerNeedsANameAndAPhone() {
        signInOwner();
        DiyInsuranceActivity custom = open(DiyInsuranceActivity.class, null);
        DiyInsuranceBinding form = bindingOf(custom);
        tapTitleRight(form.titleBar, "保存");
        assertEquals("请输入保险公司名称", ShadowToast.getTextOfLatestToast());
        form.etCompany.setText("自选保险");
        tapTitleRight(form.titleBar, "保存");
        assertEquals("请输入保险公司电话", ShadowToast.getTextOfLatestToast());
        // Clearing the company while a phone is set shows that the name is checked first, whatever
        // else is filled in.
        form.etCompany.setText("");
        form.etPhone.setText("95000");
        tapTitleRight(form.titleBar, "保存");
        assertEquals("请输入保险公司名称", ShadowToast.getTextOfLatestToast());
        // None of the refused saves closed the form.
        assertFalse(custom.isFinishing());
    }
}
