/*
 * Shows the detail panel for a destination picked on the map and routes the panel's actions
 * through a LocationViewModel that it shares with the parent fragment. Each new value of
 * destinationLive refills the texts and recentres the map, and for a logged-in user it starts a
 * collect request tagged 7. The buttons read the current destination back from destinationLive, so
 * it must hold a value before any of them is pressed. Requests such as collect, safe-arrival
 * checks and the count of saved points go out through the ViewModel and come back on LiveData
 * observers registered in setupListeners. Page changes are made by posting codes to pageLive,
 * after a 200 ms slide-out where the panel closes.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.DestinationBinding;
import com.lorrirex.honda.dialog.CommonDialog;
import com.lorrirex.honda.dialog.DistanceDialog;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.view.AddSchedulingActivity;
import com.lorrirex.honda.ui.location.view.SafeArriveNoticeSettingActivity;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.ui.service.view.SafeArriveNoticeActivity;
import com.lorrirex.honda.ui.service.view.SchedulingActivity;
import com.lorrirex.honda.utils.FormatUtils;
import com.lorrirex.honda.utils.NavUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.websocket.CarStatusManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestinationFragment extends BaseFragment {

    /**
     * Region name taken from reverse-geocoding the car position in onViewCreated. It stays null
     * until that lookup succeeds, and showNavDialog passes whatever it holds as "region".
     */
    private String city;
    /**
     * Created on the first out-of-range warning and reused afterwards. Its callbacks are set again
     * on every navigation click, so they act on that click's destination.
     */
    private DistanceDialog distanceDialog;
    /**
     * Server id of this destination's saved collect entry, taken from the addCollectLive and
     * saveCollectLive observers. 0 means no id is known, and cancelCollectLive sets it back to 0.
     */
    private int collAddrId;

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    /**
     * Scoped to the parent fragment rather than to this one, so sibling fragments under the same
     * parent share these LocationViewModel fields and LiveData, such as pageLive and the car
     * position.
     */
    public LocationViewModel getLocationViewModel() {
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the lookup and the listeners, so the panel slides in at once.
        startSlideAnimations();

        // resolve the city of the car position, used as region for the navigation apps
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng), 100.0F, "autonavi");
        RegeocodeObservable observable = new RegeocodeObservable(query, getActivity());
        // A failed lookup is ignored, so city keeps its previous value, which is null on a fresh
        // instance.
        disposables.add(observable
                .subscribe(result -> city = result.getRegeocodeAddress().getCity(), throwable -> {
                }));

        setupListeners();
    }

    /**
     * Entrance: the share group drops in from 100 dp above and the container rises from 200 dp
     * below, and both reach translation 0 in 200 ms. The close and nearby handlers run the same
     * moves in reverse.
     */
    private void startSlideAnimations() {
        ObjectAnimator.ofFloat(((DestinationBinding) binding).shareGroup, "translationY", -DensityUtils.dp2px(100), .0f)
                .setDuration(200).start();
        ObjectAnimator.ofFloat(((DestinationBinding) binding).container, "translationY", DensityUtils.dp2px(200), .0f)
                .setDuration(200).start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The slide-out animations leave both views translated off their resting place, so showing
        // the fragment again replays the entrance.
        if (!hidden) {
            startSlideAnimations();
        }
    }

    /**
     * Registers every click handler, and every observer bound to this fragment as lifecycle owner,
     * once per view creation.
     */
    private void setupListeners() {
        ((LocationViewModel) viewModel).destinationLive.observe(this, model -> {
            ((DestinationBinding) binding).tvAddToTrip.setText(R.string.add_schedule);
            // The label reset above runs even for a null value, so a new destination never shows
            // the previous one's added-to-trip text. Everything after it needs a value.
            if (model != null) {
                LocationSearchModel searchModel = model.getSearchModel();
                // Distance is measured from defaultLat/defaultLng, not from the car. A zero in
                // either coordinate counts as no known position and gives the fixed text "距您0m |
                // ", which is followed by the detail address.
                String distance = ((LocationViewModel) viewModel).defaultLat == 0.0 || ((LocationViewModel) viewModel).defaultLng == 0.0 ?
                        "距您0m | " :
                        "距您" + FormatUtils.formatDistance(new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng),
                                new LatLng(searchModel.getLat(), searchModel.getLng())) + " | ";
                ((DestinationBinding) binding).tvDestinationLocation.setText(searchModel.getAddress());
                ((DestinationBinding) binding).tvDestinationAddress.setText(distance + searchModel.getDetailAddress());
                // Only a logged-in user triggers this request. Its tag 7 is the same one the
                // addCollectLive, saveCollectLive and cancelCollectLive observers below accept.
                if (AppCache.cacheBean.loginResponse != null) {
                    ((LocationViewModel) viewModel).addCollectWithDialog(model.getSearchModel().getAddress(), model.getSearchModel().getDetailAddress(), model.getSearchModel().getLat(), model.getSearchModel().getLng(),
                            model.getSearchModel().getPoiId(), 7);
                }
                ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(searchModel.getLat(), searchModel.getLng()));
                // Type 4 gets no extra marker. moveCamera above still centres the map on it.
                if (model.getType() != 4) {
                    ((LocationViewModel) viewModel).mapView.showLocationMarker(new LatLng(searchModel.getLat(), searchModel.getLng()), model.getType());
                }
            }
        });

        ((DestinationBinding) binding).ivDestinationLocationClose.setOnClickListener(view -> {
            // The guard returns when isFastClick() is true, so every click handler here is skipped
            // in that state.
            if (isFastClick())
                return;
            // Only the share-group animator gets the end listener. Both animators run for 200 ms,
            // so its end marks the end of the whole slide-out.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(((DestinationBinding) binding).shareGroup, "translationY", .0f, -DensityUtils.dp2px(100))
                    .setDuration(200);
            ObjectAnimator.ofFloat(((DestinationBinding) binding).container, "translationY", .0f, DensityUtils.dp2px(200))
                    .setDuration(200).start();
            animator1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                // The target is zeroed and the marker cleared before 101 is posted, so whatever
                // reacts to 101 finds no target left.
                @Override
                public void onAnimationEnd(Animator animator) {
                    ((DestinationBinding) binding).tvAddToTrip.setText(R.string.add_schedule);
                    ((LocationViewModel) viewModel).targetLat = 0.0;
                    ((LocationViewModel) viewModel).targetLng = 0.0;
                    ((LocationViewModel) viewModel).mapView.clearLocationMarker();
                    ((LocationViewModel) viewModel).pageLive.setValue(101);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator1.start();
        });

        ((DestinationBinding) binding).tvNearby.setOnClickListener(view -> {
            if (isFastClick())
                return;
            // Same slide-out as the close button, but it ends by posting page 6.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(((DestinationBinding) binding).shareGroup, "translationY", .0f, -DensityUtils.dp2px(100))
                    .setDuration(200);
            ObjectAnimator.ofFloat(((DestinationBinding) binding).container, "translationY", .0f, DensityUtils.dp2px(200))
                    .setDuration(200).start();
            animator1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Copies the destination into the ViewModel's target fields before posting 6,
                    // so the page opened by that code can read them. This relies on
                    // destinationLive still holding a value.
                    LocationSearchModel searchModel = ((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel();
                    ((LocationViewModel) viewModel).targetLat = searchModel.getLat();
                    ((LocationViewModel) viewModel).targetLng = searchModel.getLng();
                    ((LocationViewModel) viewModel).targetName = searchModel.getAddress();
                    ((LocationViewModel) viewModel).pageLive.setValue(6);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator1.start();
        });

        ((DestinationBinding) binding).tvAddToTrip.setOnClickListener(view -> {
            if (isFastClick() || !((LocationViewModel) viewModel).checkVehiclePermission())
                return;
            // The button text doubles as state. onActivityResult sets this exact string when
            // AddSchedulingActivity reports back, and from then on a click opens the trip list
            // instead of adding again.
            if (TextUtils.equals(((DestinationBinding) binding).tvAddToTrip.getText(), "已加入行程")) {
                openPage(SchedulingActivity.class);
            } else {
                LocationSearchModel searchModel = ((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel();
                Bundle bundle = new Bundle();
                bundle.putString("address", searchModel.getAddress());
                bundle.putString("detailAddress", searchModel.getDetailAddress());
                bundle.putDouble("lat", searchModel.getLat());
                bundle.putDouble("lng", searchModel.getLng());
                bundle.putBoolean("update", true);
                // Opened for a result with code 262. onActivityResult tests resultCode against the
                // same number before marking the trip as added.
                openPageForResult(AddSchedulingActivity.class, bundle, 262);
            }
        });

        ((DestinationBinding) binding).tvSafeArriveNotice.setOnClickListener(view -> {
            if (isFastClick() || !((LocationViewModel) viewModel).checkVehiclePermission())
                return;
            // The answer to the check arrives on safeArrivalLive, handled below.
            LocationSearchModel searchModel = ((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel();
            ((LocationViewModel) viewModel).checkSafeArrival(searchModel.getDetailAddress(),
                    searchModel.getLat(), searchModel.getLng());
        });

        ((LocationViewModel) viewModel).safeArrivalLive.observe(this, response -> {
            // "1" means a safe-arrival point already exists, so the list page opens. Otherwise the
            // saved count is loaded and handled by the next observer.
            if ("1".equals(response.getIsExisted())) {
                openPage(SafeArriveNoticeActivity.class);
            } else {
                ((LocationViewModel) viewModel).loadSafeArrivalNum();
            }
        });
        ((LocationViewModel) viewModel).safeArrivalNumLive.observe(this, n -> {
            // At most five points are allowed. A count of 0 to 4 opens a new setting page filled
            // with this destination, while 5 or more shows the limit toast and opens the list
            // instead.
            if (n < 5) {
                SafeArrivalBean bean = new SafeArrivalBean();
                bean.setAddrInfo(((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel().getDetailAddress());
                // Coordinates are stored as text through string concatenation.
                bean.setLat(((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel().getLat() + "");
                bean.setLng(((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel().getLng() + "");
                bean.setSafeAddrName(((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel().getAddress());
                Bundle bundle = new Bundle();
                bundle.putSerializable("SafeArrivalBean", bean);
                bundle.putBoolean("isNew", true);
                openPage(SafeArriveNoticeSettingActivity.class, bundle);
            } else {
                ToastUtil.showToast(R.string.more_than_5_del_1_to_add);
                openPage(SafeArriveNoticeActivity.class);
            }
        });

        ((DestinationBinding) binding).ivCollect.setOnClickListener(v -> {
            if (isFastClick() || !((LocationViewModel) viewModel).checkVehiclePermission())
                return;
            // Selected means saved, so a click on a selected star cancels by id and any other
            // click saves. With no id known yet (0), the cancel click does nothing.
            if (((DestinationBinding) binding).ivCollect.isSelected()) {
                if (collAddrId == 0) return;
                ((LocationViewModel) viewModel).cancelCollect(collAddrId, 7);
            } else {
                LocationSearchModel searchModel = ((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel();
                ((LocationViewModel) viewModel).saveCollect(searchModel.getAddress(), searchModel.getDetailAddress(), searchModel.getLat(), searchModel.getLng(),
                        searchModel.getPoiId(), 7);
            }
        });
        ((LocationViewModel) viewModel).addCollectLive.observe(this, response -> {
            // Only type-7 results, the tag this fragment sends, change the star.
            if (7 != response.getType()) return;
            // A result with rows holds the saved entry, whose id is kept for a later cancel.
            // Without rows the star is cleared.
            if (response != null && response.getRows() != null) {
                ((DestinationBinding) binding).ivCollect.setSelected(true);
                collAddrId = response.getRows().getCollAddrId();
            } else {
                ((DestinationBinding) binding).ivCollect.setSelected(false);
            }
        });
        ((LocationViewModel) viewModel).saveCollectLive.observe(this, response -> {
            if (response == null) return;
            if (response.getType() != 7) return;
            // Keeps the new entry's id so that the next tap on the star can cancel it.
            collAddrId = response.getRows().getCollAddrId();
            ((DestinationBinding) binding).ivCollect.setSelected(true);
        });
        ((LocationViewModel) viewModel).cancelCollectLive.observe(this, response -> {
            if (7 != response.getType()) return;
            // Back to 0, the value for no known entry.
            collAddrId = 0;
            ((DestinationBinding) binding).ivCollect.setSelected(false);
        });

        ((DestinationBinding) binding).ivShare.setOnClickListener(v -> {
            if (isFastClick() || !((LocationViewModel) viewModel).checkVehiclePermission())
                return;
            LocationSearchModel searchModel = ((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel();
            ((LocationViewModel) viewModel).shareLocation(getActivity(), new LatLng(searchModel.getLat(), searchModel.getLng()),
                    searchModel.getDetailAddress(), searchModel.getAddress());
        });

        ((DestinationBinding) binding).ivNav.setOnClickListener(v -> {
            if (isFastClick() || !((LocationViewModel) viewModel).checkVehiclePermission())
                return;
            LocationSearchModel searchModel = ((LocationViewModel) viewModel).destinationLive.getValue().getSearchModel();
            // An endurance of -1 means the range is unknown, so the check is skipped. Example: a
            // range of 30 gives 30000, so a destination 45000 from the default position opens the
            // warning, while one 20000 away goes straight to the app picker.
            if (CarStatusManager.getInstance().getEndurance() != -1) {
                // warn when the destination is farther than the remaining range (km -> m)
                if (CarStatusManager.getInstance().getEndurance() * 1000 < FormatUtils.calculateDistance(new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng),
                        new LatLng(searchModel.getLat(), searchModel.getLng()))) {
                    if (distanceDialog == null) {
                        distanceDialog = new DistanceDialog(getActivity());
                    }
                    // Finding back clears the marker and posts 4. Resetting both callbacks on each
                    // click makes them use this click's searchModel.
                    distanceDialog.setFindBackCallback(new DistanceDialog.FindBackCallback() {
                        @Override
                        public void onFindBack() {
                            ((LocationViewModel) viewModel).mapView.clearLocationMarker();
                            ((LocationViewModel) viewModel).pageLive.setValue(4);
                        }
                    });
                    // Cancelling the warning still goes on to the app picker.
                    distanceDialog.setCancelCallback(() -> showNavDialog(searchModel));
                    distanceDialog.show();
                } else {
                    showNavDialog(searchModel);
                }
            } else {
                showNavDialog(searchModel);
            }
        });
    }

    private void showNavDialog(LocationSearchModel searchModel) {
        // Only the map apps listed in NavUtils.MAP_PACKAGES that are installed count. With none
        // installed, the user just gets a toast.
        List<String> installedMaps = NavUtils.getInstalledMapApps(getActivity(), NavUtils.MAP_PACKAGES);
        if (installedMaps.size() == 0) {
            ToastUtil.showToast(R.string.no_nav_app_in_device);
        } else {
            // The start is the car position and the region is the geocoded city, which is null if
            // no lookup has succeeded. The destination's coordinates go under the gd_ keys.
            Map<String, Object> params = new HashMap<>();
            params.put("start_lat", ((LocationViewModel) viewModel).carLat);
            params.put("start_lng", ((LocationViewModel) viewModel).carLng);
            params.put("region", city);
            params.put("gd_lat", searchModel.getLat());
            params.put("gd_lng", searchModel.getLng());
            params.put("destination", searchModel.getAddress());
            // Each of the three navigation entries is shown only when its package name is in
            // installedMaps. Each one hands the same params to its matching NavUtils method.
            CommonDialog.Builder builder = new CommonDialog.Builder<>(getActivity())
                    .setAnimations(R.style.popup_anim)
                    .setThemeResId(R.style.AppDialog_Bottom)
                    .setCanceledOnTouchOutside(false)
                    .setDimAmount(0.5f)
                    .setContentLayout(R.layout.dialog_nav)
                    .setGravity(Gravity.BOTTOM)
                    .setViewVisibility(R.id.tv_auto_nav, installedMaps.contains("com.autonavi.minimap") ? View.VISIBLE : View.GONE)
                    .setViewVisibility(R.id.tv_baidu_nav, installedMaps.contains("com.baidu.BaiduMap") ? View.VISIBLE : View.GONE)
                    .setViewVisibility(R.id.tv_qq_nav, installedMaps.contains("com.tencent.map") ? View.VISIBLE : View.GONE)
                    .setViewClickListener(R.id.tv_auto_nav, (view) -> NavUtils.navigateByAmap(getActivity(), params))
                    .setViewClickListener(R.id.tv_baidu_nav, (view) -> NavUtils.navigateByBaidu(getActivity(), params))
                    .setViewClickListener(R.id.tv_qq_nav, (view) -> NavUtils.navigateByTencent(getActivity(), params));
            Dialog dialog = builder.create();
            dialog.show();
            builder.setViewClickListener(R.id.tv_cancel, v -> dialog.dismiss());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result whose code is 262 switches the trip button to its added text. The returned
        // Intent is not read.
        if (262 == resultCode) {
            ((DestinationBinding) binding).tvAddToTrip.setText("已加入行程");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_destination;
    }
}
