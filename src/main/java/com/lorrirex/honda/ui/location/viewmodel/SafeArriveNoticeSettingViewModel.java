/*
 * Backs a screen that sets up a safe-arrival notice: a named destination plus the people to
 * notify, with the car owner as an optional recipient. For an existing record, loadSafeArrival
 * fills the form from the server. The user then toggles the owner, adds or removes contacts and
 * picks an address, and submit sends everything as one multipart request. This class never puts
 * the owner into contacts; ownerSelected (0 or 1) stands for it, and getTotalCount adds it to the
 * list size. Each change ends in refreshView or updateCount so the check icon, count hint and
 * warning flag stay in step.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.BaseApi;
import com.lorrirex.honda.api.SafeAddrRequest;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.model.bean.CacheBean;
import com.lorrirex.honda.model.bean.ContactListItemBean;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.location.SafeArrivalResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.RetrofitClient;
import com.lorrirex.honda.ui.location.view.SelectAddressActivity;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.binding.BindingCommand;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 安心到达模块 viewModel
 */
public class SafeArriveNoticeSettingViewModel extends BaseViewModel {

    /**
     * Id of the record being edited, used both to fetch it in loadSafeArrival and as the
     * safeAddrId part on upload.
     */
    public String safeAddrId;

    /**
     * Coordinates as text: loadSafeArrival sets this and lng from the record by string
     * concatenation, and upload sends them unchanged as the lat and lng parts.
     */
    public String lat;

    public String lng;

    /**
     * 通知人数
     */
    public int notifyCount;
    /**
     * 安心目的地名称
     */
    public final ObservableField<String> addressName = new ObservableField<>("");
    /**
     * 车主头像
     */
    public ObservableField<String> ownerAvatarUrl = new ObservableField<>(AppCache.cacheBean.loginResponse.user.picUrl);
    /**
     * 默认头像
     */
    public ObservableInt ownerAvatarPlaceholder = new ObservableInt(R.drawable.icon_default_avatar);
    /**
     * 车主电话
     */
    public ObservableField<String> ownerPhone = new ObservableField<>("");

    /**
     * Recipients other than the owner, in display order. Rows loaded from the server keep their
     * server category, while rows added by addContact get category "0". The edit toggle rewrites
     * each row's editStatus.
     */
    public ArrayList<ContactListItemBean> contacts = new ArrayList<>();

    /**
     * 车主是否被选择
     */
    public ObservableField<Integer> ownerSelected = new ObservableField<>(0);
    /**
     * 车主选择状态资源
     */
    public ObservableInt ownerCheckIcon = new ObservableInt(R.drawable.icon_not_selected);
    /**
     * 是否显示无推送人提示信息
     */
    public ObservableField<Boolean> visible = new ObservableField<>(false);

    /**
     * 通知人数显示 某某人
     */
    public ObservableField<String> hint = new ObservableField<>("");
    /**
     * 强制刷新
     */
    public ObservableField<Boolean> refreshTrigger = new ObservableField<>(false);

    public ObservableField<Boolean> editable = new ObservableField<>(false);
    /**
     * Whether contact rows are in edit state; onEditContactsClick flips it and a removal clears
     * it.
     */
    private boolean editMode = false;
    // 新建或编辑模式
    public boolean isAdd = true;
    public String addrInfo = "";
    /**
     * Flipped, not set to true, on each successful upload so every success changes the value and
     * notifies observers, a second success included.
     */
    public ObservableField<Boolean> resultFlag = new ObservableField<>(false);


    /**
     * Shows a masked copy of the logged-in user's phone, then recomputes the recipient count.
     */
    public void loadUserInfo() {

        if (AppCache.cacheBean.loginResponse.user.userPhone != null && AppCache.cacheBean.loginResponse.user.userPhone.length() >= 3) {

            String phone = AppCache.cacheBean.loginResponse.user.userPhone;
            // Keeps the first three and last three digits and masks the middle with five
            // asterisks. For example, 13812345678 becomes 138*****678. A phone shorter than three
            // characters is not shown.
            String phoneShort = phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length());
            ownerPhone.set(phoneShort);
        }


