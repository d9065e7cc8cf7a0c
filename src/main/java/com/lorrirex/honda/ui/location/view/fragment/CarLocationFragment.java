/*
 * Shows the car-position panel inside a parent fragment and shares that parent's
 * LocationViewModel, reading and writing its carLat/carLng, keyword, mapLat/mapLng and
 * targetLat/targetLng fields. When carLocationLive delivers a position, the coordinates are parsed
 * into the view model, the map is centred and marked, and the car point is reverse-geocoded to get
 * the text used for sharing and favourites. A one-second poll then waits for a phone position
 * before showing the distance. The close, nearby and walk buttons all slide the panels away over
 * 200 ms and change pageLive only when the top panel's animation ends. Favourite state lives in
 * the icon's selected flag together with collectAddrId, which three LiveData observers keep
 * updated.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.FragmentCarLocationBinding;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.FormatUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class CarLocationFragment extends BaseFragment {

    /**
     * Building name or formatted address from the last car lookup; sharing needs it non-null and
     * adding a favourite needs it non-empty.
     */
    private String currentAddress;
    /**
     * Favourite record id for the car position; 0 means none is known, and a cancel tap is then
     * ignored.
     */
    private int collectAddrId;

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    /**
     * 与父 Fragment 共用同一个 LocationViewModel
     */
    public LocationViewModel getLocationViewModel() {
        // getParentFragment() must not be null here; scoping to the parent makes every field
        // written here visible to the parent and its other children.
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animatePanelsIn();
        initClickListeners();
    }

    /**
     * 主界面有顶部和底部的操作面板动画入场
     */
    private void animatePanelsIn() {
        // Runs three 200 ms slides at once: the top group from -100dp, the walk icon from +100dp
        // and the container from +200dp, each back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).shareGroup, "translationY", new float[]{-DensityUtils.dp2px(100), 0});
        animator.setDuration(200).start();
        animator = ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).walkToCarIcon, "translationY", new float[]{DensityUtils.dp2px(100), 0});
        animator.setDuration(200).start();
        animator = ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).containerLayout, "translationY", new float[]{DensityUtils.dp2px(200), 0});
        animator.setDuration(200).start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The close, nearby and walk handlers leave the panels off-screen, so they slide back in
        // each time the fragment is shown again.
        if (!hidden) {
            animatePanelsIn();
        }
    }

    /**
     * 注册视图点击事件与数据监听
     */
    private void initClickListeners() {
        ((FragmentCarLocationBinding) binding).closeCarLocationIcon.setOnClickListener(view1 -> {
            // 点击关闭时，将构成面板动画全部收起
            ObjectAnimator animator = ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).shareGroup, "translationY", new float[]{0, -DensityUtils.dp2px(100)});
            // Only the top-group animator carries the listener; the other two start now with the
            // same 200 ms duration, so all three finish together.
            animator.setDuration(200);
            ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).walkToCarIcon, "translationY", new float[]{0, DensityUtils.dp2px(200)}).setDuration(200).start();
            ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).containerLayout, "translationY", new float[]{0, DensityUtils.dp2px(200)}).setDuration(200).start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                // pageLive changes only after the slide-out, so the next view appears once the
                // panels are gone.
                @Override
                public void onAnimationEnd(Animator animator) {
                    // 动画结束，再做视图切换
                    ((LocationViewModel) viewModel).pageLive.setValue(101);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        });
        ((FragmentCarLocationBinding) binding).nearbyView.setOnClickListener((view) -> {
            // 先判断车辆经纬度是否正常
            if (((LocationViewModel) viewModel).carLat == 0 || ((LocationViewModel) viewModel).carLng == 0) {
                // A zero in either car coordinate is treated as no car position; the toast is
                // shown and the panels stay where they are.
                ToastUtil.showToast(R.string.car_location_unfind);
                return;
            }
            // 切换视图前收起所有操作面板UI
            ObjectAnimator animator = ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).shareGroup, "translationY", new float[]{0, -DensityUtils.dp2px(100)});
            animator.setDuration(200);
            ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).walkToCarIcon, "translationY", new float[]{0, DensityUtils.dp2px(200)}).setDuration(200).start();
            ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).containerLayout, "translationY", new float[]{0, DensityUtils.dp2px(200)}).setDuration(200).start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                // The car coordinates are copied into targetLat/targetLng before pageLive is set
                // to 6, so whatever reacts to that value reads the car position.
                @Override
                public void onAnimationEnd(Animator animator) {
                    // 动画结束，再做视图切换
                    ((LocationViewModel) viewModel).targetLat = ((LocationViewModel) viewModel).carLat;
                    ((LocationViewModel) viewModel).targetLng = ((LocationViewModel) viewModel).carLng;
                    ((LocationViewModel) viewModel).pageLive.setValue(6);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        });
        ((FragmentCarLocationBinding) binding).walkToCarIcon.setOnClickListener((view) -> {
            // 点击步行找车，若未登录则停止操作
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }
            // 若车辆位置未成功获取，则提示失败
            if (((LocationViewModel) viewModel).carLat == 0 || ((LocationViewModel) viewModel).carLng == 0) {
                ToastUtil.showToast(R.string.car_location_unfind);
                return;
            }
            // 若车辆当前位置与手机位置距离超过3km，提示无法规划路径
            if (FormatUtils.calculateDistance(new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng),
                    new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng)) > 3000) {
                ToastUtil.showToast(R.string.can_not_route_cause_far);
                return;
            }
            // 收起车辆位置UI
            ObjectAnimator animator = ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).shareGroup, "translationY", new float[]{0, -DensityUtils.dp2px(100)});
            animator.setDuration(200);
            ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).walkToCarIcon, "translationY", new float[]{0, DensityUtils.dp2px(200)}).setDuration(200).start();
            ObjectAnimator.ofFloat(((FragmentCarLocationBinding) binding).containerLayout, "translationY", new float[]{0, DensityUtils.dp2px(200)}).setDuration(200).start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                // mapLat/mapLng are set to the car before pageLive becomes 11, the same order the
                // nearby handler uses for its target fields.
                @Override
                public void onAnimationEnd(Animator animator) {
                    // 动画结束之后，执行视图切换
                    ((LocationViewModel) viewModel).mapLat = ((LocationViewModel) viewModel).carLat;
                    ((LocationViewModel) viewModel).mapLng = ((LocationViewModel) viewModel).carLng;
                    ((LocationViewModel) viewModel).pageLive.setValue(11);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        });
        ((FragmentCarLocationBinding) binding).shareIcon.setOnClickListener((View) -> {
            // 处理分享当前车辆位置
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }
            // 车辆位置坐标未成功获取，界面提示
            if (((LocationViewModel) viewModel).carLat == 0 || ((LocationViewModel) viewModel).carLng == 0 || currentAddress == null) {
                // currentAddress is required as well, so sharing waits until the car lookup has
                // succeeded; keyword is passed as the formatted address.
                ToastUtil.showToast(R.string.car_location_unfind);
                return;
            }
            ((LocationViewModel) viewModel).shareLocation(getActivity(), new LatLng(((LocationViewModel) viewModel).carLat,
                    ((LocationViewModel) viewModel).carLng), ((LocationViewModel) viewModel).keyword, currentAddress);
        });

        ((FragmentCarLocationBinding) binding).collectIcon.setOnClickListener((View) -> {
            // Like sharing, favourites need a login and a car position before the icon state is
            // read.
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }
            if (((LocationViewModel) viewModel).carLat == 0 || ((LocationViewModel) viewModel).carLng == 0) {
                ToastUtil.showToast(R.string.car_location_unfind);
                return;
            }
            // 点击收藏按钮，根据当前收藏状态（collectIcon.isSelected）执行加入收藏或取消收藏
            if (((FragmentCarLocationBinding) binding).collectIcon.isSelected()) {
                // Selected but without a known id, the tap does nothing, because cancelling needs
                // collectAddrId.
                if (collectAddrId == 0) {
                    return;
                }
                ((LocationViewModel) viewModel).cancelCollect(collectAddrId, 1);
            } else {
                // Adding needs both texts from the car lookup, so a tap before that lookup returns
                // is ignored.
                if (TextUtils.isEmpty(currentAddress) || TextUtils.isEmpty(((LocationViewModel) viewModel).keyword)) {
                    return;
                }
                ((LocationViewModel) viewModel).saveCollect(currentAddress, ((LocationViewModel) viewModel).keyword, ((LocationViewModel) viewModel).carLat,
                        ((LocationViewModel) viewModel).carLng, "", 1);
            }
        });
        ((LocationViewModel) viewModel).addCollectLive.observe(this, response -> {
            // 判断是否收藏车辆位置，响应请求状态修改收藏按钮
            if (response != null && 1 != response.getType()) {
                // Only type 1 responses, the car-position favourite, change this icon.
                return;
            }
            // No rows means the car position is not a favourite; rows present mark it selected and
            // store the record id for a later cancel.
            if (response == null || response.getRows() == null) {
                ((FragmentCarLocationBinding) binding).collectIcon.setSelected(false);
            } else {
                ((FragmentCarLocationBinding) binding).collectIcon.setSelected(true);
                collectAddrId = response.getRows().getCollAddrId();
            }
        });
        ((LocationViewModel) viewModel).saveCollectLive.observe(this, addCollectResponse -> {
            // The icon is selected and the new id stored only for a non-null type 1 response.
            if (addCollectResponse != null && addCollectResponse.getType() == 1) {
                ((FragmentCarLocationBinding) binding).collectIcon.setSelected(true);
                collectAddrId = addCollectResponse.getRows().getCollAddrId();
            }
        });
        ((LocationViewModel) viewModel).cancelCollectLive.observe(this, deleteCollectResponse -> {
            // Resetting the id to 0 along with the icon makes the next tap take the add path.
            if (1 == deleteCollectResponse.getType()) {
                collectAddrId = 0;
                ((FragmentCarLocationBinding) binding).collectIcon.setSelected(false);
            }
        });
        ((LocationViewModel) viewModel).carLocationLive.observe(this, response -> {
            // 车辆定位失败时界面提示，后续解析地址与距离更新均不进行
            if (response == null) {
                ((FragmentCarLocationBinding) binding).carAddressView.setText(R.string.distance_locate_failed);
                // Only a null response hides the loading state here; a response without rows shows
                // the same failure text without that call.
                showLoading(false);
            } else if (response.getRows() == null) {
                ((FragmentCarLocationBinding) binding).carAddressView.setText(R.string.distance_locate_failed);
            } else {
                // 保存一份车辆位置在当前 ViewModel
                try {
                    double carLat = Double.parseDouble(response.getRows().getLatitude());
                    ((LocationViewModel) viewModel).carLng = Double.parseDouble(response.getRows().getLongitude());
                    ((LocationViewModel) viewModel).carLat = carLat;
                } catch (NumberFormatException e) {// 解析经纬度失败，将不再处理后续方法
                    // If either value fails to parse, carLat and carLng both keep their old
                    // values; nothing after this runs.
                    return;
                }

                ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng));

                // Queries the car point with a radius of 100, the same values the address picker
                // uses.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng), 100, "autonavi");
                ((LocationViewModel) viewModel).mapView.showCarMarker(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng));
                RegeocodeObservable regeocodeObservable = new RegeocodeObservable(query, getActivity());
                // The lookup's subscription goes into the fragment's disposables. On success, if
                // pageLive currently holds 1 and experience mode is off, addCollect is called
                // automatically, and its answer comes back through addCollectLive to set the icon;
                // pageLive must then hold a value.
                disposables.add(regeocodeObservable.subscribe(regeocodeResult -> {
                    // 解析出的地址用于收藏和分享
                    if (TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) {
                        // The building name is preferred, for example an empty building falls back
                        // to the formatted address, while keyword is always the formatted address.
                        currentAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    } else {
                        currentAddress = regeocodeResult.getRegeocodeAddress().getBuilding();
                    }
                    ((LocationViewModel) viewModel).keyword = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    // pageLive 为 1 且非体验模式时自动收藏位置
                    if (((LocationViewModel) viewModel).pageLive.getValue().intValue() == 1 && !LoginHelper.isExperienceMode()) {
                        ((LocationViewModel) viewModel).addCollect(currentAddress, ((LocationViewModel) viewModel).keyword, ((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng,
                                "", 1);
                    }
                }, throwable -> {
                    ((FragmentCarLocationBinding) binding).carAddressView.setText(R.string.parse_position_failed);
                    // A failed lookup shows the parse-failure text and hides loading;
                    // currentAddress and keyword keep their earlier values.
                    showLoading(false);
                }));
                // 手机定位可用后更新一次距离信息
                CompositeDisposable disposable = new CompositeDisposable();
                disposables.add(disposable);
                // interval(1, SECONDS) ticks 0, 1, 2... at 1 s, 2 s, 3 s..., and the filter drops
                // ticks while the phone latitude or longitude is 0. Example: a phone fix at 3.4 s
                // lets tick 3 through at 4 s. That first passing tick writes the distance text,
                // replacing the address line.
                Observable.interval(1, TimeUnit.SECONDS)
                        .filter(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) throws Exception {
                                return ((LocationViewModel) viewModel).defaultLat != 0 && ((LocationViewModel) viewModel).defaultLng != 0;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so onNext can stop the poll after its first update.
                                if (d != null) {
                                    disposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(Long aLong) {
                                updateDistanceText(aLong);
                                // Disposing right after the first update means the distance is
                                // written once for each car location received.
                                disposable.dispose();
                            }

                            // Writes "距您", the distance from the phone to the car, then " | " and
                            // whatever keyword the car lookup has stored so far.
                            public void updateDistanceText(Long aLong) {
                                ((FragmentCarLocationBinding) binding).carAddressView.setText("距您" + FormatUtils.formatDistance(
                                        new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng),
                                        new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng)) + " | " + ((LocationViewModel) viewModel).keyword);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Loading is hidden whether the poll ends in an error or
                                // completes.
                                showLoading(false);
                            }

                            @Override
                            public void onComplete() {
                                showLoading(false);
                            }
                        });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_locatin;
    }
}
