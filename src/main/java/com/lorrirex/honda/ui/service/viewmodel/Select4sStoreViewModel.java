/*
 * Pages a dealer list for the current city and position into the shared stores list. It also
 * drives the empty, loading, paging and network-error flags that the store screen binds to.
 * refresh resets to the first page and replaces the list, and loadMore appends the next page; both
 * go through loadStores, whose success handler advances currentPage and compares it with the page
 * count in the response. loadStores sends currentCityId, which stays an empty string until
 * loadCurrentCity succeeds. In experience mode, refresh makes no request at all.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.DealerRequest;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.response.CurrentCityResponse;
import com.lorrirex.honda.model.response.DirListResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.binding.BindingCommand;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class Select4sStoreViewModel extends BaseViewModel {
    public ObservableBoolean empty = new ObservableBoolean(true);
    /**
     * Doubles as the empty-state message: it starts as the loading text and becomes the no-store
     * text whenever a load leaves nothing to show.
     */
    public ObservableField<String> storeName = new ObservableField<>(LanyouApp.instance.getResources().getString(R.string.hard_loading));
    public ObservableBoolean hasMorePages = new ObservableBoolean(false);
    public com.lorrirex.honda.utils.ObservableValue<Boolean> loadingFinished = new com.lorrirex.honda.utils.ObservableValue<>();
    public com.lorrirex.honda.utils.ObservableValue<Boolean> dataLoaded = new com.lorrirex.honda.utils.ObservableValue<>();

    public MutableLiveData<String> currentCityName = new MutableLiveData<>();

    /**
     * Mutated in place by loadStores; changes are signalled through empty and dataLoaded, not by
     * the list itself.
     */
    public List<DirListResponse.StoreInfo> stores = new ArrayList<>();

    public ObservableBoolean networkError = new ObservableBoolean(false);

    /**
     * Number of pages loaded so far, and so the zero-based index of the next page; loadStores adds
     * one before sending it.
     */
    private int currentPage;
    /**
     * Read in onSuccess to decide whether to clear the list and re-add the purchase dealer before
     * appending.
     */
    public boolean isRefresh = true;

    //经纬度
    public String latitude = "";
    public String longitude = "";

    //当前城市id
    public String currentCityId = "";

    /**
     * 网络异常时点击重试
     */
    public BindingCommand emptyCommand = this::refresh;

    public void refresh() {
        // Experience mode shows the empty loading state and ends the spinner without touching
        // stores or currentPage.
        if (LoginHelper.isExperienceMode()) {
            loadingFinished.setValue(true);
            empty.set(true);
            storeName.set(LanyouApp.instance.getResources().getString(R.string.hard_loading));
            return;
        }

        isRefresh = true;
        // Reset before the request so that the failure handlers treat this as a first-page load.
        currentPage = 0;
        loadStores(0);
    }

    public void loadMore() {
        isRefresh = false;
        // currentPage already points at the next unloaded page: after two successful pages it is
        // 2, and the request asks for page 3.
        loadStores(currentPage);
    }

    public void loadStores(int pageNum) {
        request(DealerRequest.getDealerList(pageNum + 1, currentCityId, longitude, latitude),
                new DialogObserver<DirListResponse>() {

                    @Override
                    protected void onLoadingFinished() {
                        super.onLoadingFinished();
                        // Raised whenever the observer reports that loading has finished; the
                        // value carries no result.
                        loadingFinished.setValue(true);
                    }

                    @Override
                    protected void onSuccess(DirListResponse response) {
                        networkError.set(false);
                        if (isRefresh) {
                            stores.clear();
                            //分两部分加入stores到界面显示
                            //第一部分是购车特约店PurchDlr
                            //第二部分是OtherDlrs
                            if (response.getPurchDlr() != null) {
                                // On a refresh the purchase dealer, if present, is placed first;
                                // later pages append only the other dealers.
                                stores.add(response.getPurchDlr());
                            }
                        }
                        if (response.getOtherDlrs() != null && response.getOtherDlrs().size() > 0) {
                            stores.addAll(response.getOtherDlrs());
                        }
                        currentPage++;
                        // With pages = 3, currentPage reaches 3 after the third success and
                        // hasMorePages turns false; a response with pages = 0 also gives false.
                        if (currentPage >= response.getPages()) {
                            hasMorePages.set(false);
                        } else {
                            hasMorePages.set(true);
                        }

                        // dataLoaded fires only when there is something to show; an empty result
                        // shows the no-store text instead.
                        if (stores.size() > 0) {
                            empty.set(false);
                            dataLoaded.setValue(true);
                        } else {
                            empty.set(true);
                            storeName.set(LanyouApp.instance.getResources()
                                    .getString(R.string.no_4s_store));
                        }
                    }

                    @Override
                    protected void onFailure(DirListResponse response, JsonObject json) {
                        super.onFailure(response, json);
                        networkError.set(false);
                        // Only a failure while currentPage is 0 shows the empty state; a failed
                        // loadMore keeps the stores already shown.
                        if (currentPage == 0) {
                            empty.set(true);
                            storeName.set(LanyouApp.instance.getResources()
                                    .getString(R.string.no_4s_store));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (currentPage == 0) {
                            stores.clear();
                            // On a first-page connection failure the empty view gives way to the
                            // network-error view, where emptyCommand retries through refresh. Any
                            // other error shows the no-store text.
                            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                                networkError.set(true);
                                empty.set(false);
                            } else {
                                networkError.set(false);
                                empty.set(true);
                                storeName.set(LanyouApp.instance.getResources()
                                        .getString(R.string.no_4s_store));
                            }
                        }
                    }
                });
    }

    //加载当前城市的名字
    public void loadCurrentCity() {
        request(VehicleApi.getCurCityParams(latitude, longitude),
                new DialogObserver<CurrentCityResponse>() {

                    @Override
                    protected void onSuccess(CurrentCityResponse response) {
                        // A null response leaves both currentCityId and the city name unchanged.
                        if (response != null) {
                            //保存当前城市id
                            currentCityId = response.currentCityId;
                            currentCityName.setValue(response.currentCity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same error classification as in loadStores, but applied without checking
                        // currentPage.
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            networkError.set(true);
                            empty.set(false);
                        } else {
                            networkError.set(false);
                            empty.set(true);
                            storeName.set(LanyouApp.instance.getResources()
                                    .getString(R.string.no_4s_store));
                        }
                    }

                });
    }

}
