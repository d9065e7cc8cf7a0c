/*
 * Shows the action panel for one charger station and turns each tap into work on the
 * LocationViewModel it shares with its parent fragment. Close and nearby taps post page values to
 * pageLive. Trip and arrival-notice taps open an activity once the model's vehicle permission
 * check passes. The navigation tap lists the installed map apps in a bottom dialog. All listeners
 * are attached once, from onViewCreated.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.ChargerStationDetailBinding;
import com.lorrirex.honda.dialog.CommonDialog;
import com.lorrirex.honda.ui.location.view.AddSchedulingActivity;
import com.lorrirex.honda.ui.location.view.SafeArriveNoticeSettingActivity;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.NavUtils;
import com.lorrirex.honda.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargerStationDetailFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charger_station_detail;
    }

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel() {
        // The model is scoped to the parent fragment, so this fragment must be nested inside one.
        // Every sibling panel that fetches the model this way gets the same instance, and with it
        // the same car position and page state.
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after super.onViewCreated has run, because every handler
        // casts binding and viewModel.
        initClickListeners();
    }

    private void initClickListeners() {
        ((ChargerStationDetailBinding) binding).ivChargerLocationClose.setOnClickListener(v -> {
            // Every handler below runs its action only when isFastClick() returns false.
            if (!isFastClick()) {
                ((LocationViewModel) viewModel).pageLive.setValue(101);
            }
        });
        ((ChargerStationDetailBinding) binding).tvNearby.setOnClickListener(v -> {
            if (!isFastClick()) {
                ((LocationViewModel) viewModel).pageLive.setValue(6);
            }
        });
        ((ChargerStationDetailBinding) binding).tvAddToTrip.setOnClickListener(v -> {
            if (!isFastClick()) {
                // The page opens only when checkVehiclePermission() returns true. Otherwise nothing
                // further happens here.
                if (((LocationViewModel) viewModel).checkVehiclePermission()) openPage(AddSchedulingActivity.class);
            }
        });
        ((ChargerStationDetailBinding) binding).tvSafeArriveNotice.setOnClickListener(v -> {
            if (!isFastClick()) {
                if (((LocationViewModel) viewModel).checkVehiclePermission()) openPage(SafeArriveNoticeSettingActivity.class);
            }
        });
        ((ChargerStationDetailBinding) binding).ivCollect.setOnClickListener(v -> {
            if (!isFastClick()) {
                ((LocationViewModel) viewModel).checkVehiclePermission();
            }
        });
        ((ChargerStationDetailBinding) binding).ivShare.setOnClickListener(v -> {
            if (!isFastClick()) {
                ((LocationViewModel) viewModel).checkVehiclePermission();
            }
        });
        ((ChargerStationDetailBinding) binding).ivNav.setOnClickListener(v -> {
            if (!isFastClick()) {
                // Asks NavUtils which packages from MAP_PACKAGES are installed. An empty list ends
                // the tap with a toast, and no dialog is built.
                List<String> mapApps = NavUtils.getInstalledMapApps(getActivity(), NavUtils.MAP_PACKAGES);
                if (mapApps.size() == 0) {
                    ToastUtil.showToast("您还未安装地图软件！");
                    return;
                }
                // One parameter map feeds all three navigation callbacks. It holds the car's
                // latitude and longitude under gd_lat and gd_lng, plus a fixed destination name.
                Map<String, Object> params = new HashMap<>();
                params.put("gd_lat", ((LocationViewModel) viewModel).carLat);
                params.put("gd_lng", ((LocationViewModel) viewModel).carLng);
                params.put("destination", "南方大楼");
                // Builds a bottom-anchored dialog that back or outside taps cannot cancel, with
                // the background dimmed by half. Each of the three navigation rows is visible only
                // when its package appears in mapApps, so with a single map app installed only
                // that row shows. Each row hands the shared params to its own NavUtils method.
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity())
                        .setThemeResId(R.style.AppDialog_Bottom)
                        .setCancelable(false)
                        .setDimAmount(0.5f)
                        .setContentLayout(R.layout.dialog_nav)
                        .setGravity(Gravity.BOTTOM)
                        .setViewVisibility(R.id.tv_auto_nav, mapApps.contains("com.autonavi.minimap") ? View.VISIBLE : View.GONE)
                        .setViewVisibility(R.id.tv_baidu_nav, mapApps.contains("com.baidu.BaiduMap") ? View.VISIBLE : View.GONE)
                        .setViewVisibility(R.id.tv_qq_nav, mapApps.contains("com.tencent.map") ? View.VISIBLE : View.GONE)
                        .setViewClickListener(R.id.tv_auto_nav, v1 -> NavUtils.navigateByAmap(getActivity(), params))
                        .setViewClickListener(R.id.tv_baidu_nav, v1 -> NavUtils.navigateByBaidu(getActivity(), params))
                        .setViewClickListener(R.id.tv_qq_nav, v1 -> NavUtils.navigateByTencent(getActivity(), params));
                Dialog dialog = builder.create();

                dialog.show();
                builder.setViewClickListener(R.id.tv_cancel, v1 -> dialog.dismiss());
            }
        });
    }
}
