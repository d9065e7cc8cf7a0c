/*
 * Backs the location screens. It requests the car position, bookmarks, home and company addresses,
 * safe-arrival zones and zone counts through the inherited request helper. Results reach the views
 * through LiveData and observable fields, or by driving the LocationMapView directly. The car
 * position is cached in carLat and carLng, where 0,0 means no known position; locateCar's error
 * branches read that to choose between the last position and the default centre. Every fence load,
 * reload, update or add stores its response in fenceResponse, which setSafeArrival later patches.
 * setMapView must be called before locateCar or pollFenceStatus, because both call the map view.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.AddressBookApi;
import com.lorrirex.honda.api.CarPositionApi;
import com.lorrirex.honda.api.HomeAddressApi;
import com.lorrirex.honda.api.SafeAddrRequest;
import com.lorrirex.honda.api.SafeZoneApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.response.ShareUrlResponse;
import com.lorrirex.honda.model.response.location.AddCollectResponse;
import com.lorrirex.honda.model.response.location.CarLocationResponse;
import com.lorrirex.honda.model.response.location.CollectResponse;
import com.lorrirex.honda.model.response.location.DeleteCollectResponse;
import com.lorrirex.honda.model.response.location.FenceResponse;
import com.lorrirex.honda.model.response.location.FenceStatusResponse;
import com.lorrirex.honda.model.response.location.HomeAndCompanyResponse;
import com.lorrirex.honda.model.response.location.IsAddSafeArrivalResponse;
import com.lorrirex.honda.model.response.location.SafeArrivalNumResponse;
import com.lorrirex.honda.network.ApiService;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.network.RetrofitClient;
import com.lorrirex.honda.ui.location.LocationMapView;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.share.ShareBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class LocationViewModel extends BaseViewModel {
    public int mode = 0;
    public LocationMapView mapView;

    /**
     * Set true once locateCar has placed the car marker. A later locateCar error or failure sets
     * it false again if no coordinates are cached.
     */
    public boolean carLocated = false;

    /**
     * Fallback camera centre that locateCar uses when a request fails and no car position has been
     * cached.
     */
    public double defaultLat;
    public double defaultLng;

    public double mapLat;
    public double mapLng;

    /**
     * Last known car position, written by each successful car request that carries a latitude.
     * requestCarLocation resets both to 0 on error or failure, and 0,0 is then read as "no
     * position".
     */
    public double carLat;
    public double carLng;

    public double targetLat;
    public double targetLng;

    public boolean autoRefresh = true;
    public String targetName;
    public String targetAddress;

    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>(), dialogLive = new MutableLiveData<>();
    /**
     * Defaults to 300, which is also the first entry of NoticeTimeViewModel.intervalOptions.
     */
    public int refreshInterval = 5 * 60;
    public MutableLiveData<LatLng> carLatLngLive = new MutableLiveData<>();
    public MutableLiveData<CarLocationResponse> carLocationLive = new MutableLiveData<>();

    public MutableLiveData<AddCollectResponse> addCollectLive = new MutableLiveData<>();
    public MutableLiveData<CollectResponse> collectListLive = new MutableLiveData<>();
    public MutableLiveData<AddCollectResponse> saveCollectLive = new MutableLiveData<>();
    public MutableLiveData<DeleteCollectResponse> cancelCollectLive = new MutableLiveData<>();
    public MutableLiveData<Integer> collectCountLive = new MutableLiveData<>();

    public MutableLiveData<FenceResponse> fenceLive = new MutableLiveData<>();
    public FenceResponse fenceResponse;

    public ObservableField<String> locatingText = new ObservableField<>("正在定位...");

    public MutableLiveData<LocationSearchModel> homeLive = new MutableLiveData<>();
    public MutableLiveData<LocationSearchModel> companyLive = new MutableLiveData<>();
    public MutableLiveData<DestinationModel> destinationLive = new MutableLiveData<>();

    public String keyword = "";
    /**
     * Echoes the type passed to requestCarLocation. In every branch it is set before
     * carLocationLive, so an observer of carLocationLive can read which caller asked.
     */
    public MutableLiveData<Integer> requestTypeLive = new MutableLiveData<>();
    /**
     * The page the tab shows (LocationFragment observes it); 101 asks for the previous page.
     */
    public MutableLiveData<Integer> pageLive = new MutableLiveData<>();
    public MutableLiveData<Integer> collectTypeLive = new MutableLiveData<>();

    public void setMapView(LocationMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Fetches the car position for a caller identified by type and raises the inherited loading
     * flag until onFinished. A success with a latitude caches the coordinates. A success without
     * one leaves the cache as it was. Failure and error reset the cache to 0,0.
     */
    public void requestCarLocation(int type) {
        loading.set(true);
        request(CarPositionApi.getCarPositionParams(), new BaseObserver<CarLocationResponse>() {
            @Override
            protected void onSuccess(CarLocationResponse response) {
                requestTypeLive.setValue(type);
                // A response without rows, or with an empty latitude, still reaches
                // carLocationLive, but the cached position is not touched.
                if (response.getRows() != null && !TextUtils.isEmpty(response.getRows().getLatitude())) {
                    double lat = Double.parseDouble(response.getRows().getLatitude());
                    carLng = Double.parseDouble(response.getRows().getLongitude());
                    carLat = lat;
                }
                carLocationLive.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                requestTypeLive.setValue(type);
                // Error posts null rather than a response, so observers of carLocationLive must
                // handle a null value.
                carLocationLive.setValue(null);
                carLat = 0;
                carLng = 0;
            }

            @Override
            protected void onFailure(CarLocationResponse response, JsonObject originResponse) {
                requestTypeLive.setValue(type);
                carLocationLive.setValue(response);
                carLat = 0;
                carLng = 0;
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Clears the flag raised at the start of requestCarLocation.
                loading.set(false);
            }
        });
    }

    /**
     * Reloads what the main page shows: the car position and the home and company addresses.
     */
    public void refreshData() {
        locateCar();
        loadHomeAndCompany();
    }

    /**
     * For bound vehicles, centres the map on the car and draws its marker, and starts loadFence
     * once a position arrives. Nothing happens when no vehicle is bound. mapView must already be
     * set.
     */
    public void locateCar(){
        if (LoginHelper.isBindVehicle()) {
            request(CarPositionApi.getCarPositionParams(), new DialogObserver<CarLocationResponse>() {
                @Override
                protected void onSuccess(CarLocationResponse response) {
                    if (response.getRows() != null && !TextUtils.isEmpty(response.getRows().getLatitude())) {
                        // The fence zone is fetched only when the car has a real position.
                        loadFence();
                        carLocated = true;
                        double lat = Double.parseDouble(response.getRows().getLatitude());
                        carLng = Double.parseDouble(response.getRows().getLongitude());
                        carLat = lat;
                        mapView.moveCamera(new LatLng(carLat, carLng));
                        mapView.showCarMarker(new LatLng(carLat, carLng));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Both at 0 means nothing is cached, for example after requestCarLocation
                    // failed. The camera then falls back to defaultLat/defaultLng and no marker is
                    // drawn; otherwise the last known position is shown again.
                    if (carLat == 0 && carLng == 0) {
                        carLocated = false;
                        mapView.moveCamera(new LatLng(defaultLat, defaultLng));
                    } else {
                        mapView.moveCamera(new LatLng(carLat, carLng));
                        mapView.showCarMarker(new LatLng(carLat, carLng));
                    }
                }

                @Override
                protected void onFailure(CarLocationResponse response, JsonObject originResponse) {
                    super.onFailure(response, originResponse);
                    // Same fallback as in onError, applied when the server answers with a failure.
                    if (carLat == 0 && carLng == 0) {
                        carLocated = false;
                        mapView.moveCamera(new LatLng(defaultLat, defaultLng));
                    } else {
                        mapView.moveCamera(new LatLng(carLat, carLng));
                        mapView.showCarMarker(new LatLng(carLat, carLng));
                    }
                }
            });
        }
    }

    /**
     * Posts whether a usable car position is available. It is true only after a successful request
     * with a latitude, and false for unbound vehicles, missing data, failure or error.
     */
    public MutableLiveData<Boolean> carLocatedLive = new MutableLiveData<>();

    /**
     * Unlike locateCar, this never touches mapView, so it does not need setMapView first. On
     * success it still refreshes carLat and carLng.
     */
    public void checkCarLocation() {
        if (LoginHelper.isBindVehicle()) {
            request(CarPositionApi.getCarPositionParams(), new DialogObserver<CarLocationResponse>() {
                @Override
                protected void onSuccess(CarLocationResponse response) {
                    if (response.getRows() != null && !TextUtils.isEmpty(response.getRows().getLatitude())) {
                        double lat = Double.parseDouble(response.getRows().getLatitude());
                        carLng = Double.parseDouble(response.getRows().getLongitude());
                        carLat = lat;
                        carLocatedLive.setValue(true);
                    } else {
                        carLocatedLive.setValue(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    carLocatedLive.setValue(false);
                }

                @Override
                protected void onFailure(CarLocationResponse response, JsonObject originResponse) {
                    super.onFailure(response, originResponse);
                    carLocatedLive.setValue(false);
                }
            });
        }else{
            // Unbound vehicles get an immediate false without any request.
            carLocatedLive.setValue(false);
        }
    }

    /**
     * Asks the server whether this place is already bookmarked, using a NoToastObserver. The
     * caller's type is stamped on the response so observers of addCollectLive can tell which
     * action it answers. addCollectWithDialog makes the same call with a DialogObserver.
     */
    public void addCollect(String name, String detailAddress, double lat, double lng, String poiId, int type) {
        request(AddressBookApi.checkBookmarkExistParams(name, detailAddress, lat, lng, poiId), new NoToastObserver<AddCollectResponse>() {
            @Override
            protected void onSuccess(AddCollectResponse response) {
                response.setType(type);
                addCollectLive.setValue(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }

    public void addCollectWithDialog(String name, String detailAddress, double lat, double lng, String poiId, int type) {
        request(AddressBookApi.checkBookmarkExistParams(name, detailAddress, lat, lng, poiId), new DialogObserver<AddCollectResponse>() {
            @Override
            protected void onSuccess(AddCollectResponse response) {
                response.setType(type);
                addCollectLive.setValue(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }

    public ObservableBoolean loadingObservable = new ObservableBoolean(false);

    /**
     * Loads one page of bookmarks filtered by keyword. Success posts the page and error posts
     * null. A server failure posts nothing to collectListLive, so observers keep the previous
     * list.
     */
    public void loadPage(String keyword, int pageNum, int pageSize) {
        request(AddressBookApi.getBookmarkPageParams(keyword, pageNum, pageSize), new BaseObserver<CollectResponse>() {
            @Override
            protected void onSuccess(CollectResponse response) {
                loadingObservable.set(false);
                collectListLive.setValue(response);
            }

            @Override
            protected void onFailure(CollectResponse response, JsonObject originResponse) {
                super.onFailure(response, originResponse);
                loadingObservable.set(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only these two connection errors leave loadingObservable true. Other errors,
                // failures and successes all set it false.
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    loadingObservable.set(true);
                } else {
                    loadingObservable.set(false);
                }
                collectListLive.setValue(null);
            }
        });
    }

    /**
     * Sends the add-bookmark params rather than the existence check. On success it toasts and
     * stamps the caller's type on the response for saveCollectLive.
     */
    public void saveCollect(String name, String detailAddress, double lat, double lng, String poiId, int type) {
        request(AddressBookApi.addBookmarkParams(name, detailAddress, lat, lng, poiId), new DialogObserver<AddCollectResponse>() {
            @Override
            protected void onSuccess(AddCollectResponse response) {
                ToastUtil.showToast(R.string.collect_success);
                response.setType(type);
                saveCollectLive.setValue(response);
            }
        });
    }

    /**
     * Skipped entirely when checkVehiclePermission() returns false, so no toast or live value appears.
     */
    public void cancelCollect(int id, int type) {
        if (checkVehiclePermission()) {
            request(AddressBookApi.deleteBookmarkParams(id), new DialogObserver<DeleteCollectResponse>() {
                @Override
                protected void onSuccess(DeleteCollectResponse response) {
                    ToastUtil.showToast(R.string.collect_cancel);
                    response.setType(type);
                    cancelCollectLive.setValue(response);
                }
            });
        }
    }

    /**
     * Shares a map marker link built from latLng, with the content and title becoming the share
     * description and title. The query puts longitude before latitude, so a point at latitude
     * 31.2, longitude 121.5 yields position=121.5,31.2.
     */
    public void shareLocation(Activity activity, LatLng latLng, String content, String title) {
        ShareUrlResponse shareUrlResponse = new ShareUrlResponse();
        shareUrlResponse.description = content;
        shareUrlResponse.title = title;
        shareUrlResponse.url = "http://uri.amap.com/marker?position=" + latLng.longitude + "," + latLng.latitude;
        new ShareBuilder().setShareData(activity, shareUrlResponse).share();
    }

    /**
     * Holds the subscription of the current pollFenceStatus run. Each call replaces it, and
     * onCleared disposes it.
     */
    private CompositeDisposable fencePollDisposable;

    @Override
    protected void onCleared() {
        // Stops a running fence poll so it no longer calls mapView after the model is cleared.
        if (fencePollDisposable != null) {
            fencePollDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Polls the safe-zone status about every three seconds and mirrors it on the map. Polling
     * stops when the zone reports arrivedSafety 0 or the user no longer qualifies. A new call
     * first disposes the previous poll, so only the latest one keeps running.
     */
    public void pollFenceStatus() {
        CompositeDisposable disposable = new CompositeDisposable();
        if (fencePollDisposable != null) {
            fencePollDisposable.dispose();
        }
        fencePollDisposable = disposable;
        // interval emits 0, 1, 2, … one per second, starting after the first second. Keeping
        // multiples of 3 fires requests at about 1 s, 4 s, 7 s and so on.
        Observable.interval(1, TimeUnit.SECONDS).filter(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                return aLong % 3 == 0;
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<Long, ObservableSource<JsonObject>>() {
            // Runs on the io scheduler. Each tick rechecks experience mode, login, vehicle binding
            // and verification status. If any check fails, this poll's own captured composite is
            // disposed and the tick yields nothing, which ends this poll without affecting a newer
            // one.
            @Override
            public ObservableSource<JsonObject> apply(Long aLong) throws Exception {
                if (LoginHelper.isExperienceMode()) {
                    disposable.dispose();
                    return Observable.empty();
                }
                if (AppCache.cacheBean.loginResponse == null) {
                    disposable.dispose();
                    return Observable.empty();
                }
                if (!AppCache.cacheBean.loginResponse.user.bindVehicle) {
                    disposable.dispose();
                    return Observable.empty();
                }
                if (AppCache.cacheBean.loginResponse.user.verifyStatus != LoginHelper.VERIFY_APPROVED) {
                    disposable.dispose();
                    return Observable.empty();
                }
                // A fresh service is created on each tick, and the raw form response is emitted as
                // JsonObject.
                ApiService apiService = RetrofitClient.createService(ApiService.class);
                return apiService.postForm(SafeZoneApi.getSafeZoneParams());
            }
        }).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<FenceResponse>() {
            // Because of distinctUntilChanged upstream, this observer only receives a response
            // that differs from the previous one, so the map is redrawn only on change. The
            // subscription is added to the composite so that disposing it stops the interval.
            @Override
            public void onSubscribe(Disposable d) {
                if (d != null)
                    disposable.add(d);
            }

            @Override
            protected void onSuccess(FenceResponse response) {
                // arrivedSafety 0 removes the circle and ends polling. Any other value redraws the
                // circle at the zone's centre with its radius.
                if (response.getRows().getArrivedSafety() == 0) {
                    mapView.clearFenceCircle();
                    disposable.dispose();
                } else {
                    mapView.showFenceCircle(
                            new LatLng(response.getRows().getLat(), response.getRows().getLng()),
                            response.getRows().getRadius()
                    );
                }
            }
        });
    }

    /**
     * Fetches the safe zone with a DialogObserver, caches it in fenceResponse and posts it.
     * reloadFence does the same with a plain BaseObserver.
     */
    public void loadFence() {
        request(SafeZoneApi.getSafeZoneParams(), new DialogObserver<FenceResponse>() {
            @Override
            protected void onSuccess(FenceResponse response) {
                fenceResponse = response;
                fenceLive.setValue(response);
            }
        });
    }

    public void reloadFence() {
        request(SafeZoneApi.getSafeZoneParams(), new BaseObserver<FenceResponse>() {
            @Override
            protected void onSuccess(FenceResponse response) {
                fenceResponse = response;
                fenceLive.setValue(response);
            }
        });
    }

    /**
     * Updates the zone with the given id; addFence creates a new one without an id.
     */
    public void updateFence(int id, String name, String detailAddress, double lat, double lng, int radius, boolean status, int type) {
        request(SafeZoneApi.updateSafeZoneParams(id, name, detailAddress, lat, lng, radius, status), new DialogObserver<FenceResponse>() {
            @Override
            protected void onSuccess(FenceResponse response) {
                response.setType(type);
                fenceResponse = response;
                fenceLive.setValue(response);
            }
        });
    }

    /**
     * Creates a zone. On success the response, stamped with the caller's type, replaces the cached
     * fenceResponse and is posted to fenceLive.
     */
    public void addFence(String name, String address, double lat, double lng, int radius, boolean status, int type) {
        request(SafeZoneApi.addSafeZoneParams(name, address, lat, lng, radius, status), new DialogObserver<FenceResponse>() {
            @Override
            protected void onSuccess(FenceResponse response) {
                response.setType(type);
                fenceResponse = response;
                fenceLive.setValue(response);
            }
        });
    }

    /**
     * Switches safe arrival on or off on the server, then patches the cached fenceResponse (1 for
     * on, 0 for off) and reposts it instead of reloading. fenceResponse must have been set by an
     * earlier fence load or edit.
     */
    public void setSafeArrival(boolean status) {
        request(SafeZoneApi.updateSafeZoneStatusParams(status), new DialogObserver<FenceStatusResponse>() {
            @Override
            protected void onSuccess(FenceStatusResponse response) {
                fenceResponse.getRows().setArrivedSafety(status ? 1 : 0);
                fenceLive.setValue(fenceResponse);
            }
        });
    }

    /**
     * Runs only for fully bound users; for others both values are cleared at once. Rows are walked
     * in order: a row whose custom name equals the home label fills homeLive, and one matching the
     * company label fills companyLive. A later duplicate overwrites an earlier one. A label
     * missing from the rows leaves its previous value in place.
     */
    public void loadHomeAndCompany() {
        if (LoginHelper.isFullyBound())
            request(HomeAddressApi.getHomeAddressParams(), new BaseObserver<HomeAndCompanyResponse>() {
                @Override
                protected void onSuccess(HomeAndCompanyResponse response) {
                    if (response != null && response.getRows() != null) {
                        for (HomeAndCompanyResponse.RowsBean rowsBean : response.getRows()) {
                            if ("家".equals(rowsBean.getCustom_name()))
                                homeLive.setValue(new LocationSearchModel(rowsBean.getName(), rowsBean.getLat(), rowsBean.getLng(), rowsBean.getAddress(), rowsBean.getPoiid()));
                            else if ("公司".equals(rowsBean.getCustom_name()))
                                companyLive.setValue(new LocationSearchModel(rowsBean.getName(), rowsBean.getLat(), rowsBean.getLng(), rowsBean.getAddress(), rowsBean.getPoiid()));
                        }
                    } else {
                        homeLive.setValue(null);
                        companyLive.setValue(null);
                    }
                }
            });
        else {
            homeLive.setValue(null);
            companyLive.setValue(null);
        }
    }

    public String searchText = "";

    public MutableLiveData<IsAddSafeArrivalResponse> safeArrivalLive = new MutableLiveData<>();

    /**
     * Asks whether this place is already a safe-arrival address. The coordinates are sent as
     * strings made by concatenation, so 31.2 becomes "31.2".
     */
    public void checkSafeArrival(String address, double lat, double lng) {
        request(SafeAddrRequest.checkSafeAddrExist(address, "" + lat, "" + lng), new DialogObserver<IsAddSafeArrivalResponse>() {
            @Override
            protected void onSuccess(IsAddSafeArrivalResponse response) {
                safeArrivalLive.setValue(response);
            }
        });
    }

    public MutableLiveData<Integer> safeArrivalNumLive = new MutableLiveData<>();

    /**
     * Posts the number of saved safe-arrival addresses taken from the response rows.
     */
    public void loadSafeArrivalNum() {
        request(SafeAddrRequest.getSafeAddrNum(), new DialogObserver<SafeArrivalNumResponse>() {
            @Override
            protected void onSuccess(SafeArrivalNumResponse response) {
                safeArrivalNumLive.setValue(response.getRows().getNum());
            }
        });
    }
}
