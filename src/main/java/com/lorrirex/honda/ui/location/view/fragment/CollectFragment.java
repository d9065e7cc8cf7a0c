/*
 * Shows the user's saved addresses with pull-to-refresh, paging, deletion and a debounced keyword
 * search, all through the LocationViewModel shared with the parent fragment. Refresh and load-more
 * call loadPage, while the search box sends its own request and posts successful results into
 * collectListLive. Every list result therefore passes through one observer, which replaces page
 * one or appends later pages. Deleting a row remembers its position and asks the model to cancel
 * with type 10. Tapping a row makes it the destination with type 3.
 */
package com.lorrirex.honda.ui.location.view.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.AddressBookApi;
import com.lorrirex.honda.base.BaseFragment;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.CollectBinding;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.model.bean.location.DestinationModel;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.model.response.location.CollectResponse;
import com.lorrirex.honda.network.RequestManager;
import com.lorrirex.honda.ui.location.adapter.CollectAdapter;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;
import com.lorrirex.honda.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectFragment extends BaseFragment {

    /**
     * This is the current page. Refresh, search and deletion set it to 1, and load-more increments
     * it. The list observer reads it when a result arrives to choose between replacing and
     * appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    boolean hasMore = false;
    private CollectAdapter adapter;
    private List<CollectResponse.RowsBean> collections;
    private int collectId;
    /**
     * Row index of the latest delete request, used when cancelCollectLive answers. A second delete
     * made before the first answer arrives overwrites it.
     */
    private int position;
    private LinearLayoutManager layoutManager;
    /**
     * Keyword sent by refresh and load-more. The search box sets it, and every showing of the
     * panel clears it.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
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
        finishRefresh();
        initListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The keyword is cleared before autoRefresh, so the refresh listener reloads page one
            // with no filter.
            keyword = "";
            ((CollectBinding) binding).smartRefreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
        collections = new ArrayList<>();
        // The last two arguments are the default position.
        adapter = new CollectAdapter(getActivity(), collections, true, ((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng);
        adapter.setOnLoadMoreListener(isReload -> {
            pageNum++;
            ((LocationViewModel) viewModel).loadPage(keyword, pageNum, pageSize);
        });

        layoutManager = new LinearLayoutManager(getActivity());
        ((CollectBinding) binding).recyclerView.setLayoutManager(layoutManager);
        adapter.setLoadingLayout(R.layout.load_loading_list);

        ((CollectBinding) binding).recyclerView.setAdapter(adapter);
        ((CollectBinding) binding).smartRefreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(getActivity()));
    }

    private void finishRefresh() {
        ((CollectBinding) binding).smartRefreshLayout.autoRefresh();
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        ((CollectBinding) binding).tvCancel.setOnClickListener(v -> {
            if (!isFastClick()) {
                ((LocationViewModel) viewModel).pageLive.setValue(101);
            }
        });

        ((CollectBinding) binding).smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts from page one with whatever keyword is current.
                pageNum = 1;
                ((LocationViewModel) viewModel).loadPage(keyword, pageNum, pageSize);
            }
        });

        ((LocationViewModel) viewModel).collectListLive.observe(this, resultLnstance -> {
            ((CollectBinding) binding).smartRefreshLayout.finishRefresh();
            // The pull-to-refresh spinner and any pending load-more are both finished first,
            // whichever path produced the result.
            adapter.loadMoreComplete();
            if (resultLnstance != null && resultLnstance.getRows() != null) {
                adapter.setCurrentLocation(new LatLng(((LocationViewModel) viewModel).defaultLat, ((LocationViewModel) viewModel).defaultLng));
                // Fewer rows than pageSize marks the last page. With pageSize 10, seven rows turn
                // load-more off, while exactly ten keep it on.
                if (resultLnstance.getRows().size() < pageSize) {
                    adapter.setLoadMoreEnabled(false);
                    hasMore = false;
                } else {
                    adapter.setLoadMoreEnabled(true);
                    hasMore = true;
                }
                // Page one replaces the contents of the list shared with the adapter, and an empty
                // page one also shows the empty layout. Later pages are appended.
                if (pageNum == 1) {
                    if (resultLnstance.getRows().size() == 0) {
                        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_collect, ((CollectBinding) binding).recyclerView, false));
                    }
                    collections.clear();
                    collections.addAll(resultLnstance.getRows());
                    adapter.notifyDataSetChanged();

                } else {
                    adapter.addData(resultLnstance.getRows());
                }
            } else {
                // A missing result or missing rows switch load-more off. The empty layout is shown
                // only when loadingObservable reports that nothing is still loading.
                adapter.setLoadMoreEnabled(false);
                hasMore = false;
                if (!((LocationViewModel) viewModel).loadingObservable.get()) {
                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_collect, ((CollectBinding) binding).recyclerView, false));
                }
            }
        });
        adapter.setOnDeleteListener((CollectAdapter.OnDeleteListener) (bean, position) -> {
            collectId = bean.getCollAddrId();
            this.position = position;
            ((LocationViewModel) viewModel).cancelCollect(bean.getCollAddrId(), 10);
        });
        ((LocationViewModel) viewModel).cancelCollectLive.observe(this, resultInstance -> {
            // Only results of type 10, the type passed to cancelCollect above, remove the stored
            // row and reload the list from page 1.
            if (10 == resultInstance.getType()) {
                adapter.removeItem(position);
                pageNum = 1;
                ((LocationViewModel) viewModel).loadPage(keyword, pageNum, pageSize);
            }
        });

        adapter.setOnCollectClickListener((CollectAdapter.OnCollectClickListener) (bean, position) -> {
            LocationSearchModel locationSearchModel = new LocationSearchModel(bean.getCollAddrName(), bean.getLat(), bean.getLng(), bean.getAddrInfo(), "");
            ((LocationViewModel) viewModel).destinationLive.setValue(new DestinationModel(3, locationSearchModel));
            ((LocationViewModel) viewModel).pageLive.setValue(7);
        });

        // Text changes are debounced by 400ms, then grouped into empty texts (key 0) and non-empty
        // texts (key 1). Within each group, switchMap drops an unfinished request when newer text
        // arrives, so an empty and a non-empty request can both be in flight. Each request asks
        // for page one of the bookmarks matching the keyword, which is also copied to searchText.
        disposables.add(RxTextView.textChanges(((CollectBinding) binding).ceSearch).debounce(400, TimeUnit.MILLISECONDS).groupBy(o -> {
            if (TextUtils.isEmpty(o.toString())) return 0;
            else return 1;
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupObservable -> {
                    groupObservable.switchMap(charSequence -> {
                        pageNum = 1;
                        keyword = charSequence.toString();
                        ((LocationViewModel) viewModel).searchText = keyword;
                        return new RequestManager().request(AddressBookApi.getBookmarkPageParams(keyword, pageNum, pageSize));
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                        CollectResponse resultInstance = new Gson().fromJson(jsonObject, CollectResponse.class);
                        // Result "1001" or "1008" goes to handleResponse, and "1" is posted to
                        // collectListLive like a loadPage result. Any other result only shows its
                        // msg as a toast.
                        if ("1001".equals(resultInstance.result) || "1008".equals(resultInstance.result)) {
                            handleResponse(jsonObject);
                        } else if ("1".equals(resultInstance.result)) {
                            ((LocationViewModel) viewModel).collectListLive.setValue(resultInstance);
                        } else {
                            ToastUtil.showToast(resultInstance.msg);
                        }
                    }, e -> {
                    });
                }, e -> {
                }));
    }

    private void handleResponse(JsonObject jsonObject) {
        // Keeps only the LongCacheBean: it is read, the whole cache is cleared and the bean is
        // written back. AppCache.cacheBean is then reloaded from what remains.
        LongCacheBean longCacheBean = CacheManager.getInstance().getBean(LongCacheBean.class);
        CacheManager.getInstance().clear();
        CacheManager.getInstance().putBean(longCacheBean);
        AppCache.cacheBean = CacheManager.getInstance().getBean(CacheBean.class);
        // Uses the response's msg field when it is present and not JSON null. An empty message
        // falls back to a fixed text, and the result is posted to elsewhereMessage.
        String msg = jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull() ? jsonObject.get("msg").getAsString() : "";
        msg = TextUtils.isEmpty(msg) ? "登录失效，请重新登录" : msg;
        ((LocationViewModel) viewModel).elsewhereMessage.setValue(msg);
    }



}
