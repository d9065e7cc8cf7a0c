package com.lorrirex.honda.model.bean.location;

/**
 * Remembers which page of the location tab should open: MainActivity stores the page it was asked
 * for, and LocationFragment reads it once it is created (0 is the main page).
 */
public class ChildPage {
    private static final ChildPage instance = new ChildPage();

    private int page;

    private ChildPage() {
    }

    public static ChildPage getInstance() {
        return instance;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
