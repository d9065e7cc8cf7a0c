/*
 * Lets the user pick an address from their own search history, a keyword POI search around a
 * location, the current position, a map screen or a collection screen, and then hands it back to
 * the caller. onCreate sets the title from the "type" extra. It then wires the adapter, the click
 * handlers and the debounced search field, which all share the models list; each rebuild of that
 * list puts currentLocation first. Search history lives in searchBox, filtered by the logged-in
 * userId and read newest first. A chosen address ends the screen through setResult for types 3 and
 * 4, or goes through viewModel, whose destination observer posts it on LiveEventBus and finishes.
 */
package com.lorrirex.honda.ui.location.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.SelectAddressBinding;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel_;
import com.lorrirex.honda.ui.location.geocode.PoiSearchObservable;
import com.lorrirex.honda.ui.location.geocode.RegeocodeObservable;
import com.lorrirex.honda.ui.location.adapter.SelectAddressAdapter;
import com.lorrirex.honda.ui.location.viewmodel.SelectAddressViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.LocationHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The generic parameters tie the screen to SelectAddressViewModel and SelectAddressBinding. The
 * binding, viewModel and disposables used below are not declared here, so they come through
 * BaseActivity.
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressViewModel, SelectAddressBinding> {
    private final String tag = "SelectAddressActivity";

    private SelectAddressAdapter adapter;

    /**
     * POI page number, starting at 1. Every new keyword search resets it to 1, and each load-more
     * call increases it before querying, so page 2 is the first extra page fetched.
     */
    private int pageNum = 1;
    /**
     * Page size for every POI query. It is also the end-of-list threshold: a page with fewer than
     * 10 items stops further loading.
     */
    private int pageSize = 10;
    /**
     * Backing list shared with the adapter. Rebuilds put currentLocation at index 0 and then
     * history or POI rows, so row positions in the click handler count that first row.
     */
    private List<LocationSearchModel> models;
    private Intent intent;


    /**
     * History box taken from LanyouApp's box store in initHistoryList. The click, search and
     * Enter handlers all read it, so they must be set up after it exists.
     */
    private Box<LocationSearchModel> searchBox;

    /**
     * Starts as an empty model so the list can show a first row before a location fix arrives.
     * locateCurrentPosition replaces it, and the position-0 click check treats lng 0 with an empty
     * address as still unresolved.
     */
    private LocationSearchModel currentLocation = new LocationSearchModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            intent = getIntent();
            // Type 1 and 2 get the home and company titles, and 3 gets a plain address title. Any
            // other value, such as 4, keeps the layout's title. The same extra later decides how
            // handleSelectedAddress returns the pick.
            switch (intent.getExtras().getInt("type")) {
                case 1:
                    binding.titleBar.setTitle("设置家庭地址");
                    break;
                case 2:
                    binding.titleBar.setTitle("设置公司地址");
                    break;
                case 3:
                    binding.titleBar.setTitle("设置地址");

                    break;
            }
        }
        requestLocationPermission();
        // initHistoryList must run before initClickListeners and initSearchInput, because both
        // use the adapter and searchBox it creates.
        initHistoryList();
        initClickListeners();
        initSearchInput();
    }

    private void initHistoryList() {
        searchBox = LanyouApp.instance.getBoxStore().boxFor(LocationSearchModel.class);

        models = new ArrayList<>();

        // The adapter holds the models list itself. Every handler therefore refreshes the rows by
        // changing models and then calling notifyDataSetChanged.
        adapter = new SelectAddressAdapter(this, models, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadingLayout(R.layout.item_loding_more);
        // Load-more fetches the next page for whatever text is in the search field at that moment.
        // The search is bounded to a 30000 radius around the adapter's latitude and longitude.
        adapter.setOnLoadMoreListener(unused -> {
            pageNum = pageNum + 1;
            String keyword = binding.ceSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                PoiSearch.Query query = new PoiSearch.Query(keyword, "");
                query.setPageSize(pageSize);
                query.setPageNum(pageNum);
                PoiSearch poiSearch = new PoiSearch(SelectAddressActivity.this, query);
                PoiSearchObservable poiSearchObservable = new PoiSearchObservable(poiSearch);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(adapter.getCurrentLat(), adapter.getCurrentLng()), 30000));
                poiSearchObservable.subscribe(new Observer<PoiResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        if (d != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(PoiResult poiResult) {
                        adapter.loadMoreComplete();
                        List<LocationSearchModel> mData = new ArrayList<>();
                        // Each POI becomes a row named by its title. Province, city and snippet
                        // are concatenated as its detail address, and a missing POI id becomes an
                        // empty string.
                        for (PoiItem poiItem : poiResult.getPois()) {
                            LocationSearchModel locationSearchModel = new LocationSearchModel(poiItem.getTitle(),
                                    poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude(),
                                    poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId());
                            mData.add(locationSearchModel);

                        }

                        adapter.addData(mData);
                        // A short page marks the end. With pageSize 10, a page of 4 results stops
                        // load-more, while a full page of 10 leaves it open.
                        if (mData.size() < pageSize) {
                            adapter.setLoadMoreEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page also ends paging instead of staying open for another try.
                        adapter.loadMoreComplete();
                        adapter.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


            }
        });


        binding.recyclerView.setAdapter(adapter);
    }

    private void requestLocationPermission(){
        // The granted callback starts the location lookup. The other callback only shows the
        // denied-permission toast, which leaves currentLocation as the empty model.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(list -> {
                    locateCurrentPosition();
                }).onDenied(list -> ToastUtil.showToast(R.string.denied_locate_permision)).start();
    }

    private void locateCurrentPosition() {
        LocationHelper.requestLocation(SelectAddressActivity.this, aMapLocation -> {
            // A null fix, or one at 0 latitude or 0 longitude, is ignored, so currentLocation
            // stays as it was.
            if(aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() !=0){
                adapter.setCurrentLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                    // When the fix carries an address, its description becomes the row name and
                    // the address becomes its detail.
                    currentLocation = new LocationSearchModel(aMapLocation.getDescription(), aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAddress(), "");
                    // Once models has rows, index 0 is the location row and is overwritten in
                    // place. With no rows, the location is appended instead.
                    if (!models.isEmpty()) {
                        models.set(0, currentLocation);
                    } else {
                        models.add(currentLocation);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // 定位结果没有地址时，通过逆地理编码获取
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 100, "autonavi");
                    // Reverse geocoding runs within 100 of the fix, using the autonavi coordinate
                    // type. The formatted address it returns serves as both the name and the
                    // detail.
                    RegeocodeObservable regeocodeObservable = new RegeocodeObservable(regeocodeQuery, this);

                    // The subscription is kept in disposables. An error leaves currentLocation
                    // unchanged.
                    disposables.add(regeocodeObservable.subscribe(regeocodeResult -> {
                        currentLocation = new LocationSearchModel(regeocodeResult.getRegeocodeAddress().getFormatAddress(), aMapLocation.getLatitude(), aMapLocation.getLongitude(), regeocodeResult.getRegeocodeAddress().getFormatAddress(), "");
                        if (!models.isEmpty()) {
                            models.set(0, currentLocation);
                        } else {
                            models.add(currentLocation);
                        }
                        adapter.notifyDataSetChanged();
                    }, throwable -> {


                    }));
                }
            }
        });
    }


    private void initClickListeners() {
        // The map and collection pickers open only when isFastClick() returns false. Both pass on
        // the type and update extras and use request code 102, and onActivityResult relays
        // whatever they return.
        binding.tvMapAddress.setOnClickListener(v -> {
            if (!isFastClick()) {
                Intent intent_map = new Intent(SelectAddressActivity.this, SelectMapAddressActivity.class);
                intent_map.putExtra("type", getIntent().getIntExtra("type", 0));
                intent_map.putExtra("update", getIntent().getBooleanExtra("update", false));
                startActivityForResult(intent_map, 102);
            }

        });
        binding.tvCollect.setOnClickListener(v -> {
            if (!isFastClick()) {
                Intent intent_collect = new Intent(SelectAddressActivity.this, MyCollectActivity.class);
                intent_collect.putExtra("type", getIntent().getIntExtra("type", 0));
                intent_collect.putExtra("update", getIntent().getBooleanExtra("update", false));
                startActivityForResult(intent_collect, 102);
            }
        });

        // Any non-null value from viewModel.destination is posted on the homeAndCompany channel.
        // It is then returned with result code 102, with its address as addressTitle and its
        // detail address as addressName, and the screen finishes.
        viewModel.destination.observe(this, destinationModel -> {
            if (destinationModel != null) {
                LiveEventBus.getInstance().with("homeAndCompany")
                        .setValue(destinationModel);
                Intent intent = new Intent();
                intent.putExtra("addressTitle", destinationModel.getSearchModel().getAddress());
                intent.putExtra("addressName", destinationModel.getSearchModel().getDetailAddress());
                setResult(102, intent);
                finish();
            }
        });

        // Type 1 picks the row's model, and type 2 copies its searchName into the search field.
        // Any other type at a position above 1 passes all the user's records to searchBox.remove. The
        // whole handler is skipped while isFastClick() returns true.
        adapter.setOnItemClickListener((holder, model, position, type) -> {
            if (!isFastClick()) {
                if (type == 1) {

                    hideKeyboard();
                    // The pick is dropped, before any history step, when the first row was tapped
                    // while currentLocation is still unresolved, meaning lng 0 and no address.
                    if (position == 0 && currentLocation.getLng() == 0 && TextUtils.isEmpty(currentLocation.getAddress())) {
                        return;
                    }
                    if (AppCache.cacheBean.loginResponse != null) {
                        // 历史记录按时间倒序，最多保留10条，已存在的先删除再保存
                        List<LocationSearchModel> mdodel = searchBox.query()
                                .equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                .sort((o1, o2) -> o1.getDate() > o2.getDate() ? -1 : 1)
                                .build()
                                .find();
                        // exit becomes true when a stored record has the same address and detail
                        // address as the clicked row.
                        boolean exit = false;
                        for (LocationSearchModel mode : mdodel) {
                            if (TextUtils.equals(mode.getAddress(), model.getAddress()) && TextUtils.equals(mode.getDetailAddress(), model.getDetailAddress())) {
                                exit = true;
                                break;
                            }
                        }

                        // For a new entry with 10 records already stored, the last record in the
                        // newest-first list, which is the oldest, goes to searchBox.remove before
                        // searchBox.put(model) runs.
                        if (!exit) {
                            if (mdodel.size() >= 10) {
                                searchBox.remove(mdodel.get(mdodel.size() - 1));
                            }
                        } else {
                            // For a repeat, the records matching the clicked row's userId, lat and
                            // lng go to searchBox.remove instead of the oldest record.
                            searchBox.remove(searchBox.query()
                                    .equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                    .equal(LocationSearchModel_.lat, model.getLat(), 0.0)
                                    .equal(LocationSearchModel_.lng, model.getLng(), 0.0)
                                    .build()
                                    .find());
                        }
                        searchBox.put(model);
                    }

                    handleSelectedAddress(model);

                } else if (type == 2) {
                    binding.ceSearch.setText(model.getSearchName());

                } else if (position > 1) {
                    // After the user's records go to searchBox.remove, the list is rebuilt as
                    // currentLocation plus one empty model. That matches the trailing empty row
                    // the history view appends.
                    List<LocationSearchModel> mData = searchBox.query()
                            .equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                            .build()
                            .find();
                    searchBox.remove(mData);
                    models.clear();
                    models.add(currentLocation);
                    models.add(new LocationSearchModel());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data from the map or collection screen is passed straight back
        // with its own result code, which closes this screen as well. A null data leaves this
        // screen open.
        if (data != null) {

            setResult(resultCode, data);
            finish();
        }

    }

    /**
     * 处理选中的地址：保存为家/公司地址，或通过 setResult 返回
     */
    private void handleSelectedAddress(LocationSearchModel model) {
        // Types 3 and 4 return the pick to the caller instead of saving it. Both send address,
        // detail address, and lng and lat as strings, with result code 257 for type 3 and 4 for
        // type 4.
        if (getIntent().getIntExtra("type", 0) == 3 || getIntent().getIntExtra("type", 0) == 4){

            if (getIntent().getIntExtra("type", 0) == 3){
                Intent intent = new Intent();
                intent.putExtra("address", model.getAddress());
                intent.putExtra("detailAddress", model.getDetailAddress());
                intent.putExtra("addressLng", "" + model.getLng());
                intent.putExtra("addressLat", "" + model.getLat());
                setResult(257, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("address", model.getAddress());
                intent.putExtra("detailAddress", model.getDetailAddress());
                intent.putExtra("addressLng", "" + model.getLng());
                intent.putExtra("addressLat", "" + model.getLat());
                setResult(4, intent);
                finish();
            }
        }else {
            // Other types save through viewModel: update when the update extra is true, and add
            // otherwise. The type is passed as a string, for example "1".
            if (getIntent().getBooleanExtra("update", false)) {
                viewModel.updateAddress(model, getIntent().getExtras().getInt("type") + "");
            } else {
                viewModel.addAddress(model, getIntent().getExtras().getInt("type") + "");
            }
        }

    }

    /**
     * The values returned by subscribe are kept in disposables. Text reaches
     * the grouping only after a 400 ms pause in typing.
     */
    @SuppressLint("CheckResult")
    private void initSearchInput() {
        // 按输入是否为空分组：空时显示历史记录，非空时搜索POI
        disposables.add(RxTextView.textChanges(binding.ceSearch)
                .debounce(400, TimeUnit.MILLISECONDS)
                .groupBy(charSequence -> {
                    if (TextUtils.isEmpty(charSequence.toString())) {

                        return 0;
                    } else {

                        return 1;
                    }
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(groupedObservable -> {
                    // When b() is 0, the history view is rebuilt: currentLocation, then the user's
                    // records newest first, then one empty model at the end, with load-more turned
                    // off.
                    if (groupedObservable.getKey() == 0) {
                        disposables.add(groupedObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(charSequence -> {
                            // When AppCache has no loginResponse, clearing the text leaves the
                            // previous rows in place.
                            if (AppCache.cacheBean.loginResponse != null) {
                                List<LocationSearchModel> mData = searchBox.query()
                                        .equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                        .sort((o1, o2) -> o1.getDate() > o2.getDate() ? -1 : 1)
                                        .build()
                                        .find();
                                mData.add(new LocationSearchModel());
                                models.clear();
                                models.add(currentLocation);
                                models.addAll(mData);
                                adapter.setLoadMoreEnabled(false);
                                adapter.notifyDataSetChanged();
                            }
                        }));
                    } else {
                        // Each text becomes a fresh page-1 query bounded to 30000 around the
                        // adapter's coordinates. Resetting pageNum here keeps later load-more
                        // calls in step with the new keyword.
                        disposables.add(groupedObservable.switchMap(charSequence -> {
                            PoiSearch.Query query = new PoiSearch.Query(charSequence.toString(), "");
                            pageNum = 1;
                            query.setPageSize(pageSize);
                            query.setPageNum(pageNum);
                            PoiSearch poiSearch = new PoiSearch(SelectAddressActivity.this, query);
                            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(adapter.getCurrentLat(), adapter.getCurrentLng()), 30000));
                            return new PoiSearchObservable(poiSearch);
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(poiResult -> {
                            // The results replace the whole list, with currentLocation ahead of
                            // the POIs.
                            adapter.setLoadMoreEnabled(true);
                            models.clear();
                            models.add(currentLocation);
                            for (PoiItem poiItem : poiResult.getPois()) {
                                models.add(new LocationSearchModel(poiItem.getTitle(),
                                        poiItem.getLatLonPoint().getLatitude(),
                                        poiItem.getLatLonPoint().getLongitude(),
                                        poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId()));
                            }
                            adapter.notifyDataSetChanged();
                            // The count leaves out currentLocation. 10 POIs keep load-more on
                            // with the loading view; 9 POIs turn it off.
                            if (models.size() - 1 < pageSize) {
                                adapter.setLoadMoreEnabled(false);
                            } else {
                                adapter.setLoadingLayout(R.layout.item_loding_more);
                            }
                            adapter.notifyDataSetChanged();
                        }, throwable -> {
                            // As on the search page, a failed search tells of a lost network.
                            if (!AppInfoHelper.getInstance().isNetworkConnected(this))
                                ToastUtil.showToast("咦，断网了，检查下网络吧");
                        }));
                    }

                }, throwable -> {

                }));


        // Enter on key down is always consumed, even with empty text, but only non-empty text is
        // recorded and searched. Other keys return false so the field still handles them.
        binding.ceSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(binding.ceSearch.getText().toString())) {
                    hideKeyboard();
                    if (AppCache.cacheBean.loginResponse != null) {
                        List<LocationSearchModel> mdodel = searchBox.query()
                                .equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                .sort((o1, o2) -> o1.getDate() > o2.getDate() ? -1 : 1)
                                .build()
                                .find();

                        // History here is keyed by searchName. A text not yet stored sends the
                        // oldest record to searchBox.remove once 10 exist. A known text first sends its
                        // searchName matches to searchBox.remove, and then a record holding only the
                        // text goes to searchBox.put.
                        if (!mdodel.contains(new LocationSearchModel(binding.ceSearch.getText().toString()))) {
                            if (mdodel.size() >= 10) {
                                searchBox.remove(mdodel.get(mdodel.size() - 1));
                            }
                        } else {
                            searchBox.remove(searchBox.query()
                                    .equal(LocationSearchModel_.userId, AppCache.cacheBean.loginResponse.user.userId)
                                    .equal(LocationSearchModel_.searchName, binding.ceSearch.getText().toString())
                                    .build()
                                    .find());
                        }
                        searchBox.put(new LocationSearchModel(binding.ceSearch.getText().toString()));
                    }
                    // The same page-1 search as the debounced stream runs immediately, with its
                    // subscription kept in disposables.
                    PoiSearch.Query query = new PoiSearch.Query(binding.ceSearch.getText().toString(), "");
                    pageNum = 1;
                    query.setPageSize(pageSize);
                    query.setPageNum(pageNum);
                    PoiSearch poiSearch = new PoiSearch(SelectAddressActivity.this, query);
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(adapter.getCurrentLat(), adapter.getCurrentLng()), 30000));
                    PoiSearchObservable poiSearchObservable = new PoiSearchObservable(poiSearch);
                    poiSearchObservable.subscribe(new Observer<PoiResult>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            if (d != null) {
                                disposables.add(d);
                            }

                        }

                        @Override
                        public void onNext(PoiResult poiResult) {
                            adapter.setLoadMoreEnabled(true);
                            models.clear();
                            models.add(currentLocation);
                            for (PoiItem poiItem : poiResult.getPois()) {
                                models.add(new LocationSearchModel(poiItem.getTitle(),
                                        poiItem.getLatLonPoint().getLatitude(),
                                        poiItem.getLatLonPoint().getLongitude(),
                                        poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet(), TextUtils.isEmpty(poiItem.getPoiId()) ? "" : poiItem.getPoiId()));
                            }

                            adapter.notifyDataSetChanged();
                            // currentLocation is left out again. Fewer than 10 POIs ends paging
                            // with no empty view, while a full page gets the loading view.
                            if (models.size() - 1 < pageSize) {
                                adapter.setEmptyView(null);
                                adapter.setLoadMoreEnabled(false);
                            } else {
                                adapter.setLoadingLayout(R.layout.item_loding_more);
                            }
                        }

                        // Errors leave the current rows as they are; a lost network is told.
                        @Override
                        public void onError(Throwable e) {
                            if (!AppInfoHelper.getInstance().isNetworkConnected(SelectAddressActivity.this))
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
    }


    /**
     * Supplies activity_select_address as this screen's layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }


}
