/*
 * Shows a list of contacts, each row bound through ItemContactBinding to a
 * ContactListItemObservable. Each holder keeps its binding. On the first bind the holder gets a
 * new view model, and on later binds the same view model is given the new contact. The avatar
 * comes from a stored bitmap when getPicFromNetwrok returns "1", and otherwise from the picture
 * URL, with a default image as placeholder. Each row root carries its position as a tag and shares
 * the one click listener given to the constructor.
 */
package com.lorrirex.honda.ui.mine.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ItemContactBinding;
import com.lorrirex.honda.model.bean.ContactListItemBean;
import com.lorrirex.honda.ui.mine.viewmodel.ContactListItemObservable;
import com.lorrirex.honda.utils.image.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter {
    /**
     * getContacts returns this same list object, so whatever a caller does to it changes what the
     * adapter shows.
     */
    ArrayList<ContactListItemBean> contacts = null;
    Context context;
    View.OnClickListener itemClickListener;

    public ContactListAdapter(Context context, View.OnClickListener  clickListener) {
        this.contacts = new ArrayList<>();
        this.context = context;
        itemClickListener = clickListener;
    }

    public ArrayList<ContactListItemBean> getContacts() {
        return contacts;
    }

    /**
     * Clears the list and then copies the argument into it, so passing the list returned by
     * getContacts empties it before the copy and leaves no rows; contacts must not be null.
     */
    public void setContacts(List<ContactListItemBean> contacts) {
        if (this.contacts != null) {
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's binding so the bind step can reach the views and the view model without
     * looking them up again.
     */
    public static class ItemContactListBindingHolder extends RecyclerView.ViewHolder{
        public ItemContactListBindingHolder(View view) {
            super(view);
        }

        public ItemContactBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemContactBinding binding) {
            this.binding = binding;
        }

        private ItemContactBinding binding;
    }

    @NonNull
    public ItemContactListBindingHolder createContactHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemContactBinding binding = (ItemContactBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_contact, parent, false);
        ItemContactListBindingHolder holder = new ItemContactListBindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }



    public void bindContactHolder(@NonNull ItemContactListBindingHolder holder, int position) {
        ContactListItemBean item = contacts.get(position);
        ItemContactBinding binding = holder.getBinding();

        // Reusing the holder's existing view model on recycled rows avoids creating a new object
        // on every bind.
        if (binding.getViewModel() == null) {
            binding.setViewModel(new ContactListItemObservable(item));
        } else{
            binding.getViewModel().setContactItem(item);
        }

        // bind image
        if ("1".equals(item.getPicFromNetwrok())) {
            // 本地联系人本地图片
            ImageBindingAdapter.loadBitmap(binding.ivSelectContactHead, item.getBitmap(), R.drawable.icon_default_avatar);
        } else {
            // 本地联系人网络图片
            ImageBindingAdapter.loadImage(binding.ivSelectContactHead, item.getPicture(), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        }

        // tag each item view with its position for the shared click listener
        binding.getRoot().setTag(Integer.valueOf(position));
        // Every row gets the same listener instance, so the listener tells rows apart only by the
        // Integer tag set just above.
        binding.getRoot().setOnClickListener(itemClickListener);

        // Applies the pending binding values at once, so a recycled row shows the new contact
        // before it is drawn instead of briefly showing the old one.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        if (contacts != null) {
            return contacts.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds an ItemContactListBindingHolder.
        bindContactHolder((ItemContactListBindingHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContactHolder(parent, viewType);
    }
}
