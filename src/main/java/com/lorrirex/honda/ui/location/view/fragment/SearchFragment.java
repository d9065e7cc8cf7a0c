/*
 * Place search: text that is typed, entered, or filled in by a header category shortcut becomes an
 * AMap POI search whose hits fill the list, while empty text shows the logged-in user's search
 * history stored in ObjectBox. initList creates the adapter and header and reverse-geocodes the
 * target point, or the default point, into cityCode, which later queries use. initListeners then
 * wires the text stream, the Enter key, item clicks and the shortcuts. The LocationViewModel
 * shared through the parent fragment supplies coordinates and receives the chosen destination.
 * History is capped at ten entries per user, newest first.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.FragmentSearchBinding;
import com.lorrirex.honda.dialog.ClearHistoryDialog;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel_;
import com.lorrirex.honda.ui.location.geocode.PoiSearchObservable;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.adapter.LocationSearchAdapter;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.ToastUtil;

import io.reactivex.Observer;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The eight category shortcuts in the list header register this fragment as their click listener,
 * which feeds onClick.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {
    private LocationSearchAdapter adapter;
    /**
     * Handed to the adapter in initList; the history, search and clear paths clear and refill this
     * same list and then call notifyDataSetChanged, while load-more appends through
     * adapter.addData instead.
     */
    private List<LocationSearchModel> searchResults;
    /**
     * Holds search history for all users; every read below filters on LocationSearchModel_.userId
     * of the logged-in user.
     */
    private Box<LocationSearchModel> searchBox;
    private View headerView;

    /**
     * Page index of the current keyword: each new search resets it to 1 and load-more increments
     * it before querying, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Also serves as the full-page test after every query; a first page of exactly 10 hits is what
     * turns load-more on.
     */
    private int pageSize = 10;
    /**
     * Empty until the first reverse geocode succeeds, so a search issued before then goes out with
     * an empty city; a failed geocode keeps the previous value.
     */
    private String cityCode = "";

    @Override
    public BaseViewModel createViewModel() {
        return getLocationViewModel();
    }

    public LocationViewModel getLocationViewModel(){
        return ViewModelProviders.of(getParentFragment()).get(LocationViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible the search box is refilled from targetAddress, which the textChanges
        // stream in initListeners then picks up as a new search, and cityCode is refreshed; on
        // hiding, targetAddress is cleared.
        if(!hidden) {
            ((FragmentSearchBinding) binding).ceSearch.setText(((LocationViewModel) viewModel).targetAddress);
            // Falls back to the default point when either target coordinate is 0; for example
            // targetLat 0 with targetLng 113.3 still uses defaultLat/defaultLng.
            LatLonPoint latLonPoint = ((LocationViewModel) viewModel).targetLat == 0 || ((LocationViewModel) viewModel).targetLng == 0 ?
                    new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng) :  new LatLonPoint(((LocationViewModel) viewModel).targetLat, ((LocationViewModel) viewModel).targetLng);
            // Reverse geocode around the chosen point with a radius of 100 in AMap coordinates;
            // only the city code of the answer is kept.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
            RegeocodeObservable regeocodeObservable = new RegeocodeObservable(regeocodeQuery, getActivity());
            // Errors go to the empty handler and leave cityCode unchanged; the subscription joins
            // disposables.
            disposables.add(regeocodeObservable
                    .subscribe(regeocodeResult -> cityCode = regeocodeResult.getRegeocodeAddress().getCityCode(), throwable -> {
                    }));
        } else ((LocationViewModel) viewModel).targetAddress = "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initListeners uses the adapter and headerView that initList creates.
        initList();
        initListeners();
    }

    private void initList() {
        // Same point choice and geocode as in onHiddenChanged, giving cityCode its first value.
        LatLonPoint latLonPoint = ((LocationViewModel) viewModel).targetLat == 0 || ((LocationViewModel) viewModel).targetLng == 0 ?
                new LatLonPoint(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng) :  new LatLonPoint(((LocationViewModel) viewModel).targetLat, ((LocationViewModel) viewModel).targetLng);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
        RegeocodeObservable regeocodeObservable = new RegeocodeObservable(regeocodeQuery, getActivity());
        disposables.add(regeocodeObservable
                .subscribe(regeocodeResult -> cityCode = regeocodeResult.getRegeocodeAddress().getCityCode(), throwable -> {
                }));

        searchBox = LanyouApp.instance.getBoxStore().boxFor(LocationSearchModel.class);

        searchResults = new ArrayList<>();

        ((FragmentSearchBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LocationSearchAdapter(getActivity(), searchResults, true);
        headerView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.item_search_nearby_head, ((FragmentSearchBinding) binding).recyclerView, false);
        // The header holds the category shortcuts wired in initListeners; the history path shows
        // it and a non-empty search result hides it.
        adapter.addHeaderView(headerView);
        adapter.setLoadingLayout(R.layout.load_loading_list);
        // pageNum is incremented before the keyword check, so with an empty search box it still
        // advances and no request is sent.
        adapter.setOnLoadMoreListener(isReload -> {
            pageNum++;
            String keyword = ((FragmentSearchBinding) binding).ceSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
                query.setPageSize(pageSize);
                query.setPageNum(pageNum);
                PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                PoiSearchObservable poiSearchObservable = new PoiSearchObservable(poiSearch);
                // With a target point set, results are limited to a 30000-metre circle around it;
                // otherwise only the keyword and city filter them.
                if (((LocationViewModel) viewModel).targetLat != 0 && ((LocationViewModel) viewModel).targetLng != 0)
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(((LocationViewModel) viewModel).targetLat, ((LocationViewModel) viewModel).targetLng), 30000));
                poiSearchObservable.subscribe(new Observer<PoiResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Joins the same disposables set as the fragment's other subscriptions.
                        if (disposable != null)
                            disposables.add(disposable);
                    }

                    @Override
                    public void onNext(PoiResult poiResult) {
                        adapter.loadMoreComplete();
                        List<LocationSearchModel> results = new ArrayList<>();
                        LocationSearchModel item;
                        // The address is province, city and snippet joined with no separator, e.g.
                        // Guangdong + Guangzhou + Tianhe Road 1 gives GuangdongGuangzhouTianhe
                        // Road 1; a missing POI id becomes an empty string.
                        for (PoiItem poiItem : poiResult.getPois()) {
                            item = new LocationSearchModel(
                                    poiItem.getTitle(),
                                    poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude(),
                                    poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(),
                                    TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId());
                            results.add(item);
                        }
                        // A page shorter than pageSize ends loading. For example, 7 results
                        // against a size of 10 end it, and no further page is requested.
                        if (results.size() < pageSize) {
                            adapter.setLoadMoreEnabled(false);
                        }
                        // Appends to what is already shown, unlike the first-page paths, which
                        // clear searchResults before filling it.
                        adapter.addData(results);
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.loadMoreComplete();
                        // After a failed page, load-more stays off until a new search returns a
                        // full first page.
                        adapter.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
        ((FragmentSearchBinding) binding).recyclerView.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        headerView.findViewById(R.id.ll_food).setOnClickListener(this);
        headerView.findViewById(R.id.ll_hotel).setOnClickListener(this);
        headerView.findViewById(R.id.ll_scenic).setOnClickListener(this);
        headerView.findViewById(R.id.ll_4_s).setOnClickListener(this);
        headerView.findViewById(R.id.ll_parking_lot).setOnClickListener(this);
        headerView.findViewById(R.id.ll_shopping).setOnClickListener(this);
        headerView.findViewById(R.id.ll_government).setOnClickListener(this);
        headerView.findViewById(R.id.ll_hospital).setOnClickListener(this);

        ((FragmentSearchBinding) binding).tvCancel.setOnClickListener(v -> {
            // The cancel action runs only when isFastClick() is false.
            if (!isFastClick()){
                hideKeyboard();
                // The target is reset only when both its latitude and its longitude differ from
                // the car's; for example a target whose latitude equals carLat keeps its
                // coordinates even if the longitudes differ.
                if(((LocationViewModel) viewModel).targetLng != ((LocationViewModel) viewModel).carLng && ((LocationViewModel) viewModel).targetLat != ((LocationViewModel) viewModel).carLat) {
                    ((LocationViewModel) viewModel).targetLat = 0;
                    ((LocationViewModel) viewModel).targetLng = 0;
                }
                ((LocationViewModel) viewModel).targetAddress = "";
                ((FragmentSearchBinding) binding).ceSearch.setText("");
                ((LocationViewModel) viewModel).pageLive.setValue(101);
            }
        });

        // Text changes are debounced by 400 ms, so typing abc quickly yields one emission of abc,
        // which groupBy then routes to the group for empty or for non-empty text.
        disposables.add(RxTextView
                .textChanges(((FragmentSearchBinding) binding).ceSearch)
                .debounce(400, TimeUnit.MILLISECONDS)
                // key 0: empty input shows the history, key 1: runs a POI search
                .groupBy(text -> TextUtils.isEmpty(text.toString()) ? 0 : 1)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(booleanCharSequenceGroupedObservable -> {

                            // groupBy emits each key's group once, so this outer body and
                            // setLocation run at most twice, when each group first appears, with
                            // defaultLat/defaultLng as they are at that moment; per-text work
                            // happens in the inner subscriptions.
                            adapter.setLocation(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng);

                            if (booleanCharSequenceGroupedObservable.getKey() == 0) {
                                booleanCharSequenceGroupedObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(text -> {
                                    adapter.setHeaderVisible(true);
                                    // The history has no further pages.
                                    adapter.setLoadMoreEnabled(false);
                                    if (AppCache.cacheBean.loginResponse != null) {
                                        // Newest first: the comparator puts the larger getDate()
                                        // ahead, so the last element is the oldest entry.
                                        List<LocationSearchModel> searchHistories = searchBox.query().equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                                .sort((o1, o2) -> o1.getDate() > o2.getDate() ? -1 : 1)
                                                .build()
                                                .find();
                                        // An empty LocationSearchModel is always appended as the
                                        // last row; with no login the list holds only that row.
                                        searchHistories.add(new LocationSearchModel());
                                        searchResults.clear();
                                        searchResults.addAll(searchHistories);
                                    } else {
                                        searchResults.clear();
                                        searchResults.add(new LocationSearchModel());
                                    }
                                    adapter.setSearchResult(false);
                                    adapter.notifyDataSetChanged();
                                });
                            } else {
                                // switchMap disposes the pending search when newer non-empty text
                                // arrives, so a slow answer for an older keyword is never shown.
                                booleanCharSequenceGroupedObservable
                                        .switchMap(text -> {
                                            PoiSearch.Query query = new PoiSearch.Query(text.toString(), "", cityCode);
                                            // Each new keyword restarts paging at page 1.
                                            pageNum = 1;
                                            query.setPageSize(pageSize);
                                            query.setPageNum(pageNum);
                                            PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                                            if (((LocationViewModel) viewModel).targetLat != 0 && ((LocationViewModel) viewModel).targetLng != 0)
                                                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(((LocationViewModel) viewModel).targetLat, ((LocationViewModel) viewModel).targetLng), 30000));
                                            return new PoiSearchObservable(poiSearch);
                                        })
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(poiResult -> {
                                            // The header is hidden only when there are hits; an
                                            // empty answer leaves it as it was.
                                            adapter.setSearchResult(true);
                                            searchResults.clear();
                                            if (poiResult.getPois() != null && poiResult.getPois().size() > 0)
                                                adapter.setHeaderVisible(false);
                                            for (PoiItem poiItem : poiResult.getPois()) {
                                                searchResults.add(new LocationSearchModel(poiItem.getTitle(),
                                                        poiItem.getLatLonPoint().getLatitude(),
                                                        poiItem.getLatLonPoint().getLongitude(),
                                                        poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId()));
                                            }
                                            adapter.notifyDataSetChanged();
                                            // A full first page turns load-more back on, which a
                                            // short page or error in an earlier search may have
                                            // switched off; the loading layout is set again first.
                                            if (searchResults.size() < pageSize) {
                                                adapter.setLoadMoreEnabled(false);
                                            } else {
                                                adapter.setLoadingLayout(R.layout.load_loading_list);
                                                adapter.setLoadMoreEnabled(true);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }, throwable -> {
                                            // Only a lost network connection produces a toast;
                                            // other search errors end without feedback.
                                            if (!AppInfoHelper.getInstance().isNetworkConnected(getActivity()))
                                                ToastUtil.showToast("咦，断网了，检查下网络吧");
                                        });
                            }
                        },
                        throwable -> {
                        }));

        ((FragmentSearchBinding) binding).ceSearch.setText(((LocationViewModel) viewModel).targetAddress);
        ((FragmentSearchBinding) binding).ceSearch.setOnKeyListener((v, keyCode, event) -> {
            // Acts on the Enter key-down only and consumes that event even when the box is empty;
            // every other key event is left to the view.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(((FragmentSearchBinding) binding).ceSearch.getText().toString())) {
                    hideKeyboard();
                    // History is written only for a logged-in user; the search itself runs either
                    // way.
                    if (AppCache.cacheBean.loginResponse != null) {
                        List<LocationSearchModel> searchHistories = searchBox.query().equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                .sort((o1, o2) -> o1.getDate() > o2.getDate() ? -1 : 1)
                                .build()
                                .find();
                        // The duplicate check relies on LocationSearchModel.equals against a model
                        // built from the typed text.
                        if (!searchHistories.contains(new LocationSearchModel(((FragmentSearchBinding) binding).ceSearch.getText().toString()))) {
                            // With 10 or more entries the oldest, last in the newest-first list,
                            // is removed before the new one is put; for example 10 stored keywords
                            // plus a new one leave 10.
                            if (searchHistories.size() >= 10)
                                searchBox.remove(searchHistories.get(searchHistories.size() - 1));
                        } else {
                            // An existing keyword is deleted, meaning every row of this user with
                            // that searchName, so the put below re-adds it as a single entry.
                            searchBox.remove(searchBox.query().equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                    .equal(LocationSearchModel_.searchName, ((FragmentSearchBinding) binding).ceSearch.getText().toString())
                                    .build()
                                    .find());
                        }
                        searchBox.put(new LocationSearchModel(((FragmentSearchBinding) binding).ceSearch.getText().toString()));
                    }

                    PoiSearch.Query query = new PoiSearch.Query(((FragmentSearchBinding) binding).ceSearch.getText().toString(), "", cityCode);
                    pageNum = 1;
                    query.setPageSize(pageSize);
                    query.setPageNum(pageNum);
                    PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                    PoiSearchObservable poiSearchObservable = new PoiSearchObservable(poiSearch);
                    if (((LocationViewModel) viewModel).targetLat != 0 && ((LocationViewModel) viewModel).targetLng != 0)
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(((LocationViewModel) viewModel).targetLat, ((LocationViewModel) viewModel).targetLng), 30000));
                    // This Enter search bypasses the debounced stream and subscribes directly; its
                    // page-1 results replace searchResults the same way.
                    poiSearchObservable.subscribe(new Observer<PoiResult>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            if (disposable != null)
                                disposables.add(disposable);
                        }

                        @Override
                        public void onNext(PoiResult poiResult) {
                            adapter.setSearchResult(true);
                            searchResults.clear();
                            for (PoiItem poiItem : poiResult.getPois()) {
                                searchResults.add(new LocationSearchModel(poiItem.getTitle(),
                                        poiItem.getLatLonPoint().getLatitude(),
                                        poiItem.getLatLonPoint().getLongitude(),
                                        poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId()));
                            }
                            adapter.notifyDataSetChanged();
                            // Fewer than pageSize results ends paging; a full page keeps the
                            // loading footer for the next page.
                            if (searchResults.size() < pageSize) {
                                adapter.setLoadMoreEnabled(false);
                            } else {
                                adapter.setLoadingLayout(R.layout.load_loading_list);
                                adapter.setLoadMoreEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!AppInfoHelper.getInstance().isNetworkConnected(getActivity()))
                                ToastUtil.showToast("咦，断网了，检查下网络吧");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
                return true;
            }
            return false;
        });

        adapter.setOnItemClickListener((holder, data, position, viewType) -> {
            // viewType 1 selects the clicked item: it is posted to destinationLive wrapped with
            // the value 3, pageLive receives 7, and the item is stored in history. viewType 2
            // copies its name into the search box, which starts a search. Other rows after
            // position 0 open the clear-history dialog.
            if (viewType == 1) {
                ((LocationViewModel) viewModel).autoRefresh = true;
                ((LocationViewModel) viewModel).mapView.clearPoiMarkers();
                ((LocationViewModel) viewModel).destinationLive.setValue(new DestinationModel(3, data));
                ((LocationViewModel) viewModel).pageLive.setValue(7);
                searchResults.clear();
                hideKeyboard();
                if (AppCache.cacheBean.loginResponse != null) {
                    List<LocationSearchModel> searchHistories = searchBox.query().equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                            .sort((o1, o2) -> o1.getDate() > o2.getDate() ? -1 : 1)
                            .build()
                            .find();
                    // History is deduplicated by the clicked item's equals; the stored copy is
                    // then found by exact latitude and longitude match, since the tolerance passed
                    // is 0.0.
                    if (!searchHistories.contains(data)) {
                        if (searchHistories.size() >= 10)
                            searchBox.remove(searchHistories.get(searchHistories.size() - 1));
                    } else {
                        searchBox.remove(searchBox.query().equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                .equal(LocationSearchModel_.lat, data.getLat(), 0.0)
                                .equal(LocationSearchModel_.lng, data.getLng(), 0.0)
                                .build()
                                .find());
                    }
                    // The clicked model itself is stored as a history row.
                    searchBox.put(data);
                }
            } else if (viewType == 2) {
                ((FragmentSearchBinding) binding).ceSearch.setText(data.getSearchName());
            } else if (position > 0) {
                ClearHistoryDialog dialog = new ClearHistoryDialog(getActivity());
                // On confirm, all of this user's history rows are deleted and the list shows only
                // the single empty row.
                dialog.setConfirmCallback(() -> {
                    List<LocationSearchModel> all = searchBox.query().equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId).build().find();
                    searchBox.remove(all);
                    searchResults.clear();
                    searchResults.add(new LocationSearchModel());
                    adapter.notifyDataSetChanged();
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // An id outside the eight cases leaves searchType empty.
        String searchType = "";
        switch (v.getId()) {
            case R.id.ll_food:
                searchType = getString(R.string.food);
                break;
            case R.id.ll_hotel:
                searchType = getString(R.string.hotel);
                break;
            case R.id.ll_scenic:
                searchType = getString(R.string.scenic);
                break;
            case R.id.ll_4_s:
                searchType = getString(R.string.shop_4_s);
                break;
            case R.id.ll_parking_lot:
                searchType = getString(R.string.parking);
                break;
            case R.id.ll_shopping:
                searchType = getString(R.string.shopping);
                break;
            case R.id.ll_government:
                searchType = getString(R.string.government);
                break;
            case R.id.ll_hospital:
                searchType = getString(R.string.hospital);
                break;
        }

        // The category name is written into the search box only when the current latitude is
        // known, and the textChanges stream turns it into a debounced POI search; otherwise a
        // toast is shown.
        if (((LocationViewModel) viewModel).defaultLat != 0) {
            ((FragmentSearchBinding) binding).ceSearch.setText(searchType);
        } else
            ToastUtil.showToast("未获取到当前位置");
    }
}
