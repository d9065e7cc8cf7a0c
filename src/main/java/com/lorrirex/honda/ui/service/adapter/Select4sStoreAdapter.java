/*
 * Rows of the 4S store list. Each row is an item_select_4s_store binding driven by its own
 * StoreItemViewModel, built afresh for the store it shows; tapping a row makes that view model
 * post the store's first phone number, which this adapter dials.
 */
package com.lorrirex.honda.ui.service.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.ItemSelect4sStoreBinding;
import com.lorrirex.honda.model.response.DirListResponse;
import com.lorrirex.honda.ui.service.viewmodel.StoreItemViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Select4sStoreAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemSelect4sStoreBinding>> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<DirListResponse.StoreInfo> storeInfos = new ArrayList<>();

    /**
     * @param context the screen; it must be a LifecycleOwner, because the rows' dial requests
     *                are observed for its lifetime
     */
    public Select4sStoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the shown stores with the given ones (a copy is kept) and redraws the list.
     */
    public void setStoreInfos(List<DirListResponse.StoreInfo> infos) {
        storeInfos.clear();
        if (infos != null) {
            storeInfos.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder<ItemSelect4sStoreBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelect4sStoreBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_select_4s_store, parent, false);
        return new BindingViewHolder<>(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ItemSelect4sStoreBinding> holder, int position) {
        ItemSelect4sStoreBinding itemBinding = holder.getBinding();
        // A recycled row stops listening to the view model of the store it showed before.
        StoreItemViewModel previous = itemBinding.getViewModel();
        if (previous != null) {
            previous.dialPhone.removeObservers((LifecycleOwner) context);
        }

        StoreItemViewModel itemViewModel = new StoreItemViewModel();
        itemViewModel.bind(storeInfos.get(position));
        itemViewModel.dialPhone.observe((LifecycleOwner) context,
                phone -> AppInfoHelper.getInstance().callPhone(context, phone));
        itemBinding.setViewModel(itemViewModel);
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return storeInfos.size();
    }
}
