package com.lorrirex.honda.ui.location.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.GetEmergencyContactBinding;
import com.lorrirex.honda.model.bean.location.ContactsModel;
import com.lorrirex.honda.utils.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the phone contacts, in the order given (sorted by section letter); the first contact of
 * each section shows the letter above its name. A tap goes to the contact's own itemOnClick.
 */
public class ContactsAdapter extends RecyclerView.Adapter<BindingViewHolder<GetEmergencyContactBinding>> {
    private final LayoutInflater inflater;
    private final List<ContactsModel> contacts = new ArrayList<>();

    public ContactsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given contacts instead of the current ones (a copy is kept).
     */
    public void setContacts(List<ContactsModel> list) {
        contacts.clear();
        if (list != null) {
            contacts.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The position of the first contact under the letter, or -1 when there is none.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < contacts.size(); i++) {
            String letters = contacts.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public BindingViewHolder<GetEmergencyContactBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GetEmergencyContactBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_get_emergency_contact, parent, false);
        return new BindingViewHolder<>(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<GetEmergencyContactBinding> holder, int position) {
        GetEmergencyContactBinding itemBinding = holder.getBinding();
        ContactsModel contact = contacts.get(position);
        itemBinding.setContact(contact);
        boolean firstOfSection = position == 0
                || !contact.getSortLetters().equals(contacts.get(position - 1).getSortLetters());
        itemBinding.sortLettersView.setVisibility(firstOfSection ? View.VISIBLE : View.GONE);
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
