/*
 * Screen for adding or editing a safe-arrival notice: it collects up to three contacts and an
 * address, then submits them with snapshots of the contacts' avatar images. An optional
 * SafeArrivalBean in the launching intent fills the view model and marks the screen as edit or
 * add. Contacts come back from ContactsListActivity after the contact permissions are granted, and
 * the address comes from another screen's result extras. The view model holds all state; this
 * activity reacts to its observable fields by refreshing the contact list or finishing with a
 * result.
 */
package com.lorrirex.honda.ui.location.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeSettingBinding;
import com.lorrirex.honda.model.bean.ContactListItemBean;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.ui.location.viewmodel.SafeArriveNoticeSettingViewModel;
import com.lorrirex.honda.ui.mine.adapter.ContactListAdapter;
import com.lorrirex.honda.utils.ContactUtil;
import com.lorrirex.honda.utils.ScreenshotUtils;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.CircleImageView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SafeArriveNoticeSettingActivity extends BaseActivity<SafeArriveNoticeSettingViewModel, ActivitySafeArriveNoticeSettingBinding> implements EasyPermissions.PermissionCallbacks
{

    /**
     * Intent extra key that selects add mode (true, the default when absent) or edit mode.
     */
    public static final String IS_NEW_KEY = "isNew";
    /**
     * Bean passed in by the caller; null when the screen is opened with no existing notice.
     */
    SafeArrivalBean arrivalBean;
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_safe_arrive_notice_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupObservers();
        // setupObservers must run before bindArrivalData, because refreshView can fire
        // refreshTrigger, whose callback needs contactAdapter from setupRecyclerView.
        arrivalBean = (SafeArrivalBean) getIntent().getSerializableExtra("SafeArrivalBean");
        viewModel.isAdd = getIntent().getBooleanExtra(IS_NEW_KEY,true);
        binding.titleBar.setTitle(viewModel.isAdd?getString(R.string.add_notice):"编辑安全到达提醒");
        bindArrivalData(arrivalBean);
    }


    /**
     * Copies only the non-empty parts of the bean into the view model; latitude and longitude are
     * copied together, gated on latitude alone. Contacts are cleared before refreshView so the
     * list does not show stale entries while loadSafeArrival fetches the notice by id.
     */
    private void bindArrivalData(SafeArrivalBean arrivalBean){
        if(arrivalBean != null){
            if(StringUtils.isNotEmpty(arrivalBean.getSafeAddrId())){
                viewModel.safeAddrId = arrivalBean.getSafeAddrId();
                viewModel.loadSafeArrival();
            }
            if(StringUtils.isNotEmpty(arrivalBean.getLat())){
                viewModel.lat = arrivalBean.getLat();
                viewModel.lng = arrivalBean.getLng();
            }
            if(StringUtils.isNotEmpty(arrivalBean.getAddrInfo())){
                viewModel.addrInfo = arrivalBean.getAddrInfo();
            }
            viewModel.addressName.set(arrivalBean.getSafeAddrName());
            viewModel.contacts.clear();
            viewModel.refreshView();
        }
    }
    private void setupObservers()
    {
        requestStoragePermission();
        bindClickListeners();
        // Any change to refreshTrigger resets the adapter from the view model's contact list; the
        // value itself is ignored.
        viewModel.refreshTrigger.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                contactAdapter.setContacts(viewModel.contacts);
            }
        });
        // Any change to editable is treated as a finished save: it returns RESULT_OK with the view
        // model's notifyCount as "totalCount".
        viewModel.editable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                Intent intent = new Intent();
                intent.putExtra("totalCount", viewModel.notifyCount);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // Any change to resultFlag closes the screen with the custom result code 256 and an empty
        // intent.
        viewModel.resultFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setResult(256, new Intent());
                finish();
            }
        });
        setupRecyclerView();
        viewModel.loadUserInfo();
    }
    public ContactListAdapter contactAdapter;
    /**
     * The adapter stores each item's position in the view tag, so the click removes the contact at
     * that index.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            viewModel.removeContact((int) view.getTag());
        }
    };

    private void setupRecyclerView()
    {
        contactAdapter = new ContactListAdapter(this, itemClickListener);

        binding.recyclerView.setAdapter(contactAdapter);
        // Horizontal layout; saveVisibleContactAvatars reads the avatar views from this
        // RecyclerView's current children.
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void bindClickListeners()
    {
        binding.titleBar.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        binding.titleBar.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // isFastClick guards against double submission, which would run
                // fetchContactAvatars and submit twice.
                if(!isFastClick()){
                    fetchContactAvatars();
                }
            }
        });
        binding.addButton.setOnClickListener (view -> {
                if(!isFastClick()){
                    // The three-contact cap is also what keeps saveVisibleContactAvatars within
                    // its three-slot array.
                    if(viewModel.contacts.size() >=3){
                        ToastUtil.showToast(R.string.no_more_than_3);
                        return;
                    }
                    SafeArriveNoticeSettingActivity.this.requestPermission();
                }
            }
        );
    }

    //获取通讯录权限
    private final static int REQUEST_CONTACTS_PERMISSION = 100;
    /**
     * Both permissions must be held before the contact picker opens; the same array is passed to
     * hasPermissions and requestPermissions.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE
    };
    //请求通讯录权限
    @AfterPermissionGranted(REQUEST_CONTACTS_PERMISSION)
    private void requestPermission()
    {
        if(!EasyPermissions.hasPermissions(this,permissions)){
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.denied_contast_permision), REQUEST_CONTACTS_PERMISSION, permissions);
        }else{
            // Edit mode is left before the picker opens; the picker's result arrives in
            // onActivityResult.
            viewModel.exitEditMode();
            openPageForResult(ContactsListActivity.class,new Bundle(),1000);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
    {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        ToastUtil.showToast(R.string.denied_contast_permision);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Forwarding to EasyPermissions is what triggers the AfterPermissionGranted re-call and
        // the denied callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private String[] avatars;
    /**
     * Emits the current contact list once on an io thread and handles it on the main thread.
     * Avatars must be saved on the main thread because saving reads views. The emitter never
     * completes on its own, so submission happens only through handleItems calling onComplete.
     */
    private void fetchContactAvatars()
    {
        io.reactivex.Observable.create(new ObservableOnSubscribe<ArrayList<ContactListItemBean>>()
        {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<ContactListItemBean>> e) throws Exception
            {
                e.onNext(viewModel.contacts);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<ContactListItemBean>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(@Nullable ArrayList<ContactListItemBean> value)
                    {
                        handleItems(value);
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {
                        // Submits with the avatar paths set by handleItems, which runs just before
                        // this call.
                        viewModel.submit(avatars);
                    }

                    public void handleItems(ArrayList<ContactListItemBean> items){
                        avatars = saveVisibleContactAvatars();
                        onComplete();
                    }
                });
    }

    /**
     * Draws each visible row's avatar to a bitmap and saves it, returning one path per row in
     * display order. Slots stay null when fewer than three rows are shown. For example, two
     * contacts give {path0, path1, null}.
     */
    public String[] saveVisibleContactAvatars(){
        String[] avatarsPath = new String[3];
        for(int i = 0 ; i < binding.recyclerView.getChildCount() ; i++){
            CircleImageView headIV = (CircleImageView) binding.recyclerView.getChildAt(i).findViewById(R.id.iv_select_contact_head);
            Bitmap bitmap = ScreenshotUtils.drawableToBitmap(headIV.getDrawable());
            avatarsPath[i] = ScreenshotUtils.saveBitmap(this,bitmap);
        }
        return avatarsPath;
    }

    private void requestStoragePermission()
    {
        //申请文件读写权限
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asks for write access up front, since avatar saving stores bitmaps; there is no callback
        // for this request beyond the shared forwarding.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Branches on resultCode, not requestCode, so the returning screen's result code picks the
        // handler: 1000 for a chosen contact, 257 for a chosen address.
        switch (resultCode)
        {
            case 1000:
                handleContactResult(data);
                break;
            case 257:
                fillAddressFromIntent(data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Overwrites the name, coordinates and detail address together with the four extras the
     * returning screen provides.
     */
    public void fillAddressFromIntent(Intent data){
        viewModel.addressName.set(data.getStringExtra("address"));
        viewModel.lng = data.getStringExtra("addressLng");
        viewModel.lat = data.getStringExtra("addressLat");
        viewModel.addrInfo = data.getStringExtra("detailAddress");
    }
    /**
     * Builds a contact avatar, trying sources in order: ContactUtil bytes, then the contacts
     * provider's photo directory, then the default avatar drawable. A missing contactId (default
     * -1) goes straight to the default. When data is non-null, its extras bundle must also be
     * non-null, or reading "phone" fails.
     */
    private void handleContactResult(Intent data){
        if (data != null)
        {
            String phoneNo = data.getExtras().getString("phone");
            String contactName = data.getExtras().getString("name");
            int contactId = data.getIntExtra("contactId", -1);
            // The id is turned into a string for ContactUtil and parsed back to a long for
            // loadContactPhoto; for example, 42 becomes "42" and then 42L.
            String contactIdStr = contactId + "";
            Bitmap contactBitmap;
            //未获取到图片，设置默认
            if (-1 != contactId)
            {
                byte[] photoBytes = ContactUtil.getContactPhotoBytes(this, contactIdStr);
                if (photoBytes == null)
                    photoBytes = loadContactPhoto(this, Long.parseLong(contactIdStr));
                if (photoBytes == null)
                    contactBitmap = ScreenshotUtils.drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.icon_default_avatar));
                else
                {
                    contactBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                }
            } else {
                contactBitmap = ScreenshotUtils.drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.icon_default_avatar));
            }
            viewModel.addContact(contactName,phoneNo,contactBitmap);
        }
    }
    /**
     * Queries the contact's photo subdirectory for the PHOTO column and returns the first row's
     * blob. It returns null when the query yields no cursor or no rows. The cursor is closed in
     * finally even if reading the blob throws.
     */
    public byte[] loadContactPhoto(Context ctx,long id) {
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        Uri u = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        Cursor cursor = ctx.getContentResolver().query(u, new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO},
                null, null, null);
        byte[] data = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    data = cursor.getBlob(0);
                }
            } finally {
                cursor.close();
            }
        }
        return data;
    }
}
