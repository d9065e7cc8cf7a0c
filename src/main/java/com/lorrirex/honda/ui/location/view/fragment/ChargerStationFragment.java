/*
 * Lists charging stations around the car in a bottom panel, fetches them page by page through an
 * AMap POI search and marks them on the shared map view. loadData takes the search centre from the
 * LocationViewModel it shares with the parent fragment. When no position is known, it asks the
 * model to locate the car and resumes through carLocatedLive. searchPois writes its results into
 * the stations list, which the adapter also holds. Drags, list scrolls and loading events move the
 * panel between 140dp collapsed and 433dp expanded, and showing it again restarts the search from
 * page one.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.FragmentChargerStationBinding;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.ui.location.adapter.ChargerStationAdapter;
import com.lorrirex.honda.ui.location.geocode.PoiSearchObservable;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.LocationHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChargerStationFragment extends BaseFragment {


    private ChargerStationAdapter adapter;
    /**
     * Page index passed to the POI query, starting at 1. Load-more increments it, and each new
     * showing of the panel sets it back to 1. handleResult reads it to decide between replacing
     * the list and appending to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * This is the same list instance handed to the adapter, so clearing and refilling it in
     * handleResult changes what the adapter shows once it is notified.
     */
    private List<LocationSearchModel> stations;
    /**
     * Raw screen Y in pixels, taken at ACTION_DOWN and at the latest move. Their difference is
     * negative for upward drags.
     */
    private int touchStartY;
    private int touchLastY;
    /**
     * True when the panel is meant to rest at 433dp and false at 140dp. The touch, scroll and
     * loading handlers read it to decide which way to move.
     */
    private boolean expanded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charger_station;
    }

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
        initAdapter();
        loadData();
        initListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((FragmentChargerStationBinding) binding).rootLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_in_from_bottom));
            // pageNum is reset here, so a new search starts again from page one.
            pageNum = 1;
            loadData();
        } else {
            ((FragmentChargerStationBinding) binding).rootLayout.getLayoutParams().height = DensityUtils.dp2px(140.0F);
            ((FragmentChargerStationBinding) binding).rootLayout.requestLayout();
            expanded = false;
        }
    }

    private void initAdapter() {
        ((FragmentChargerStationBinding) binding).rootLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_in_from_bottom));
        stations = new ArrayList<>();
        adapter = new ChargerStationAdapter(getActivity(), stations, true);
        ((FragmentChargerStationBinding) binding).chargerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setLoadingLayout(R.layout.load_loading_list);
        // pageNum is incremented before loading, so the next result takes the append branch of
        // handleResult.
        adapter.setOnLoadMoreListener(isReload -> {
            pageNum++;
            loadData();
        });
        ((FragmentChargerStationBinding) binding).chargerRecyclerView.setAdapter(adapter);
    }

    private void loadData() {
        ((LocationViewModel) viewModel).autoRefresh = false;
        // A value of 0 means "unknown". Any non-zero car or default coordinate allows an immediate
        // search. Otherwise the car position is requested and the observer set in initListeners
        // picks up the result.
        if (((LocationViewModel) viewModel).carLat != 0 || ((LocationViewModel) viewModel).carLng != 0 || ((LocationViewModel) viewModel).defaultLat != 0 || ((LocationViewModel) viewModel).defaultLng != 0) {
            // The car position is used only when both carLat and carLng are non-zero; otherwise
            // both coordinates come from the default pair. For example, a known carLat with a
            // carLng of 0 searches around defaultLat and defaultLng.
            searchPois(((LocationViewModel) viewModel).carLat != 0 && ((LocationViewModel) viewModel).carLng != 0 ? ((LocationViewModel) viewModel).carLat : ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).carLat != 0 && ((LocationViewModel) viewModel).carLng != 0 ? ((LocationViewModel) viewModel).carLng : ((LocationViewModel) viewModel).defaultLng);
        } else {
            ((LocationViewModel) viewModel).checkCarLocation();
        }
    }

    private void searchPois(double carLat, double carLng) {
        PoiSearch.Query query = new PoiSearch.Query("充电桩", "011100");
        query.setPageSize(pageSize);
        // The query uses the current pageSize and pageNum, so each call fetches exactly the page
        // the fields point at.
        query.setPageNum(pageNum);

        PoiSearch search = new PoiSearch(getActivity(), query);
        // Only results within a radius of 30 * 1000 = 30000 around the chosen point are returned.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(carLat, carLng), 30 * 1000));

        // PoiSearchObservable emits the search result as an Object, which onNext casts to
        // PoiResult. The subscription is kept in disposables.
        new PoiSearchObservable(search).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                if (d != null) disposables.add(d);
            }

            @Override
            public void onNext(Object objects) {
                handleResult((PoiResult) objects);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the pending load-more is finished, further loading is switched off
                // and the empty layout is set.
                adapter.loadMoreComplete();
                adapter.setLoadMoreEnabled(false);
                adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_charger, ((FragmentChargerStationBinding) binding).chargerRecyclerView, false));
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(PoiResult result) {
                adapter.loadMoreComplete();
                if (result != null && result.getPois() != null) {
                    // A first page replaces the whole list. Each POI becomes a LocationSearchModel
                    // whose address joins province, city and snippet, with an empty id when the
                    // POI has none. With pageSize 10, ten results keep load-more on, while six
                    // turn it off.
                    if (pageNum == 1) {
                        if (result.getPois().size() == 0) {
                            adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_charger, ((FragmentChargerStationBinding) binding).chargerRecyclerView, false));
                        }
                        adapter.setLoadMoreEnabled(true);
                        stations.clear();
                        for (PoiItem poiItem : result.getPois()) {
                            stations.add(new LocationSearchModel(poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId(), poiItem.getDistance()));
                        }
                        adapter.notifyDataSetChanged();
                        if (stations.size() < pageSize) {
                            adapter.setLoadMoreEnabled(false);
                        } else {
                            adapter.setLoadingLayout(R.layout.load_loading_list);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Later pages are converted into a separate list and appended through
                        // adapter.addData.
                        List<LocationSearchModel> tempList = new ArrayList<>();

                        for (PoiItem poiItem : result.getPois()) {
                            tempList.add(new LocationSearchModel(poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId(), poiItem.getDistance()));
                        }
                        // A short follow-up page stops loading before its items are added.
                        if (tempList.size() < pageSize) {
                            adapter.setLoadMoreEnabled(false);
                        }
                        adapter.addData(tempList);
                    }
                    ((LocationViewModel) viewModel).mapView.showPoiMarkers(stations);
                } else {
                    // A null result or a null POI list shows the empty layout, whatever page was
                    // requested.
                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_charger, ((FragmentChargerStationBinding) binding).chargerRecyclerView, false));
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        ((FragmentChargerStationBinding) binding).closeIcon.setOnClickListener(v -> {
            // Closing requests page 101, removes the station markers from the map and turns
            // automatic refresh back on.
            if (!isFastClick()) {
                ((LocationViewModel) viewModel).pageLive.setValue(101);
                ((LocationViewModel) viewModel).mapView.clearPoiMarkers();
                ((LocationViewModel) viewModel).autoRefresh = true;
            }
        });

        ((LocationViewModel) viewModel).carLocatedLive.observe(this, aBoolean -> {
            // A true value searches around the stored car coordinates. A false value requests the
            // device's own location and searches around that instead, using the current pageNum.
            if (aBoolean) {
                searchPois(((LocationViewModel) viewModel).carLat, ((LocationViewModel) viewModel).carLng);
            } else {
                LocationHelper.requestLocation(getActivity(), aMapLocation -> {
                    searchPois(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                });
            }
        });

        // A tapped station becomes the destination with type 4, and page 7 is requested.
        adapter.setOnItemClickListener((holder, itemBean, position, clickType)
                -> {
            ((LocationViewModel) viewModel).destinationLive.setValue(new DestinationModel(4, itemBean));
            ((LocationViewModel) viewModel).pageLive.setValue(7);
        });

        ((LocationViewModel) viewModel).loadingLive.observe(this, it -> {
            // Each loading event collapses the panel with an animation, but only when its height
            // measures exactly 433dp at that moment.
            if (DensityUtils.px2dp(((FragmentChargerStationBinding) binding).rootLayout.getHeight()) == 433F) {
                animateHeight(((FragmentChargerStationBinding) binding).rootLayout, DensityUtils.dp2px(433.0F), DensityUtils.dp2px(140.0F));
                expanded = false;
            }
        });

        ((FragmentChargerStationBinding) binding).rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch records both start and last Y, so a tap without movement has
                        // a difference of 0.
                        touchStartY = (int) event.getRawY();
                        touchLastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchLastY = (int) event.getRawY();
                        if (expanded) {
                            // While expanded, only downward drags of up to 293dp, the gap between
                            // 433dp and 140dp, resize the panel, to 433dp minus the drag. A 100px
                            // drag down gives 433dp minus 100px. While collapsed, upward drags
                            // grow the panel from 140dp by the same distance.
                            if (touchLastY - touchStartY > 0 && Math.abs(touchLastY - touchStartY) <= DensityUtils.dp2px(293.0F)) {
                                v.getLayoutParams().height = DensityUtils.dp2px(433.0F) - (touchLastY - touchStartY);
                            }
                        } else {
                            if (touchLastY - touchStartY < 0 && Math.abs(touchLastY - touchStartY) <= DensityUtils.dp2px(293.0F)) {
                                v.getLayoutParams().height = DensityUtils.dp2px(140.0F) - (touchLastY - touchStartY);
                            }
                        }
                        v.requestLayout();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (expanded) {
                            // On release, 25 is in raw pixels and 293dp / 4 is about 73dp. For an
                            // expanded panel, a 50dp drag down springs back to 433dp, and a 100dp
                            // drag collapses it. A tap with no movement skips the middle branch
                            // and also collapses it.
                            if (touchLastY - touchStartY < 0 && Math.abs(touchLastY - touchStartY) > 25) {
                                // dragging up on the expanded panel leaves it as it is
                                break;
                            } else if (touchLastY != touchStartY && Math.abs(touchLastY - touchStartY) <= DensityUtils.dp2px(293.0F) / 4) {
                                animateHeight(v, v.getLayoutParams().height, DensityUtils.dp2px(433.0F));
                            } else {
                                ((FragmentChargerStationBinding) binding).chargerRecyclerView.scrollToPosition(0);
                                animateHeight(v, v.getLayoutParams().height, DensityUtils.dp2px(140.0F));
                                expanded = false;
                            }
                        } else {
                            if (touchLastY - touchStartY > 0 && Math.abs(touchLastY - touchStartY) > 25) {
                                // dragging down on the collapsed panel leaves it as it is
                                break;
                            } else if (touchLastY != touchStartY && Math.abs(touchLastY - touchStartY) <= DensityUtils.dp2px(293.0F) / 4) {
                                // This mirrors the expanded case: a short upward drag returns to
                                // 140dp, while a longer drag or a plain tap expands the panel.
                                animateHeight(v, v.getLayoutParams().height, DensityUtils.dp2px(140.0F));
                            } else {
                                animateHeight(v, v.getLayoutParams().height, DensityUtils.dp2px(433.0F));
                                expanded = true;
                            }
                        }
                        break;

                    default:
                        break;
                }
                // Returning true consumes every event, which keeps ACTION_MOVE and ACTION_UP
                // coming to this view.
                return true;
            }
        });

        ((FragmentChargerStationBinding) binding).chargerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any downward list scroll while collapsed jumps back to the top and expands the
                // panel. The animation always starts from 140dp, whatever the current height is.
                if (!expanded && dy > 0) {
                    ((FragmentChargerStationBinding) binding).chargerRecyclerView.scrollToPosition(0);
                    animateHeight(((FragmentChargerStationBinding) binding).rootLayout, DensityUtils.dp2px(140.0F), DensityUtils.dp2px(433.0F));
                    expanded = true;
                }
            }
        });
    }

    public void animateHeight(View view, int beginHeight, int endHeight) {
        // The animator counts from 1 to 100, and each value divided by 100 is the fraction of the
        // way from beginHeight to endHeight. Going from 140dp to 433dp, a value of 50 sets 140dp
        // plus half of 293dp. The overshoot interpolator briefly pushes the value past 100, so the
        // height passes endHeight before settling.
        ValueAnimator anim = ValueAnimator.ofObject(new IntEvaluator(), 1, 100);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            view.getLayoutParams().height = new IntEvaluator().evaluate(value / (float) 100, beginHeight, endHeight);
            view.requestLayout();
        });
        // Each height change lasts 300 milliseconds.
        anim.setDuration(300);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        anim.setInterpolator(interpolator);
        anim.start();
    }
}
