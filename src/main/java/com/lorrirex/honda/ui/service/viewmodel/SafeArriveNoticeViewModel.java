/*
 * Loads, deletes and toggles safe-arrival notice addresses, and keeps safeArrivalList in step with
 * the adapter that the view assigns. loadNotices rebuilds every row, with its contacts, as
 * a SafeArrivalBean, then reports the count to countListener and notifies the adapter.
 * deleteNotice reloads the whole list on success, while toggleArrival flips one item's check in
 * place. Both adapter and countListener must be set before a load succeeds, because the success
 * callback calls them directly.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.SafeAddrRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.model.bean.ContactListItemBean;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.service.SafeArrivalListResponse;
import com.lorrirex.honda.network.BaseObserver;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.ui.location.view.SafeArriveNoticeSettingActivity;
import com.lorrirex.honda.ui.service.adapter.SafeArriveNoticeAdapter;
import com.lorrirex.honda.utils.ObservableValue;
import com.lorrirex.honda.utils.ToastUtil;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class SafeArriveNoticeViewModel extends BaseViewModel {
    /**
     * Set to false after a success or a server failure, and to true only after an
     * UnknownHostException or ConnectException; true shows the no-network view.
     */
    public ObservableBoolean networkError = new ObservableBoolean(false);
    public SafeArriveNoticeAdapter adapter;
    /**
     * Items shown by the adapter; rebuilt in place on each load, so positions passed to
     * toggleArrival refer to the most recent load.
     */
    public ArrayList<SafeArrivalBean> safeArrivalList = new ArrayList<>();
    public OnCountChangedListener countListener;
    /**
     * Inverted after each successful load, and set to false again in onFinished.
     */
    public ObservableValue<Boolean> refreshing = new ObservableValue<>(false);

    /**
     * Loads the safe-arrival list. It is also the tap on the
     * no-network view.
     */
    public void loadNotices() {
        // The fixed arguments "1" and "10" are sent on every load; this class makes no other call
        // for more rows.
        request(
                SafeAddrRequest.getSafeAddrList("1", "10"),
                new BaseObserver<SafeArrivalListResponse>() {
                    @Override
                    protected void onSuccess(SafeArrivalListResponse listResponse) {
                        networkError.set(false);
                        // Cleared before rebuilding so that repeated loads do not pile up: a reply
                        // with 3 rows always leaves exactly 3 beans.
                        safeArrivalList.clear();
                        List<SafeArrivalListResponse.RowsBean> mList = listResponse.getRows();
                        int i = 0;
                        for (int size = mList.size(); i < size; ++i) {
                            SafeArrivalBean mArrivalBean = new SafeArrivalBean();
                            // Id, latitude and longitude are turned into strings by joining them
                            // with "", so a numeric id of 12 becomes "12".
                            mArrivalBean.setSafeAddrId("" + mList.get(i).getSafeAddrId());
                            mArrivalBean.setSafeAddrName(mList.get(i).getSafeAddrName());
                            mArrivalBean.setAddrInfo(mList.get(i).getAddrInfo());
                            // An arrivedSafety value of 1 marks the item as checked; any other
                            // value leaves it unchecked.
                            mArrivalBean.setCheck(mList.get(i).getArrivedSafety() == 1);
                            mArrivalBean.setLat("" + mList.get(i).getLat());
                            mArrivalBean.setLng("" + mList.get(i).getLng());
                            // Every item loaded from the server gets type 0.
                            mArrivalBean.setType(0);
                            if (mList.get(i).getContacts() != null) {
                                List<SafeArrivalListResponse.RowsBean.ContactsBean> list = mList.get(i).getContacts();
                                // Stays null when contacts is an empty list, so an empty list
                                // stores null contacts, while a null list skips setContacts
                                // altogether.
                                ArrayList<ContactListItemBean> contactList = null;
                                for (int j = 0; j < list.size(); j++) {
                                    if (contactList == null) {
                                        contactList = new ArrayList<>();
                                    }
                                    ContactListItemBean cntListBean = new ContactListItemBean();
                                    // The picture is copied only when it is non-null and is stored
                                    // through toString; category is stored as a string in the same
                                    // way.
                                    if (list.get(j).getPicture() != null) {
                                        cntListBean.setPicture(list.get(j)
                                                .getPicture().toString());
                                    }
                                    cntListBean.setCategory(list.get(j).getCategory() + "");
                                    cntListBean.setContactTel(list.get(j).getContactTel());
                                    cntListBean.setContactName(list
                                            .get(j).getContactName());
                                    contactList.add(cntListBean);
                                }
                                mArrivalBean.setContacts(contactList);
                            }
                            safeArrivalList.add(mArrivalBean);
                        }
                        // Reports the number of server rows, which always equals the new size of
                        // safeArrivalList.
                        countListener.onCountChanged(mList.size());
                        showLoadingDialog.setValue(false);
                        // Inverting the value makes it change on every success, whatever it held
                        // before.
                        refreshing.setValue(!refreshing.getValue());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(SafeArrivalListResponse safeArrivalListResponse, JsonObject jsonObject) {
                        super.onFailure(safeArrivalListResponse, jsonObject);
                        networkError.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            networkError.set(true);
                        } else {
                            networkError.set(false);
                        }
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        refreshing.setValue(false);
                    }
                }
        );
    }

    public void deleteNotice(String id) {
        request(
                SafeAddrRequest.deleteSafeAddr(id),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // Result "1" counts as success; the whole list is then reloaded instead of
                        // removing one item, so the count and positions are refreshed together.
                        if ("1".equals(baseResponse.result)) {
                            loadNotices();
                        } else {
                            ToastUtil.showToast(baseResponse.msg);
                        }
                    }
                }
        );
    }

    /**
     * On success the local item's check is flipped, not set from status, so the item ends up
     * opposite to its state before the call.
     */
    public void toggleArrival(String safeAddrId, String status, int position) {
        request(SafeAddrRequest.updateSafeAddrStatus(safeAddrId, status),
                new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        if ("1".equals(baseResponse.result)) {
                            // position must still be a valid index into safeArrivalList when the
                            // reply arrives, or get throws IndexOutOfBoundsException.
                            SafeArrivalBean bean = safeArrivalList.get(position);
                            bean.setCheck(!bean.isCheck());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(baseResponse.msg);
                        }
                    }
                });
    }

    public void setCountListener(OnCountChangedListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Adds a notice (the add button calls it): opens the settings page with an
     * empty bundle and request code 256.
     */
    public void openAddNotice() {
        startActivityForResult(SafeArriveNoticeSettingActivity.class, new Bundle(), 256);

    }

    /**
     * Called after each successful load with the number of rows received.
     */
    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

}
