/*
 * Shows the user's saved addresses as a paged list and returns the one they tap. A pull-to-refresh
 * resets to page 1 and the adapter's load-more listener fetches later pages; both go through the
 * view model, whose collectResult observer merges each page into the shared backing list. A tap
 * either saves or updates the address through the view model, whose destinationResult observer
 * then finishes with result 102, or, for types 3 and 4, returns the coordinates directly. After
 * location permission is granted, each location fix is pushed into the adapter.
 */
package com.lorrirex.honda.ui.location.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.amap.api.maps.model.LatLng;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityMyCollectBinding;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.response.location.CollectResponse;
import com.lorrirex.honda.ui.location.geocode.LocationLiveData;
import com.lorrirex.honda.ui.location.adapter.CollectAdapter;
import com.lorrirex.honda.ui.location.viewmodel.MyCollectViewModel;
import com.lorrirex.honda.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity<MyCollectViewModel, ActivityMyCollectBinding> {
  private final String logTag = "MyCollectActivity";
  /**
   * Same list instance handed to the adapter, so clearing and refilling it here changes what the
   * adapter shows.
   */
  private List<CollectResponse.RowsBean> collects;
  private CollectAdapter adapter;
  /**
   * Stay 0.0 until the first location fix arrives; the adapter is built before any fix exists.
   */
  private double currentLatitude, currentLongitude;
  /**
   * Page numbers are 1-based; pageSize is both the request size and the threshold for deciding a
   * page was the last.
   */
  private int page = 1, pageSize = 12;
  private LinearLayoutManager layoutManager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run first because observeViewModel and the location callback both use the adapter
    // created here; reversing the order would hit a null adapter.
    initRecycler();
    requestLocation();
    observeViewModel();
  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.refreshLayout.autoRefresh();
  }

  private void observeViewModel() {
    binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
      // Resetting to 1 makes the observer replace the list instead of appending to it.
      page = 1;
      loadCollects();
    });

    // 收藏列表
    viewModel.collectResult.observe(this, response -> {
      binding.refreshLayout.finishRefresh();
      adapter.loadMoreComplete();
      if (response != null && response.getRows() != null) {
        // On page 1 the backing list is replaced, and an empty result installs the empty view;
        // later pages are appended.
        if (page == 1) {
          if (response.getRows().size() == 0) {
            collects.clear();
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_collect, binding.recyclerView, false));
          } else {
            collects.clear();
            collects.addAll(response.getRows());
            adapter.notifyDataSetChanged();
          }
        } else {
          adapter.addData(response.getRows());
        }

        // A short page means there is nothing more: 5 rows against a size of 12 ends loading. A
        // full 12 keeps the loading view, so a last page of exactly 12 costs one more request that
        // returns fewer.
        if (response.getRows().size() < pageSize) {
          adapter.setLoadMoreEnabled(false);
        } else {
          adapter.setLoadingLayout(R.layout.item_loding_more);
          adapter.setLoadMoreEnabled(true);
        }
      } else {
        // A null response or null rows also stops load-more; the empty view is added only when
        // loadingFlag is false.
        adapter.setLoadMoreEnabled(false);
        if (!viewModel.loadingFlag.get()) {
          adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_collect, binding.recyclerView, false));
        }
      }
    });

    viewModel.destinationResult.observe(this, destination -> {
      if (destination != null) {
        // Publishes the destination on the "homeAndCompany" bus channel before returning its
        // address title and name to the caller.
        LiveEventBus.getInstance().with("homeAndCompany").setValue(destination);
        Intent intent = new Intent();
        intent.putExtra("addressTitle", destination.getSearchModel().getAddress());
        intent.putExtra("addressName", destination.getSearchModel().getDetailAddress());
        setResult(102, intent);
        finish();
      }
    });

    adapter.setOnCollectClickListener((bean, position) -> {
      // Continues only when isFastClick() returns false.
      if (!isFastClick()) {
        // Constructor order is name, lat, lng, address info, poiid.
        LocationSearchModel selectedAddress = new LocationSearchModel(bean.getCollAddrName(), bean.getLat(), bean.getLng(), bean.getAddrInfo(), bean.getPoiid());
        returnSelectedAddress(selectedAddress);
      }
    });
  }

  private void loadCollects() {
    viewModel.loadCollectList(page, pageSize);
  }

  private void initRecycler() {
    collects = new ArrayList<>();
    // The coordinates are still 0.0 here; the real position is supplied later through
    // setCurrentLocation.
    adapter = new CollectAdapter(this, collects, true, currentLatitude, currentLongitude);
    // The listener below is the only path to pages after the first.
    adapter.setOnLoadMoreListener(isReload -> {
      // The page is advanced before the request so that the observer sees page > 1 and appends.
      page++;
      viewModel.loadCollectList(page, pageSize);
    });

    layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);

    binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
  }

  /**
   * 获取定位
   */
  private void requestLocation() {
    AndPermission.with(this).runtime().permission(Manifest.permission.ACCESS_FINE_LOCATION)
        .onGranted(permissions -> {
          LocationLiveData.getInstance().startLocation(this);
          // Each fix stores the new coordinates and redraws every row with the new position.
          LocationLiveData.getInstance().observe(this, location -> {
            if (location != null) {
              currentLatitude = location.getLatitude();
              currentLongitude = location.getLongitude();
              adapter.setCurrentLocation(new LatLng(currentLatitude, currentLongitude));
              adapter.notifyDataSetChanged();
            }
          });
        }).onDenied(permissions -> ToastUtil.showToast(R.string.denied_locate_permision)).start();
  }

  private void returnSelectedAddress(LocationSearchModel address) {
    // Any type other than 3 or 4, including a missing extra read as 0, goes through the view
    // model. The "update" extra picks update over save, and the type is sent as a string, e.g. 1
    // becomes "1".
    if (getIntent().getIntExtra("type", 0) != 3 && getIntent().getIntExtra("type", 0) != 4) {
      if (getIntent().getBooleanExtra("update", false)) {
        viewModel.updateCollectAddress(address, getIntent().getExtras().getInt("type") + "");
      } else {
        viewModel.saveCollectAddress(address, getIntent().getExtras().getInt("type") + "");
      }
    } else {
      // Type 3 finishes with result 257 and type 4 with result 4; both carry the longitude and
      // latitude as strings.
      if (getIntent().getIntExtra("type", 0) == 3) {
        Intent intent = new Intent();
        intent.putExtra("address", address.getAddress());
        intent.putExtra("detailAddress", address.getDetailAddress());
        intent.putExtra("addressLng", address.getLng() + "");
        intent.putExtra("addressLat", address.getLat() + "");
        setResult(257, intent);
        finish();
      } else {
        Intent intent = new Intent();
        intent.putExtra("address", address.getAddress());
        intent.putExtra("detailAddress", address.getDetailAddress());
        intent.putExtra("addressLng", address.getLng() + "");
        intent.putExtra("addressLat", address.getLat() + "");
        setResult(4, intent);
        finish();
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_collect;
  }
}
