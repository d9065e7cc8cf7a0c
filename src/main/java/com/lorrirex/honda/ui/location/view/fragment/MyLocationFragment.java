/*
 * Shows the user's own position on the shared map. Each time it is shown, it slides its panels in,
 * moves the camera to the view model's defaultLat and defaultLng, and reverse-geocodes that point
 * to fill in the address and a display name. Those two strings feed the share action, the
 * favourite toggle and saveLocationIfReady. The favourite toggle's state, ivCollect's selected
 * flag plus collectedId, changes only through observers of the add, save and cancel responses, and
 * each of those acts only on responses tagged type 9. Closing slides both panels out and then sets
 * pageLive to 101.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.FragmentMyLocationBinding;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;

import io.reactivex.functions.Consumer;

/**
 * 我的位置
 */
public class MyLocationFragment extends BaseFragment {

    /**
     * Both strings are null until the first reverse-geocode succeeds, and each later success
     * overwrites them.
     */
    private String locationName;
    private String locationAddress;
    /**
     * Zero means "no collected entry known". The favourite toggle will not cancel while it is zero.
     */
    private int collectedId;

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel() {
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //入场动画
        playEntranceAnimation();
        // 请求位置地址
        requestAddress();
        observeLocationPanel();
    }

    private void playEntranceAnimation() {
        // The share group enters from 100dp above and the container from 100dp below, and both
        // reach translation 0 in 200 ms.
        ObjectAnimator.ofFloat(((FragmentMyLocationBinding) binding).layoutShareGroup, "translationY", -DensityUtils.dp2px(100), 0).setDuration(200).start();
        ObjectAnimator.ofFloat(((FragmentMyLocationBinding) binding).layoutContainer, "translationY", DensityUtils.dp2px(100), 0).setDuration(200).start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            playEntranceAnimation();

            requestAddress();
        }
    }

    private void requestAddress() {
        // The loading indicator stays up until the success or error callback below turns it off.
        showLoading(true);

        ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng));

        // The query covers a 100 metre radius around the current default position, and "autonavi"
        // selects the AMap coordinate system. With both coordinates at 0.0 the query still runs,
        // for that point.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng), 100, "autonavi");
        RegeocodeObservable observable = new RegeocodeObservable(regeocodeQuery, getActivity());

        // The subscription goes into disposables along with the others made in this fragment.
        disposables.add(observable.subscribe(new Consumer<RegeocodeResult>() {
            @Override
            public void accept(RegeocodeResult regeocodeResult) throws Exception {
                locationAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                ((FragmentMyLocationBinding) binding).tvMyAddress.setText(locationAddress);

                // The first POI title is used as the name, falling back to the formatted address
                // when it is empty or there are no POIs.
                locationName = regeocodeResult.getRegeocodeAddress().getPois().isEmpty() ? null : regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
                if (TextUtils.isEmpty(locationName)) {
                    locationName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                }

                // The save-with-dialog offer is made only for a signed-in user still in state 9.
                // Unboxing throws if pageLive holds null.
                if (AppCache.cacheBean.loginResponse != null && 9 == ((LocationViewModel) viewModel).pageLive.getValue()) {
                    ((LocationViewModel) viewModel).addCollectWithDialog(locationName, locationAddress, ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng, "", 9);
                }

                showLoading(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ((FragmentMyLocationBinding) binding).tvMyAddress.setText(R.string.get_locate_error);
                showLoading(false);
            }
        }));
    }

    private void observeLocationPanel() {
        ((LocationViewModel) viewModel).collectTypeLive.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                // A collectTypeLive value of 9 saves the current place tagged 1, not the 9 used by
                // the toggle, using whatever name and address the last geocode produced.
                if (status == 9) {
                    //添加收藏
                    ((LocationViewModel) viewModel).saveCollect(locationName, locationAddress, ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng, "", 1);
                }
            }
        });

        ((LocationViewModel) viewModel).carLatLngLive.observe(this, new Observer<LatLng>() {

            @Override
            public void onChanged(@Nullable LatLng latLng) {
                ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng));

                // The emitted latLng is not used; the geocode is for the default position. After
                // the first emission this observer removes itself, so later car updates do not
                // trigger it.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng), 100, "autonavi");
                RegeocodeObservable observable = new RegeocodeObservable(regeocodeQuery, getActivity());
                disposables.add(observable.subscribe(new Consumer<RegeocodeResult>() {
                    @Override
                    public void accept(RegeocodeResult regeocodeResult) throws Exception {
                        locationAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        ((FragmentMyLocationBinding) binding).tvMyAddress.setText(locationAddress);
                        locationName = regeocodeResult.getRegeocodeAddress().getPois().isEmpty() ? null : regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
                        if (TextUtils.isEmpty(locationName)) {
                            locationName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        }

                        if (AppCache.cacheBean.loginResponse != null && 9 == ((LocationViewModel) viewModel).pageLive.getValue()) {
                            ((LocationViewModel) viewModel).addCollectWithDialog(locationName, locationAddress, ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng, "", 9);
                        }
                        ((FragmentMyLocationBinding) binding).tvMyAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((FragmentMyLocationBinding) binding).tvMyAddress.setText(R.string.get_locate_error);

                    }
                }));
                ((LocationViewModel) viewModel).carLatLngLive.removeObserver(this);
            }
        });

        ((LocationViewModel) viewModel).addCollectLive.observe(this, addCollectResponse -> {
            // Only responses of type 9 belong to this toggle. A response with null rows clears the
            // selected state; otherwise the toggle is selected and the returned id is kept so that
            // a later tap can cancel it.
            if (9 != addCollectResponse.getType()) {
                return;
            }
            if (addCollectResponse == null || addCollectResponse.getRows() == null) {
                ((FragmentMyLocationBinding) binding).ivCollect.setSelected(false);
            } else {
                ((FragmentMyLocationBinding) binding).ivCollect.setSelected(true);
                collectedId = addCollectResponse.getRows().getCollAddrId();
            }
        });

        ((FragmentMyLocationBinding) binding).ivMyLocationClose.setOnClickListener(view -> {
            if (isFastClick()){
                return;
            }
            // Only the share group's animator carries the listener, so page code 101 is set when
            // that 200 ms slide ends. The container slides down 100dp at the same time.
            ObjectAnimator animator = ObjectAnimator.ofFloat(((FragmentMyLocationBinding) binding).layoutShareGroup, "translationY", 0, -DensityUtils.dp2px(100)).setDuration(200);
            ObjectAnimator.ofFloat(((FragmentMyLocationBinding) binding).layoutContainer, "translationY", 0, DensityUtils.dp2px(100)).setDuration(200).start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ((LocationViewModel) viewModel).pageLive.setValue(101);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        });

        ((FragmentMyLocationBinding) binding).ivShare.setOnClickListener(view -> {
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }

            // The shared coordinates come from carLatLngLive, while the address and name come from
            // the last geocode result. Either may be null if neither has arrived yet.
            LatLng latLng = ((LocationViewModel) viewModel).carLatLngLive.getValue();
            ((LocationViewModel) viewModel).shareLocation(getActivity(), latLng, locationAddress, locationName);
        });

        ((FragmentMyLocationBinding) binding).ivCollect.setOnClickListener(view -> {
            if (!((LocationViewModel) viewModel).checkVehiclePermission()) {
                return;
            }

            // The toggle does nothing unless both default coordinates are non-zero. When selected
            // it cancels by collectedId and returns early while that id is 0. When unselected it
            // saves only once a name is known.
            if (((LocationViewModel) viewModel).defaultLat != 0 && ((LocationViewModel) viewModel).defaultLng != 0) {
                if (((FragmentMyLocationBinding) binding).ivCollect.isSelected()) {
                    if (collectedId == 0) {
                        return;
                    }
                    ((LocationViewModel) viewModel).cancelCollect(collectedId, 9);
                } else {
                    if (locationName != null) {
                        ((LocationViewModel) viewModel).saveCollect(locationName, locationAddress, ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng, "", 9);
                    }
                }
            }
        });

        ((LocationViewModel) viewModel).saveCollectLive.observe(this, addCollectResponse -> {
            // A type 9 save marks the toggle selected and stores the new id, so the next tap takes
            // the cancel branch.
            if (addCollectResponse != null) {
                if (addCollectResponse.getType() == 9) {
                    ((FragmentMyLocationBinding) binding).ivCollect.setSelected(true);
                    collectedId = addCollectResponse.getRows().getCollAddrId();
                }
            }
        });

        ((LocationViewModel) viewModel).cancelCollectLive.observe(this, deleteCollectResponse -> {
            // A type 9 cancel resets collectedId to 0 and unselects the toggle, so the next tap
            // saves again.
            if (9 == deleteCollectResponse.getType()) {
                collectedId = 0;
                ((FragmentMyLocationBinding) binding).ivCollect.setSelected(false);
            }
        });
    }

    public void saveLocationIfReady() {
        // The dialog is offered only to a signed-in user, and only once a name and address are
        // known and defaultLat is non-zero. Only the latitude is checked here, not defaultLng.
        if (AppCache.cacheBean.loginResponse == null || TextUtils.isEmpty(locationName)
                || TextUtils.isEmpty(locationAddress) || ((LocationViewModel) viewModel).defaultLat == 0) {
            return;
        }
        ((LocationViewModel) viewModel).addCollectWithDialog(locationName, locationAddress, ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng, "", 9);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_location;
    }
}
