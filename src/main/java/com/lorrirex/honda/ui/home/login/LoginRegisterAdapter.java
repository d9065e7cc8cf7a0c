/*
 * Serves a fixed fragment list to a pager by position; a null list reports zero pages, and getItem
 * returns the same stored instance each time.
 */
package com.lorrirex.honda.ui.home.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LoginRegisterAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public LoginRegisterAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
