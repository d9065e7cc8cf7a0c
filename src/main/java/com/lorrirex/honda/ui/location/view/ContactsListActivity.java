/*
 * Lists device contacts so the user can pick a person or one of their phone numbers; the choice
 * goes back to the caller with result code 1000. The view model loads contacts through the
 * ContentResolver and emits each one as a filter item. addContactItem wraps each item in a
 * ContactsModel, subscribes to its events and adds it to viewModel.allContacts. When
 * contactsLoaded fires, that shared list is sorted and given to the adapter. Typing filters the
 * list, and the side bar jumps to the first contact under a letter.
 */
package com.lorrirex.honda.ui.location.view;

import android.arch.lifecycle.Observer;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ContactsListBinding;
import com.lorrirex.honda.model.bean.location.ContactsModel;
import com.lorrirex.honda.ui.location.adapter.ContactsAdapter;
import com.lorrirex.honda.ui.location.viewmodel.ContactsListViewModel;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.widget.SideBar;

import java.util.Collections;
import java.util.List;

public class ContactsListActivity extends BaseActivity<ContactsListViewModel, ContactsListBinding> {
    /**
     * Keys for intents passed between ContactsModel, this screen and the caller. The chooser reads
     * its phone-number array under EXTRA_NAMES.
     */
    public static final String EXTRA_NAMES = "names";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CONTACT_ID = "contactId";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_CHOOSE = "choose";
    public ContactsAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        observeViewModel();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_list;
    }

    private void initViews() {
        // Helpers are prepared before the adapter is created, and loading starts before
        // observeViewModel registers the observers.
        viewModel.initHelpers();
        initRecyclerView();
        loadContacts();
    }
    public void loadContacts() {
        ContentResolver resolver = this.getContentResolver();
        viewModel.loadContacts(resolver);

    }
    private void observeViewModel(){
        viewModel.contactsLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //排序联系人
                Collections.sort(viewModel.allContacts, viewModel.contactComparator);
                adapter.setContacts(viewModel.allContacts);
                binding.rvEmergencyContact.setAdapter(adapter);
            }
        });
        viewModel.filterItem.observe(this, new Observer<ContactsModel.FilterContactItemBean>() {
            @Override
            public void onChanged(@Nullable ContactsModel.FilterContactItemBean filterContactItemBean) {
                addContactItem(filterContactItemBean);
            }
        });

        viewModel.filteredContacts.observe(this, new Observer<List<ContactsModel>>() {
            @Override
            public void onChanged(@Nullable List<ContactsModel> contactsModels) {
                adapter.setContacts(contactsModels);
            }
        });
    }

    private void setListeners(){
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // getPositionForSection returns -1 when no contact falls under the letter, and the
                // list then stays put. Otherwise that section's first row is scrolled to the top
                // with zero offset.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rvEmergencyContact.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        binding.etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; the results arrive through filteredContacts and
                // replace the adapter's filtered set.
                viewModel.filterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        adapter = new ContactsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.rvEmergencyContact.setLayoutManager(manager);
    }

    private void addContactItem(ContactsModel.FilterContactItemBean filterItem){
        // Each contact gets its own observers bound to this activity's lifecycle.
        ContactsModel contactModel = new ContactsModel(filterItem);
        contactModel.itemClicResultObsever.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                if (intent == null) {
                    return;
                }
                // Yields -1 when the extra is absent, which matches neither case and is ignored.
                int choose = intent.getIntExtra(EXTRA_CHOOSE, -1);
                switch (choose) {
                    case 10010://选择电话
                        int contactId = intent.getIntExtra(EXTRA_CONTACT_ID, -1);
                        // The chooser opens only for a valid contact id. The keyboard is hidden
                        // first so it does not cover the dialog.
                        if (-1 != contactId) {
                            String[] numbers = intent.getStringArrayExtra(EXTRA_NAMES);
                            String choosedName = intent.getStringExtra(EXTRA_NAME);
                            hideKeyboard();
                            showPhoneChooser(numbers, choosedName, contactId);
                        }
                        break;
                    case 10011://选择人员
                        // Choosing the person returns the model's intent unchanged with result
                        // 1000 and closes the screen.
                        setResult(1000, intent);
                        finish();
                        break;
                }
            }
        });
        contactModel.clickObsever.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A true click asks the model to look up phone numbers through the resolver. The
                // outcome arrives through itemClicResultObsever or showEmptyMsg.
                if (aBoolean != null && aBoolean) {
                    ContentResolver resolver = ContactsListActivity.this.getContentResolver();
                    contactModel.phoneCheck(resolver);
                }
            }
        });
        //号码为空时提示
        contactModel.showEmptyMsg.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    ToastUtil.showToast("该联系人号码为空，请重新选择");
                }
            }
        });
        viewModel.allContacts.add(contactModel);
    }

    private void showPhoneChooser(String[] numbers, final String name, final int contactId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The first number is preselected, but nothing is returned until a row is tapped.
        builder.setSingleChoiceItems(numbers, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Strips every "+86", every dash and all whitespace, so "+86 123-4567" becomes
                // "1234567".
                String phone = numbers[which].replace("+86","").replace("-","").replaceAll("\\s*", "").trim().toString();
                intent.putExtra(EXTRA_PHONE, phone);
                intent.putExtra(EXTRA_NAME, name);
                intent.putExtra(EXTRA_CONTACT_ID, contactId);
                setResult(1000, intent);
                dialog.cancel();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
