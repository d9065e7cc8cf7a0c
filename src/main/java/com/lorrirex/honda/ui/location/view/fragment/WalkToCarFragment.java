/*
 * Shows a walking route between the start point in defaultLat/defaultLng and the point in
 * mapLat/mapLng, shows the start address, and opens NavigationActivity for short walks.
 * loadStartLocation runs when the view is created and each time the fragment is shown again. If
 * the start coordinates are already known it goes straight to updateStartAddress, which moves the
 * camera, requests the route and reverse-geocodes the start. If they are not, it waits for the
 * first carLatLngLive value. The route and geocode results fill walkDistance and startAddress, and
 * the navigate button checks both before it launches anything. Hiding the fragment clears the
 * drawn route unless the page is 13.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.FragmentWalkToCarBinding;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.geocode.WalkRouteRequest;
import com.lorrirex.honda.ui.location.view.NavigationActivity;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.FormatUtils;
import com.lorrirex.honda.utils.TimeFormatter;
import com.lorrirex.honda.utils.ToastUtil;

public class WalkToCarFragment extends BaseFragment {
    /**
     * Distance of the first path in the latest route result, compared against 3000 by the navigate
     * button. It stays 0 until a route arrives, so a distance check made before then passes.
     */
    private float walkDistance;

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
        loadStartLocation();

        bindClickListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible repeats the start lookup, which also requests the route again and
        // redraws it.
        if (!hidden) {
            loadStartLocation();
        } else {
            // The route is kept on the map when page 13 is the current page, otherwise hiding
            // removes it; getValue() is unboxed, so a null page value throws here.
            if (((LocationViewModel) viewModel).pageLive.getValue() != 13) {
                ((LocationViewModel) viewModel).mapView.clearWalkRoute();
            }
        }
    }

    /**
     * Closing recentres the camera on the car, switches the page to 101 and removes the route
     * line.
     */
    private void bindClickListeners() {
        ((FragmentWalkToCarBinding) binding).ivWalkToCarClose.setOnClickListener(view -> {
            ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng));
            ((LocationViewModel) viewModel).pageLive.setValue(101);
            ((LocationViewModel) viewModel).mapView.clearWalkRoute();
        });

        ((FragmentWalkToCarBinding) binding).tvNav.setOnClickListener(view -> {
            // Returns only when both addresses are empty. startAddress becomes non-empty once the
            // reverse-geocode succeeds.
            if (TextUtils.isEmpty(startAddress) && TextUtils.isEmpty(endAddress)) return;
            // For example, a walk of 3200 shows the too-far toast, while 2500 starts navigation.
            if (walkDistance > 3000) {
                ToastUtil.showToast(R.string.can_not_route_cause_far);
            } else {
                Intent intent = new Intent(getActivity(), NavigationActivity.class);
                // The start point comes from the default coordinates and the destination from the
                // map coordinates, the same pair used for the route query.
                intent.putExtra("startLat", ((LocationViewModel) viewModel).defaultLat);
                intent.putExtra("startLng", ((LocationViewModel) viewModel).defaultLng);
                intent.putExtra("lat", ((LocationViewModel) viewModel).mapLat);
                intent.putExtra("lng", ((LocationViewModel) viewModel).mapLng);
                startActivity(intent);
            }
        });
    }

    /**
     * 通过起点坐标逆地理编码，用来显示当前路线的起点
     * 起点坐标尚未获取时，等待位置数据返回后再处理
     */
    private void loadStartLocation() {
        // A coordinate exactly equal to 0 counts as not yet known, so both values must be non-zero
        // to skip waiting.
        if (((LocationViewModel) viewModel).defaultLat != 0 && ((LocationViewModel) viewModel).defaultLng != 0) {
            updateStartAddress(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng);
        } else {
            ((LocationViewModel) viewModel).carLatLngLive.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object value) {
                    onLocationChanged((LatLng) value);
                }

                public void onLocationChanged(@Nullable LatLng data) {
                    updateStartAddress(data.latitude, data.longitude);
                    ((LocationViewModel) viewModel).carLatLngLive.removeObserver(this);
                }

            });
        }
    }

    /**
     * The lat/lng passed in drive only the camera and the address lookup. The route query reads
     * its own coordinates from the view model.
     */
    private void updateStartAddress(double lat, double lng) {
        ((LocationViewModel) viewModel).mapView.moveCamera(new LatLng(lat, lng));
        queryWalkRoute();
        // Reverse-geocodes the point with a search radius of 100 and the "autonavi" coordinate
        // type. The subscription is added to disposables so it can be released together with the
        // fragment's other requests.
        RegeocodeQuery startQuery = new RegeocodeQuery(new LatLonPoint(lat, lng), 100, "autonavi");
        RegeocodeObservable startRegeo = new RegeocodeObservable(startQuery, getActivity());
        disposables.add(startRegeo.subscribe(result -> {
            ((FragmentWalkToCarBinding) binding).myLocation.setText(result.getRegeocodeAddress().getFormatAddress());
            // Storing the formatted address is what lets the navigate button proceed. On error
            // only the label changes and startAddress keeps its previous value.
            startAddress = result.getRegeocodeAddress().getFormatAddress();
        }, throwable -> {
            ((FragmentWalkToCarBinding) binding).myLocation.setText(R.string.locate_error);
        }));
    }

    private void queryWalkRoute() {
        // Always routes from the default coordinates to the map coordinates, whichever point
        // started the lookup.
        WalkRouteRequest routeObservable = new WalkRouteRequest(getActivity(),
                new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng),
                new LatLonPoint(((LocationViewModel) viewModel).mapLat, ((LocationViewModel) viewModel).mapLng));
        disposables.add(routeObservable.subscribe(result -> {
            // Only the first returned path is used, for the distance, the duration text and the
            // drawn line.
            walkDistance = result.getPaths().get(0).getDistance();
            ((FragmentWalkToCarBinding) binding).tvWalkInfo.setText(TimeFormatter.formatDuration(result.getPaths().get(0).getDuration()) + " " + FormatUtils.formatDistance(result.getPaths().get(0).getDistance()));
            ((LocationViewModel) viewModel).mapView.showWalkRoute(result.getPaths().get(0), new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng), new LatLonPoint(((LocationViewModel) viewModel).mapLat, ((LocationViewModel) viewModel).mapLng));
        }, throwable -> {
            // Every route failure shows the same too-far message, whatever the cause.
            ToastUtil.showToast(R.string.can_not_route_cause_far);
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_to_car;
    }

    /**
     * Empty until a reverse-geocode succeeds, and checked by the navigate button.
     */
    private String startAddress = "";
    private String endAddress = "";
}