        updateCount();
    }

    /**
     * Fetches the record for safeAddrId, so safeAddrId must be set first, and rebuilds name,
     * recipients and coordinates from the response.
     */
    public void loadSafeArrival() {

        request(SafeAddrRequest.getSafeAddrById(safeAddrId), new DialogObserver<SafeArrivalResponse>() {

            @Override
            protected void onSuccess(SafeArrivalResponse t) {

                addressName.set(t.getRows().getSafeAddrName());

                // Cleared first so a second load replaces the rows rather than appending to them.
                contacts.clear();

                ArrayList<ContactListItemBean> items = new ArrayList<>();
                boolean owner = false;
                List<SafeArrivalResponse.RowsBean.ContactsBean> listContacts = t.getRows().getContacts();
                if (listContacts != null) {
                    for (int i = 0; i < listContacts.size(); i++) {
                        ContactListItemBean item = new ContactListItemBean();
                        item.setContactName(listContacts.get(i).getContactName());
                        item.setContactTel(listContacts.get(i).getContactTel());
                        item.setPicFromNetwrok("2"); // 默认都认为是网络地址
                        // A category of 1 marks the owner: it becomes no row and only turns
                        // ownerSelected on. For example, a response with categories 1, 2, 2 yields
                        // ownerSelected 1 and two rows.
                        if (1 == listContacts.get(i).getCategory()) {
                            owner = true;
                        } else {
                            item.setCategory("" + listContacts.get(i).getCategory());
                            if (listContacts.get(i).getPicture() != null) {
                                item.setPicture(listContacts.get(i).getPicture().toString());
                            }
                            items.add(item);

                        }
                    }
                }

                // Same as testing owner: ownerSelected ends as 1 exactly when a loaded contact had
                // category 1, else 0, overwriting any earlier choice.
                if (1 == (owner ? 1 : 0)) {
                    ownerSelected.set(1);
                } else {
                    ownerSelected.set(0);
                }

                contacts.addAll(items);

                lat = t.getRows().getLat() + "";
                lng = t.getRows().getLng() + "";

                refreshTrigger.set(!refreshTrigger.get());
                refreshView();
            }
        });
    }

    /**
     * Flips the owner between selected and not, sets the matching icon and recounts; with two rows
     * the count moves between 2 and 3.
     */
    public void toggleOwnerSelected() {
        // 原来选中的要取消
        if (1 == ownerSelected.get()) {
            ownerSelected.set(0);
            ownerCheckIcon.set(R.drawable.icon_not_selected);
        } else {
            ownerSelected.set(1);
            ownerCheckIcon.set(R.drawable.icon_selected_green);
        }
        updateCount();
    }

    /**
     * position must be a valid index or ArrayList throws IndexOutOfBoundsException. Leaving edit
     * mode afterwards resets every remaining row to status 0 before the redraw.
     */
    public void removeContact(int position) {
        contacts.remove(position);
        exitEditMode();
        refreshView();
    }

    /**
     * Flipping refreshTrigger always stores a new value, and ObservableField notifies only when
     * the stored value changes, so bound views rebind on every call. The owner icon is then
     * rederived from ownerSelected and the count recomputed.
     */
    public void refreshView() {
        refreshTrigger.set(!refreshTrigger.get());

        if (1 == ownerSelected.get()) {
            ownerCheckIcon.set(R.drawable.icon_selected_green);
        } else {
            ownerCheckIcon.set(R.drawable.icon_not_selected);
        }
        updateCount();
    }

    /**
     * Marks each current row editable with status 1; rows added later start at 0 from addContact.
     */
    private void enterEditMode() {
        editMode = true;
        for (ContactListItemBean c : contacts) {
            c.setEditStatus(1);
        }
    }

    public void exitEditMode() {
        editMode = false;
        for (ContactListItemBean c : contacts) {
            c.setEditStatus(0);
        }
    }

    public BindingCommand onEditContactsClick = new BindingCommand() {
        @Override
        public void execute() {
            // The flag is flipped first, then the chosen branch sets it again and rewrites every
            // row's status, so flag and rows agree.
            editMode = !editMode;

            if (editMode) {
                enterEditMode();
            } else {
                exitEditMode();
            }

            refreshTrigger.set(!refreshTrigger.get());
        }
    };

    public BindingCommand onSelectAddressClick = new BindingCommand() {
        @Override
        public void execute() {

            // Drops taps that isFastClick reports as too close together, so one tap opens one
            // picker.
            if (SafeArriveNoticeSettingViewModel.this.isFastClick()) {

                return;
            }

            Bundle bundle = new Bundle();
            // Opens the address picker with type 3 and request code 4; the result handling must
            // use the same code.
            bundle.putInt("type", 3);
            SafeArriveNoticeSettingViewModel.this.startActivityForResult(SelectAddressActivity.class, bundle, 4);
        }
    };


    /**
     * Adds a contact picked on the device. Its picture is a local bitmap, marked "1" instead of
     * the network marker "2", with category "0" and not in edit state. A name and phone pair
     * already in the list is refused with a toast and nothing changes.
     */
    public void addContact(String name, String phone, Bitmap b) {
        ContactListItemBean contact = new ContactListItemBean();
        contact.setContactName(name);
        contact.setContactTel(phone);
        contact.setBitmap(b);
        contact.setPicFromNetwrok("1");
        contact.setCategory("0");
        contact.setEditStatus(0);

        if (containsContact(contacts, contact)) {
            ToastUtil.showToast(R.string.contact_added);
            return;
        }
        contacts.add(contact);
        refreshView();
    }

    /**
     * Matches only when both name and phone are equal, so the same name with another number counts
     * as a new contact.
     */
    private boolean containsContact(List<ContactListItemBean> contacts, ContactListItemBean contact) {
        for (ContactListItemBean c : contacts) {
            if (c.getContactName().equals(contact.getContactName()) && c.getContactTel().equals(contact.getContactTel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * notifyCount is ownerSelected (0 or 1) plus the row count. The warning flag is on when nobody
     * is selected or when the owner is the only recipient. For example, owner plus two rows gives
     * 3 and hides it, owner alone gives 1 and shows it, and two rows without the owner gives 2 and
     * hides it.
     */
    private void updateCount() {
        notifyCount = getTotalCount();
        if (notifyCount == 0) {
            visible.set(true);
        } else if (1 == ownerSelected.get() && contacts.size() == 0) {
            visible.set(true);
        } else {
            visible.set(false);
        }
        hint.set(String.format("共通知%d人", notifyCount));
    }

    public int getTotalCount() {
        return ownerSelected.get() + contacts.size();
    }

    /**
     * picturePaths must hold at least three entries; indexes 0 to 2 feed the three picture parts
     * and any of them may be null.
     */
    public void submit(String[] picturePaths) {
        uploadSafeArrive(picturePaths);
    }

    /**
     * Checks the form, builds the recipient JSON, signs the request and posts every field plus up
     * to three pictures in one multipart call. An empty address name or zero recipients stops it
     * with a toast before anything is built.
     */
    private void uploadSafeArrive(String[] fileName) {

        if (addressName.get().isEmpty()) {
            ToastUtil.showToast(R.string.addr_not_null);
            return;
        }

        if (getTotalCount() == 0) {
            ToastUtil.showToast(R.string.at_less_1_contact);
            return;
        }

        String safeAddrName = addressName.get();
        String addrInfo = this.addrInfo;
        final String userId = String.valueOf(AppCache.cacheBean.loginResponse.user.userId);
        String token = AppCache.cacheBean.loginResponse.token;

        String picOne = fileName[0];
        String picTwo = fileName[1];
        String picThree = fileName[2];

        ArrayList<ContactListItemBean> sendContactsInfo = new ArrayList<>();
        // The owner goes first, built from the login cache with category "1", which is the same
        // marker loadSafeArrival reads back as the owner.
        if (ownerSelected.get() == 1) {
            ContactListItemBean owner = new ContactListItemBean();
            owner.setContactName("车主");
            owner.setPicFromNetwrok("2");
            owner.setCategory("1"); // 1 表示车主
            owner.setContactTel(AppCache.cacheBean.loginResponse.user.userPhone);

            owner.setPicture(AppCache.cacheBean.loginResponse.user.picUrl);
            sendContactsInfo.add(owner);
        }
        sendContactsInfo.addAll(contacts);

        // Only name, phone and category are sent per recipient; owner plus one contact gives a
        // two-element JSON array.
        List<Map<String, String>> params = new ArrayList<>();
        for (ContactListItemBean c : sendContactsInfo) {
            Map<String, String> item = new HashMap<>();
            item.put("contactName", c.getContactName());
            item.put("contactTel", c.getContactTel());
            item.put("category", c.getCategory());

            params.add(item);
        }


        Gson gson = new Gson();
        String paramsStr = gson.toJson(params);

        // Timestamp in whole seconds, so 1234567 ms gives "1234". The sign is BaseApi.md5 over
        // userId, token and timestamp joined with no separator, and the same three values also go
        // out as parts.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String data = userId + token + timestamp;
        String sign = BaseApi.md5(data);

        // 上传文件
        MultipartBody.Part pictureOnePart = null;
        // A picture is attached only if its path is non-null and its file is over 0 bytes and
        // under 10 MiB (10,485,760 bytes). A missing file has length 0 and is skipped, which
        // leaves the part null. The next two blocks apply the same rule to the second and third
        // pictures.
        if (picOne != null) {
            File file = new File(picOne);
            if (file.length() < 10 * 1024 * 1024 && file.length() > 0) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                pictureOnePart = MultipartBody.Part.createFormData("pictureOne", file.getName(), requestFile);
            }
        }
        MultipartBody.Part pictureTwoPart = null;
        if (picTwo != null) {
            File file = new File(picTwo);
            if (file.length() < 10 * 1024 * 1024 && file.length() > 0) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                pictureTwoPart = MultipartBody.Part.createFormData("pictureTwo", file.getName(), requestFile);
            }
        }
        MultipartBody.Part pictureThreePart = null;
        if (picThree != null) {
            File file = new File(picThree);
            if (file.length() < 10 * 1024 * 1024 && file.length() > 0) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                pictureThreePart = MultipartBody.Part.createFormData("pictureThree", file.getName(), requestFile);
            }
        }

        // 添加描述
        RequestBody userIdPart = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody tokenPart = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody appCodePart = RequestBody.create(MediaType.parse("text/plain"), "wdhac_ev");
        RequestBody appVersionPart = RequestBody.create(MediaType.parse("text/plain"), AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()));
        RequestBody projectTypePart = RequestBody.create(MediaType.parse("text/plain"), "DE1");
        RequestBody signPart = RequestBody.create(MediaType.parse("text/plain"), sign);
        RequestBody timestampPart = RequestBody.create(MediaType.parse("text/plain"), timestamp);
        RequestBody safeAddrIdPart = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(safeAddrId));
        RequestBody safeAddrNamePart = RequestBody.create(MediaType.parse("text/plain"), safeAddrName);
        RequestBody addrInfoPart = RequestBody.create(MediaType.parse("text/plain"), addrInfo);
        RequestBody latPart = RequestBody.create(MediaType.parse("text/plain"), lat);
        RequestBody lngPart = RequestBody.create(MediaType.parse("text/plain"), lng);
        RequestBody contactInfoPart = RequestBody.create(MediaType.parse("text/plain"), paramsStr);
        // isAdd picks the operation name sent in the api part: create a new record, or update the
        // one named by safeAddrId.
        RequestBody api = isAdd ? RequestBody.create(MediaType.parse("text/plain"), "ly.dbev.app.safeAddr.add") : RequestBody.create(MediaType.parse("text/plain"), "ly.dbev.app.safeAddr.updateSafeAddr");
        Log.i("网络请求", "api=" + (isAdd ? "ly.dbev.app.safeAddr.add" : "ly.dbev.app.safeAddr.updateSafeAddr") + "\n" +
                "userId=" + userId + "\n" +
                "safeAddrId=" + safeAddrId + "\n" +
                "safeAddrName=" + safeAddrName + "\n" +
                "addrInfo=" + addrInfo + "\n" +
                "lat=" + lat + "\n" +
                "lng=" + lng + "\n" +
                "appCode=" + "wdhac_ev" + "\n" +
                "appversion=" + AppInfoHelper.getInstance().getVersionName(LanyouApp.getAppContext()) + "\n" +
                "projectType=" + "DE1" + "\n" +
                "timestamp=" + timestamp + "\n" +
                "sign=" + sign + "\n" +
                "contactInfo=" + paramsStr
        );

        // 上传
        SafeSafeArriveService service = RetrofitClient.createService(SafeSafeArriveService.class);

        // Arguments are matched by position to the parts of SafeSafeArriveService, not by name.
        // Each local is named after the part it fills: safeAddrIdPart fills the "safeAddrId"
        // part, and tokenPart fills the "token" part. Reordering either list changes which value
        // is sent under which field name.
        Observable<BaseResponse> uploadObservable = service.uploadSafeArrive(pictureOnePart, pictureTwoPart, pictureThreePart, userIdPart, safeAddrIdPart, safeAddrNamePart, addrInfoPart, latPart, lngPart, contactInfoPart, api, tokenPart,projectTypePart,appCodePart,appVersionPart,timestampPart,signPart);

        // Runs the call on the IO scheduler and delivers results on the main thread, where the
        // observable fields and toasts are updated.
        uploadObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.set(true);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        loading.set(false);
                        // Results "1001" and "1008" go to handleAuthError, "1" counts as success
                        // and flips resultFlag, and any other result only shows the server
                        // message.
                        if ("1001".equals(response.result) || "1008".equals(response.result)) {
                            handleAuthError(response.msg);
                        } else if (response.result.equals("1")) {
                            ToastUtil.showToast(response.msg);
                            resultFlag.set(!resultFlag.get());
                        } else {
                            ToastUtil.showToast(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        ToastUtil.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                    }
                });
    }

    /**
     * Retrofit interface for the upload: every part goes in one multipart POST to iov_gw/api, and
     * the api part carries the operation name. The three picture parts take their field names from
     * createFormData, and the others take theirs from the annotations.
     */
    public interface SafeSafeArriveService {
        @Multipart
        @POST("iov_gw/api")
        Observable<BaseResponse> uploadSafeArrive(@Part MultipartBody.Part pictureOne, @Part MultipartBody.Part pictureTwo, @Part MultipartBody.Part pictureThree,
                                          @Part("userId") RequestBody userId,
                                          @Part("safeAddrId") RequestBody safeAddrId,
                                          @Part("safeAddrName") RequestBody safeAddrName,
                                          @Part("addrInfo") RequestBody addrInfo,
                                          @Part("lat") RequestBody lat,
                                          @Part("lng") RequestBody lng,
                                          @Part("contactInfo") RequestBody contactInfo,
                                          @Part("api") RequestBody api,
                                          @Part("token") RequestBody token,
                                          @Part("projectType") RequestBody projectType,
                                          @Part("appCode") RequestBody appCode,
                                          @Part("appversion") RequestBody appVersion,
                                          @Part("timestamp") RequestBody timestamp,
                                          @Part("sign") RequestBody sign
        );
    }

    /**
     * Keeps only the LongCacheBean across a full cache clear: it is read first, the cache is
     * wiped, then it is stored back. AppCache.cacheBean is then reloaded from the cleared cache.
     * The server message, or a default text when it is null or empty, is posted to
     * elsewhereMessage.
     */
    private void handleAuthError(String errorMsg) {


        LongCacheBean cacheBean = CacheManager.getInstance().getBean(LongCacheBean.class);
        CacheManager.getInstance().clear();
        CacheManager.getInstance().putBean(cacheBean);
        AppCache.cacheBean = CacheManager.getInstance().getBean(CacheBean.class);

        String msg = TextUtils.isEmpty(errorMsg) ? "登录失效，请重新登录" : errorMsg;
        elsewhereMessage.setValue(msg);
    }
}
