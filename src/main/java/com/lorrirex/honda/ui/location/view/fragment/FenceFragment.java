/*
 * Shows the geofence panel, where the user turns a fence around the car on or off, steps its
 * radius through five fixed sizes and sees the matching circle on the shared map. Online, each
 * showing calls loadFence, and fenceLive then restores the switch, circle, address and radius
 * index from the stored fence. Saving online reverse-geocodes the car position and either updates
 * the existing fence or adds a new one, tagged TYPE_FENCE; a fenceLive value carrying that tag
 * posts 101. In experience mode nothing is sent: the switch state lives in
 * AppCache.cacheBean.fenceStatus and the chosen radius in the ViewModel's refreshInterval, with
 * 300 standing for off.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.FenceBinding;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;

public class FenceFragment extends BaseFragment {

    /**
     * Tag passed to addFence and updateFence. A fenceLive value with this type posts 101 to
     * pageLive.
     */
    public static final int TYPE_FENCE = 11;

    /**
     * Fence radii in metres, smallest first.
     */
    private int[] radiusOptions = new int[]{300, 500, 1000, 2000, 5000};
    /**
     * Index into radiusOptions for the current choice. The increase and decrease buttons keep it
     * within 0 to 4.
     */
    private int radiusIndex = 0;
    /**
     * Mirrors onHiddenChanged. Hiding a fragment does not stop its observers, so dialogLive checks
     * this flag before refreshing a panel that is not shown.
     */
    private boolean isHidden;

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel() {
        // Scoped to the parent fragment, so this panel shares its map, car position and pageLive
        // with the sibling fragments.
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateFenceViews();
        setupListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {
            updateFenceViews();
        }
    }

    /**
     * Replays the slide-in animation and refreshes the panel. Online it calls loadFence, whose
     * answer comes through fenceLive; in experience mode it fills the views from local state.
     */
    private void updateFenceViews() {
        ((FenceBinding) binding).mboundView0.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_in_from_bottom));
        if (!LoginHelper.isExperienceMode()) {
            ((LocationViewModel) viewModel).loadFence();
        } else {
            // experience mode works with a fixed demo address and the locally cached fence state
            ((LocationViewModel) viewModel).locatingText.set("湖北省武汉市经济技术开发区车城东路283号");
            // A refreshInterval of 300 means the saved experience fence is off (see btnSave), so
            // the index starts at the smallest radius. Any other value leaves radiusIndex as it
            // is.
            if (((LocationViewModel) viewModel).refreshInterval == 300) {
                radiusIndex = 0;
            }
            // Indexes 0 and 1 are divided by 1000.00 to keep the fraction, so 300 gives "0.3公里"
            // and 500 gives "0.5公里". Larger sizes use integer division, so 2000 shows "2公里" rather
            // than "2.0公里".
            if (radiusIndex < 2) {
                ((FenceBinding) binding).radius.setText(radiusOptions[radiusIndex] / 1000.00 + "公里");
            } else {
                ((FenceBinding) binding).radius.setText(radiusOptions[radiusIndex] / 1000 + "公里");
            }
            ((FenceBinding) binding).swFence.setSelected(AppCache.cacheBean.fenceStatus);
        }
    }

    private void setupListeners() {
        ((FenceBinding) binding).btnCancel.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            // In experience mode, cancel drops unsaved edits: the index is recovered from
            // refreshInterval, and the text, circle and switch go back to the saved state. Online,
            // the next showing reloads the fence from the server instead.
            if (LoginHelper.isExperienceMode()) {
                // Example: a refreshInterval of 1000 sets the index to 2, while a value missing
                // from radiusOptions leaves the index unchanged.
                for (int i = 0; i < radiusOptions.length; i++) {
                    if (radiusOptions[i] == ((LocationViewModel) viewModel).refreshInterval) {
                        radiusIndex = i;
                    }
                }
                if (radiusIndex < 2) {
                    ((FenceBinding) binding).radius.setText(radiusOptions[radiusIndex] / 1000.00 + "公里");
                } else {
                    ((FenceBinding) binding).radius.setText(radiusOptions[radiusIndex] / 1000 + "公里");
                }
                if (!AppCache.cacheBean.fenceStatus) {
                    ((LocationViewModel) viewModel).mapView.clearFenceCircle();
                } else {
                    ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng),
                            radiusOptions[radiusIndex]);
                }
                ((FenceBinding) binding).swFence.setSelected(AppCache.cacheBean.fenceStatus);
            }
            ((LocationViewModel) viewModel).pageLive.setValue(101);
        });

        ((FenceBinding) binding).ivIncrease.setOnClickListener(v -> {
            // Radius changes are ignored while the switch is off.
            if (!((FenceBinding) binding).swFence.isSelected()) return;
            // 4 is the last index of radiusOptions (5000 m).
            if (radiusIndex == 4) {
                ToastUtil.showToast(R.string.upper_limit_fence);
                return;
            }
            radiusIndex++;
            updateRadius(radiusIndex);
        });
        ((FenceBinding) binding).ivDecrease.setOnClickListener(v -> {
            if (!((FenceBinding) binding).swFence.isSelected()) return;
            // 0 is the first index (300 m).
            if (radiusIndex == 0) {
                ToastUtil.showToast(R.string.lower_limit_fence);
                return;
            }
            radiusIndex--;
            updateRadius(radiusIndex);
        });

        ((LocationViewModel) viewModel).dialogLive.observe(this, show -> {
            // Refreshes only when dialogLive reports true and this panel is visible.
            if (show && !isHidden)
                updateFenceViews();
        });
        ((LocationViewModel) viewModel).fenceLive.observe(this, fenceResponse -> {
            // An arrivedSafety of 1 counts as the fence being on. The stored circle and its
            // address are shown, and the index is set to the matching radius.
            if (fenceResponse.getRows().getArrivedSafety() == 1) {
                ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(fenceResponse.getRows().getLat(), fenceResponse.getRows().getLng()),
                        fenceResponse.getRows().getRadius());
                ((FenceBinding) binding).swFence.setSelected(true);
                updateAddress(new LatLonPoint(fenceResponse.getRows().getLat(), fenceResponse.getRows().getLng()));
                // A stored radius that is not in radiusOptions matches nothing, so radiusIndex and
                // the radius text keep their previous values.
                for (int i = 0; i < radiusOptions.length; i++) {
                    if (radiusOptions[i] == fenceResponse.getRows().getRadius()) {
                        radiusIndex = i;
                        updateRadius(radiusIndex);
                    }
                }
            } else {
                ((LocationViewModel) viewModel).mapView.clearFenceCircle();
                ((FenceBinding) binding).swFence.setSelected(false);
                // With the fence off, the address line shows the car position instead.
                updateAddress(new LatLonPoint(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng));
            }
            // A value tagged TYPE_FENCE, the tag sent on save, closes the panel. Other values only
            // refresh it.
            if (fenceResponse.getType() == FenceFragment.TYPE_FENCE) {
                ((LocationViewModel) viewModel).pageLive.setValue(101);
            }
        });

        ((FenceBinding) binding).swFence.setOnClickListener(v -> {
            // Toggling only changes the preview circle around the car and the switch. Nothing is
            // stored until save.
            if (!((FenceBinding) binding).swFence.isSelected()) {
                ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng),
                        radiusOptions[radiusIndex]);
            } else {
                ((LocationViewModel) viewModel).mapView.clearFenceCircle();
            }
            ((FenceBinding) binding).swFence.setSelected(!((FenceBinding) binding).swFence.isSelected());
        });

        ((FenceBinding) binding).btnSave.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            if (LoginHelper.isExperienceMode()) {
                // Experience mode saves locally: the switch goes into fenceStatus and the radius
                // into refreshInterval, or 300 when off. updateFenceViews and cancel read these
                // back.
                AppCache.cacheBean.fenceStatus = ((FenceBinding) binding).swFence.isSelected();
                if (((FenceBinding) binding).swFence.isSelected()) {
                    ((LocationViewModel) viewModel).refreshInterval = radiusOptions[radiusIndex];
                } else {
                    ((LocationViewModel) viewModel).refreshInterval = 300;
                }
                ((LocationViewModel) viewModel).pageLive.setValue(101);
                return;
            }
            // A zero latitude or longitude is taken as "car position unknown", and nothing is saved.
            if (((LocationViewModel) viewModel).carLat == 0.0 || ((LocationViewModel) viewModel).carLng == 0.0) {
                ToastUtil.showToast(R.string.car_location_unfind);
                return;
            }
            // With an existing fence ("1"), updateFence moves its centre to the car, keeps its
            // safeAddrId and passes the switch state. Otherwise addFence creates a fence, always
            // with true, and the name is also shown in locatingText.
            if (((LocationViewModel) viewModel).fenceResponse != null && ((LocationViewModel) viewModel).fenceResponse.getIsExist().equals("1")) {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng), 100.0F, "autonavi");
                RegeocodeObservable observable = new RegeocodeObservable(query, getActivity());
                disposables.add(observable
                        .subscribe(result -> {
                            // The name prefers the building and falls back to the formatted
                            // address when the building is empty.
                            String buildingName = TextUtils.isEmpty(result.getRegeocodeAddress().getBuilding()) ? result.getRegeocodeAddress().getFormatAddress() : result.getRegeocodeAddress().getBuilding();
                            ((LocationViewModel) viewModel).updateFence(((LocationViewModel) viewModel).fenceResponse.getRows().getSafeAddrId(), buildingName,
                                    result.getRegeocodeAddress().getFormatAddress(), ((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng,
                                    radiusOptions[radiusIndex], ((FenceBinding) binding).swFence.isSelected(), TYPE_FENCE);
                        }, throwable -> {
                            // A failed lookup shows a toast and saves nothing.
                            ToastUtil.showToast(R.string.parse_position_failed);
                        }));
            } else {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng), 100.0F, "autonavi");
                RegeocodeObservable observable = new RegeocodeObservable(query, getActivity());
                disposables.add(observable
                        .subscribe(result -> {
                            String buildingName = TextUtils.isEmpty(result.getRegeocodeAddress().getBuilding()) ? result.getRegeocodeAddress().getFormatAddress() : result.getRegeocodeAddress().getBuilding();
                            ((LocationViewModel) viewModel).locatingText.set(buildingName);
                            ((LocationViewModel) viewModel).addFence(buildingName, result.getRegeocodeAddress().getFormatAddress(), ((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng,
                                    radiusOptions[radiusIndex], true, TYPE_FENCE);
                        }, throwable -> {
                            ToastUtil.showToast(R.string.parse_position_failed);
                        }));
            }
        });
    }

    /**
     * Reverse-geocodes a point into locatingText, preferring the building name. On failure the
     * text stays as it was.
     */
    private void updateAddress(LatLonPoint point) {
        RegeocodeQuery query = new RegeocodeQuery(point, 100.0F, "autonavi");
        RegeocodeObservable observable = new RegeocodeObservable(query, getActivity());
        disposables.add(observable
                .subscribe(result -> {
                    String buildingName = TextUtils.isEmpty(result.getRegeocodeAddress().getBuilding()) ? result.getRegeocodeAddress().getFormatAddress() : result.getRegeocodeAddress().getBuilding();
                    ((LocationViewModel) viewModel).locatingText.set(buildingName);
                }, throwable -> {

                }));
    }

    /**
     * Shows the size for the given index, formatted as in updateFenceViews, and redraws the circle
     * at that radius.
     */
    private void updateRadius(int radiusIndex) {
        if (radiusIndex < 2) {
            ((FenceBinding) binding).radius.setText(radiusOptions[radiusIndex] / 1000.00 + "公里");
        } else {
            ((FenceBinding) binding).radius.setText(radiusOptions[radiusIndex] / 1000 + "公里");
        }
        // Online, an existing fence stays centred on the server's stored position. Without a
        // loaded fence, and in experience mode, it centres on the car.
        if (!LoginHelper.isExperienceMode() && ((LocationViewModel) viewModel).fenceResponse != null
                && "1".equals(((LocationViewModel) viewModel).fenceResponse.getIsExist())) {
            ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(((LocationViewModel) viewModel).fenceResponse.getRows().getLat(),
                    ((LocationViewModel) viewModel).fenceResponse.getRows().getLng()), radiusOptions[radiusIndex]);
        } else {
            ((LocationViewModel) viewModel).mapView.showFenceCircle(new LatLng(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng),
                    radiusOptions[radiusIndex]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fence;
    }
}
