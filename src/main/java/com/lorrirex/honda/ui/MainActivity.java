/*
 * Hosts the four bottom-bar pages (home, location, service, mine) as fragments in one container.
 * Each fragment is added on first use and afterwards only hidden and shown, so it keeps its state.
 * The selected page survives recreation through the saved state, and fragments the FragmentManager
 * already restored are re-bound by tag instead of being added again. Outside code can switch pages
 * or close the activity through the static pageEvents and requestPageChange, and a LiveEventBus
 * key opens the location page at a given sub-page.
 */
package com.lorrirex.honda.ui;

import android.Manifest;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityMainBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.bean.location.ChildPage;
import com.lorrirex.honda.ui.home.HomeFragment;
import com.lorrirex.honda.ui.location.LocationFragment;
import com.lorrirex.honda.ui.mine.MineFragment;
import com.lorrirex.honda.ui.service.ServiceFragment;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.StatusBarHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.BottomBar;
import com.yanzhenjie.permission.AndPermission;

public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
    /**
     * Value of pageEvents that makes the activity finish; ORDER_CHANGE_PAGER_EVENT makes it select
     * pendingPageIndex.
     */
    public static final String ORDER_FINISH_EVENT = "Order_Finish";
    public static final String ORDER_CHANGE_PAGER_EVENT = "Order_Change_Pager";

    /**
     * Zero-based copy of the selected page (home 0 to mine 3), set in switchFragment and readable
     * statically; currentPage holds the same page one-based.
     */
    public static int currentPageIndex = 0;
    private static final String SAVE_KEY = "save";
    private static final String HOME_TAG = "home";
    private static final String LOCATION_TAG = "location";
    private static final String SERVICE_TAG = "service";
    private static final String MINE_TAG = "mine";

    /**
     * Static so requestPageChange can set it without an activity instance; read by the pageEvents
     * callback.
     */
    private static int pendingPageIndex = BottomBar.TAB_HOME;//1 home 2 location 3 service 4 mine
    /**
     * Static, so callers need no reference to the activity; every MainActivity instance adds its
     * own callback in observePageEvents and removes it in onDestroy.
     */
    public static final ObservableValue<String> pageEvents = new ObservableValue<>();

    private Fragment homeFragment;
    private Fragment locationFragment;
    private Fragment serviceFragment;
    private Fragment mineFragment;
    private FragmentManager fragmentManager;
    /**
     * One-based selected page, home by default; read back from SAVE_KEY after recreation.
     */
    private int currentPage = 1;
    private Observable.OnPropertyChangedCallback pageEventsCallback;

    public static void requestPageChange(int page) {
        // Set before the event so that pendingPageIndex already holds the new page when the
        // pageEvents callback reads it.
        pendingPageIndex = page;
        pageEvents.setValue(ORDER_CHANGE_PAGER_EVENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Storage write permission is requested on every creation, before the pages are set up.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)  // 要申请的权限
                .onDenied(permissions -> ToastUtil.showToast(R.string.denied_storage_permision))
                .start();

        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt(SAVE_KEY);
        }

        // Order matters: fragments are re-bound before setupPager selects a page, so the switch
        // shows a restored fragment instead of adding a second one with the same tag.
        fragmentManager = getSupportFragmentManager();
        restoreFragments();
        setupPager();
        observePageEvents();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release and always consumed. The activity finishes only through
        // the negative button, labelled "是" (yes); the positive "否" (no) has no callback here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new TansDialog.Builder(this)
                    .setMessage("确定要退出应用?")
                    .setPositiveText("否")
                    .setNegativeText("是")
                    .setNegativeCallback(() -> {
                        finish();
                    })
                    .show();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void initStatusBarHelper() {
    }

    private void restoreFragments() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only the four known tags are matched; fragments with other tags are left alone.
            if (fragment.getTag().equals(HOME_TAG)) {
                homeFragment = fragmentManager.findFragmentByTag(HOME_TAG);
            } else if (fragment.getTag().equals(LOCATION_TAG)) {
                locationFragment = fragmentManager.findFragmentByTag(LOCATION_TAG);
            } else if (fragment.getTag().equals(SERVICE_TAG)) {
                serviceFragment = fragmentManager.findFragmentByTag(SERVICE_TAG);
            } else if (fragment.getTag().equals(MINE_TAG)) {
                mineFragment = fragmentManager.findFragmentByTag(MINE_TAG);
            }
        }

    }

    private void observePageEvents() {
        pageEventsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any value other than the two events is ignored.
                if (ORDER_FINISH_EVENT.equals(pageEvents.getValue())) {
                    finish();
                } else if (ORDER_CHANGE_PAGER_EVENT.equals(pageEvents.getValue())) {
                    // Moves the bottom bar to the page stored by requestPageChange.
                    binding.bottomBar.setCurrentSelectItem(pendingPageIndex);
                }
            }
        };
        pageEvents.addOnPropertyChangedCallback(pageEventsCallback);
    }

    private void setupPager() {
        binding.bottomBar.setOnItemClickListener(position -> {
            // switchFragment needs the old page to know what to hide, so currentPage is updated
            // only after it returns. Example: on home (1), tapping service (3) hides home, adds or
            // shows service, and leaves currentPage at 3.
            switchFragment(currentPage, position);
            currentPage = position;
        });
        // No fragment is added anywhere else in onCreate, so the first page appears only through
        // this bottom-bar selection.
        binding.bottomBar.setCurrentSelectItem(currentPage);


        // The payload is a location sub-page: item 2 is selected, the index is stored in
        // ChildPage, and then it is posted again on LOCATION_CHANGE_PAGER_KEY.
        LiveEventBus.getInstance().with("CHANGE_PAGER_KEY", Integer.class).observe(this, index -> {
            binding.bottomBar.setCurrentSelectItem(BottomBar.TAB_LOCATION);
            ChildPage.getInstance().setPage(index);
            LiveEventBus.getInstance().with("LOCATION_CHANGE_PAGER_KEY",Integer.class).setValue(index);
        });

    }

    /**
     * Positions are one-based, as in currentPage. The target fragment is created lazily, added
     * with its tag the first time and shown afterwards. Each target also gets a new
     * StatusBarHelper, with a dark font for location and a light one for the rest, and sets
     * currentPageIndex to position minus one.
     */
    private void switchFragment(int fromPosition, int toPosition) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fromPosition == 1) {
            if (homeFragment != null) {
                transaction.hide(homeFragment);
            }
        } else if (fromPosition == 2) {
            transaction.hide(locationFragment);
        } else if (fromPosition == 3) {
            transaction.hide(serviceFragment);
        } else if (fromPosition == 4) {
            transaction.hide(mineFragment);
        }

        if (toPosition == 1) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            if (!homeFragment.isAdded()) {
                transaction.add(R.id.frame, homeFragment, HOME_TAG);
            } else {
                transaction.show(homeFragment);
            }
            statusBarHelper = new StatusBarHelper(this).disableKeyboardEnable().setLightFont();
            currentPageIndex = 0;
        } else if (toPosition == 2) {
            if (locationFragment == null) {
                locationFragment = new LocationFragment();
            }
            if (!locationFragment.isAdded()) {
                transaction.add(R.id.frame, locationFragment, LOCATION_TAG);
            } else {
                transaction.show(locationFragment);
            }
            statusBarHelper = new StatusBarHelper(this).disableKeyboardEnable().setDarkFont();
            currentPageIndex = 1;
        } else if (toPosition == 3) {
            if (serviceFragment == null) {
                serviceFragment = new ServiceFragment();
            }
            if (!serviceFragment.isAdded()) {
                transaction.add(R.id.frame, serviceFragment, SERVICE_TAG);
            } else {
                transaction.show(serviceFragment);
            }
            statusBarHelper = new StatusBarHelper(this).disableKeyboardEnable().setLightFont();
            currentPageIndex = 2;
        } else if (toPosition == 4) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            if (!mineFragment.isAdded()) {
                transaction.add(R.id.frame, mineFragment, MINE_TAG);
            } else {
                transaction.show(mineFragment);
            }
            statusBarHelper = new StatusBarHelper(this).disableKeyboardEnable().setLightFont();
            currentPageIndex = 3;
        }

        // Allows the commit even after the state has been saved, so a late tap does not throw;
        // such a change can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate; together with restoreFragments this brings back the same page
        // after recreation.
        outState.putInt(SAVE_KEY, currentPage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageEvents.removeOnPropertyChangedCallback(pageEventsCallback);
    }
}
