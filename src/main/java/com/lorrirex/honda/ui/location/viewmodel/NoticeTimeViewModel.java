/*
 * Holds the selectable interval values and the index of the default choice.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;

import java.util.Arrays;
import java.util.List;

public class NoticeTimeViewModel extends BaseViewModel {
    public static final List<Integer> intervalOptions = Arrays.asList(300, 600, 900, 1800, 2700, 3600, 7200);
    /**
     * Index 2 selects 900.
     */
    public int defaultIntervalIndex = 2;
}
