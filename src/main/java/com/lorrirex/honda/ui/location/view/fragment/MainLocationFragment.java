/*
 * Runs the default map panel, which shares one LocationViewModel with its parent fragment and
 * sibling panels. Most buttons pass a fast-click guard and sometimes a permission or vehicle
 * check. Then they slide the bottom group off-screen and, once the slide ends, write a numeric
 * page code into pageLive. The home and company shortcuts are driven by homeLive and companyLive,
 * which the view model and LiveEventBus events both fill. Each new value rebinds the shortcut's
 * tap handler and, when a current position exists, recomputes the travel time. The hidden flag set
 * in onHiddenChanged stops dialogLive from refreshing the map while the panel is not shown.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.MainLocationFragmentBinding;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.ui.location.geocode.DistanceObservable;
import com.lorrirex.honda.ui.location.view.SelectAddressActivity;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.TimeFormatter;
import com.lorrirex.honda.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

/**
 * 位置主页
 */
public class MainLocationFragment extends BaseFragment {

    /**
     * Holds the last value passed to onHiddenChanged and starts as false. The dialogLive observer
     * reads it so that a hidden panel never redraws the fence or reloads data.
     */
    private boolean hidden;

    @Override
    public BaseViewModel createViewModel() {
        // The same instance comes back from getLocationViewModel, which scopes it to the parent
        // fragment, so state such as pageLive and the coordinates is shared with the other
        // location fragments.
        return getLocationViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: resetDestinationViews sets home and company to null before
        // bindClickListeners attaches their observers. Because LiveData hands its current value to
        // a new observer once it becomes active, both shortcuts start in the "not set" state with
        // the select-address handlers installed.
        updateLocationPanel();
        resetDestinationViews();
        bindClickListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The qualified this is needed because the parameter shadows the field; a bare assignment
        // would leave the field unchanged.
        MainLocationFragment.this.hidden = hidden;
        if (!hidden) {
            // This slide-in runs on every show. The experience banner drops from 100dp above and
            // the bottom group rises from 200dp below, and both reach translation 0 in 200 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).tvExperience, "translationY", -DensityUtils.dp2px(100), 0);
            animator.setDuration(200).start();
            ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).clGroup, "translationY", DensityUtils.dp2px(200), 0).setDuration(200).start();
        }

        if (!hidden) {
            // For a real account, the car position and the home and company entries are reloaded
            // each time the panel becomes visible. Experience mode skips these calls.
            if (!LoginHelper.isExperienceMode()) {
                ((LocationViewModel) viewModel).locateCar();
                ((LocationViewModel) viewModel).loadHomeAndCompany();
            }
        }
    }

    private void updateLocationPanel() {
        // In experience mode the banner is shown and animated in. If the cached fence status is
        // on, a circle with radius 300 is drawn around the car coordinates already held in the
        // view model.
        if (LoginHelper.isExperienceMode()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).tvExperience, "translationY", -DensityUtils.dp2px(100), 0);
            animator.setDuration(200).start();
            ((MainLocationFragmentBinding) binding).tvExperience.setVisibility(View.VISIBLE);

            if (AppCache.cacheBean.fenceStatus) {
                ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng), 300);
            }
        } else {
            ((MainLocationFragmentBinding) binding).tvExperience.setVisibility(View.GONE);
        }
        // The bottom group slides up from 200dp in both modes, so the panel enters the same way
        // whether or not the banner is shown.
        ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).clGroup, "translationY", DensityUtils.dp2px(200), 0).setDuration(200).start();
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        ///体验模式提示
        ((MainLocationFragmentBinding) binding).tvExperience.setOnClickListener(v -> {
            // Tapping the banner leaves experience mode first, so refreshData then runs with the
            // mode already switched off.
            LoginHelper.exitExperienceMode();
            ((LocationViewModel) viewModel).refreshData();
        });
        ///充电桩位置
        ((MainLocationFragmentBinding) binding).ivChargerLocation.setOnClickListener(v -> {
            // A true result is treated as "stop here", so every guarded handler returns when
            // isFastClick() is true.
            if (isFastClick()) {
                return;
            }
            // Both location permissions are requested at runtime. A denial only shows a toast and
            // leaves the panel in place. A grant slides the group 300dp down and sets page code 4
            // when the slide ends.
            AndPermission.with(getActivity()).runtime()
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(permissions -> {
                        ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).tvExperience, "translationY", 0, -DensityUtils.dp2px(100)).setDuration(200);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).clGroup, "translationY", 0, DensityUtils.dp2px(300)).setDuration(200);
                        // The page code is written in onAnimationEnd rather than right after
                        // start, so the switch happens only once the 200 ms slide has finished.
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ((LocationViewModel) viewModel).pageLive.setValue(4);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();
                    })
                    .onDenied(permission -> ToastUtil.showToast(R.string.denied_locate_permision))
                    .start();

        });
        ///车辆位置
        ((MainLocationFragmentBinding) binding).ivCarLocation.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            // Experience mode skips the vehicle permission check. When the slide ends it sets page
            // code 1 and then moves the map camera to the car coordinates cached in the view
            // model.
            if (LoginHelper.isExperienceMode()) {
                ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).tvExperience, "translationY", 0, -DensityUtils.dp2px(100)).setDuration(200);
                ObjectAnimator animator = ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).clGroup, "translationY", 0, DensityUtils.dp2px(300)).setDuration(200);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ((LocationViewModel) viewModel).pageLive.setValue(1);
                        ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng));
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();

            } else {
                // Outside experience mode nothing happens unless checkVehiclePermission() allows it.
                // The car position is requested only after the slide-out ends.
                if (((LocationViewModel) viewModel).checkVehiclePermission()) {
                    ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).tvExperience, "translationY", 0, -DensityUtils.dp2px(100)).setDuration(200);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).clGroup, "translationY", 0, DensityUtils.dp2px(300)).setDuration(200);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ((LocationViewModel) viewModel).requestCarLocation(1);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
            }

        });
        ///我的位置
        ((MainLocationFragmentBinding) binding).ivMyLocation.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            // This uses the same permission flow as the charger button but sets page code 9, the
            // value MyLocationFragment checks before offering to save the current place.
            AndPermission.with(getActivity()).runtime()
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(permissions -> {
                        ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).tvExperience, "translationY", 0, -DensityUtils.dp2px(100)).setDuration(200);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(((MainLocationFragmentBinding) binding).clGroup, "translationY", 0, DensityUtils.dp2px(300)).setDuration(200);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ((LocationViewModel) viewModel).pageLive.setValue(9);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();
                    })
                    .onDenied(permission -> ToastUtil.showToast(R.string.denied_locate_permision))
                    .start();
        });
        ///电子围栏
        ((MainLocationFragmentBinding) binding).tvFence.setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            // Any non-zero isExperience opens the fence page (code 12) at once. Otherwise the page
            // opens only if the vehicle permission check passes and carLocated is true; when the
            // car is not located a toast is shown and the page stays.
            if (AppCache.cacheBean.isExperience != 0) {
                ((LocationViewModel) viewModel).pageLive.setValue(12);
                return;
            }
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }
            if (!((LocationViewModel) viewModel).carLocated) {
                ToastUtil.showToast(R.string.can_not_get_car_location_now);
                return;
            }
            ((LocationViewModel) viewModel).pageLive.setValue(12);
        });
        ///收藏管理
        ((MainLocationFragmentBinding) binding).tvFavor.setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            // The favourites page (code 10) needs the vehicle permission. The search button below
            // needs nothing beyond the fast-click guard and sets code 3.
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }
            ((LocationViewModel) viewModel).pageLive.setValue(10);
        });
        ///搜地址
        ((MainLocationFragmentBinding) binding).tvSearch.setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            ((LocationViewModel) viewModel).pageLive.setValue(3);
        });
        ///设置家的地址
        ((LocationViewModel) viewModel).homeLive.observe(this, homeBean -> {
            // A null home means "not set". The label shows that text, and tapping opens address
            // selection with type 1 (home) and update false. Each emission replaces the earlier
            // click handler, so only the handler for the latest value is active.
            if (homeBean == null) {
                ((MainLocationFragmentBinding) binding).tvSetHomeAddress.setText(R.string.not_setting);
                ((MainLocationFragmentBinding) binding).viewHome.setOnClickListener(view -> {
                    if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putBoolean("update", false);
                    openPage(SelectAddressActivity.class, bundle);
                });
            } else {
                // A travel time is computed only when the current position is non-zero in both
                // coordinates. The label shows the duration of the first distance result, and is
                // cleared when the query fails or returns no result.
                if (((LocationViewModel) viewModel).defaultLat != 0.0 && ((LocationViewModel) viewModel).defaultLng != 0.0) {
                    //计算距离
                    new DistanceObservable(new LatLonPoint(homeBean.getLat(), homeBean.getLng()),
                            new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng), getActivity())
                            .subscribe(result -> {
                                        if (result.getDistanceResults() == null || result.getDistanceResults().isEmpty()) {
                                            ((MainLocationFragmentBinding) binding).tvSetHomeAddress.setText("");
                                            return;
                                        }
                                        ((MainLocationFragmentBinding) binding).tvSetHomeAddress.setText(TimeFormatter.formatDuration(result.getDistanceResults().get(0).getDuration()));
                                    },
                                    throwable -> {
                                        ((MainLocationFragmentBinding) binding).tvSetHomeAddress.setText("");
                                    });
                }
                ((MainLocationFragmentBinding) binding).viewHome.setOnClickListener(view -> {
                    // With a saved home, the destination (type 1 plus the bean) is published
                    // before page code 7. Anything reacting to page 7 therefore already finds
                    // destinationLive set to the home entry.
                    if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                        return;
                    }
                    ((LocationViewModel) viewModel).destinationLive.setValue(new DestinationModel(1, homeBean));
                    ((LocationViewModel) viewModel).pageLive.setValue(7);
                });
            }
        });

        ((LocationViewModel) viewModel).dialogLive.observe(this, aBoolean -> {
            // Only a true value acts, and only while the panel is visible. In experience mode a
            // fence that is on is drawn with refreshInterval as its radius, and a fence that is
            // off resets refreshInterval to 300 and removes the circle. Outside experience mode
            // the car position and home and company entries are reloaded, as in onHiddenChanged.
            if (aBoolean && !hidden) {
                if (LoginHelper.isExperienceMode()) {
                    if (AppCache.cacheBean.fenceStatus) {
                        ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng), ((LocationViewModel) viewModel).refreshInterval);
                    } else {
                        ((LocationViewModel) viewModel).refreshInterval = 300;
                        ((LocationViewModel) viewModel).mapView.clearFenceCircle();
                    }
                } else {
                    ((LocationViewModel) viewModel).locateCar();
                    ((LocationViewModel) viewModel).loadHomeAndCompany();
                }
            }
        });
        /////设置公司地址
        ((LocationViewModel) viewModel).companyLive.observe(this, companyBean -> {
            // This mirrors the home branch with type 2. A null company shows "not set" and opens
            // address selection with type 2. A saved company gets a travel-time label and a
            // handler that publishes DestinationModel(2, bean) before page code 7.
            if (companyBean == null) {
                ((MainLocationFragmentBinding) binding).tvSetCompanyAddress.setText(R.string.not_setting);
                ((MainLocationFragmentBinding) binding).viewCompany.setOnClickListener(view -> {
                    if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putBoolean("update", false);
                    openPage(SelectAddressActivity.class, bundle);
                });
            } else {
                // Travel time to the company uses the same rules as home: it needs a non-zero
                // current position, reads only the first result, and clears the label on failure.
                if (((LocationViewModel) viewModel).defaultLat != 0.0 && ((LocationViewModel) viewModel).defaultLng != 0.0) {
                    new DistanceObservable(
                            new LatLonPoint(companyBean.getLat(), companyBean.getLng()),
                            new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng), getActivity())
                            .subscribe(result -> {
                                        if (result.getDistanceResults() == null || result.getDistanceResults().isEmpty()) {
                                            ((MainLocationFragmentBinding) binding).tvSetCompanyAddress.setText("");
                                            return;
                                        }
                                        ((MainLocationFragmentBinding) binding).tvSetCompanyAddress.setText(TimeFormatter.formatDuration(result.getDistanceResults().get(0).getDuration()));
                                    },
                                    throwable -> {
                                        ((MainLocationFragmentBinding) binding).tvSetCompanyAddress.setText("");
                                    });
                }
                ((MainLocationFragmentBinding) binding).viewCompany.setOnClickListener(view -> {
                    if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                        return;
                    }
                    ((LocationViewModel) viewModel).destinationLive.setValue(new DestinationModel(2, companyBean));
                    ((LocationViewModel) viewModel).pageLive.setValue(7);
                });
            }
        });
        ///电子围栏更新提醒
        LiveEventBus.getInstance()
                .with("FENCE_CONTROL_KEY")
                .observe(this, o -> ((LocationViewModel) viewModel).loadFence());
        ////设置家和公司
        LiveEventBus.getInstance()
                .with("homeAndCompany", DestinationModel.class)
                .observe(MainLocationFragment.this, destinationBean -> {
                    // Events on the "homeAndCompany" key are routed by type. Type 2 updates the
                    // company entry and any other value updates home. For example, type 1 or 0
                    // both land in homeLive, which re-runs the home observer above.
                    if (destinationBean.getType() == 2) {
                        ((LocationViewModel) viewModel).companyLive.setValue(destinationBean.getSearchModel());
                    } else {
                        ((LocationViewModel) viewModel).homeLive.setValue(destinationBean.getSearchModel());
                    }
                });
        // The "home" and "company" keys update their entry without checking the event's type. The
        // observers above then refresh the label and the tap handler.
        LiveEventBus.getInstance()
                .with("home", DestinationModel.class)
                .observe(MainLocationFragment.this, destinationBean -> ((LocationViewModel) viewModel).homeLive.setValue(destinationBean.getSearchModel()));
        LiveEventBus.getInstance()
                .with("company", DestinationModel.class)
                .observe(MainLocationFragment.this, destinationBean -> ((LocationViewModel) viewModel).companyLive.setValue(destinationBean.getSearchModel()));
    }

    /**
     * Null is the "not set" state that the homeLive and companyLive observers handle. Clearing
     * both here makes the shortcuts ask for an address until real values arrive.
     */
    private void resetDestinationViews() {
        ((LocationViewModel) viewModel).companyLive.setValue(null);
        ((LocationViewModel) viewModel).homeLive.setValue(null);
    }

    public LocationViewModel getLocationViewModel() {
        // This fragment must be nested in a parent fragment. Scoping the view model to that parent
        // is what lets sibling panels see the same pageLive, coordinates and destination values.
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_location;
    }
}
