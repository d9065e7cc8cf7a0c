package com.lorrirex.honda;

/**
 * Ids of the binding variables, in the order of DataBinderMapperImpl's key array (0 = all).
 */
public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int contactListItemBean = 2;
    public static final int getEmergencyContactModel = 3;
    public static final int itemViewModel = 4;
    public static final int model = 5;
    public static final int name = 6;
    public static final int number = 7;
    public static final int sortLetters = 8;
    public static final int viewModel = 9;
}
