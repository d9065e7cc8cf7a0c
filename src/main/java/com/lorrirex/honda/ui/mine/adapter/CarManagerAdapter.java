/*
 * Shows the user's cars in a RecyclerView, followed by one footer row after the last car. The row
 * count is always the number of cars plus one, and getItemViewType and bindBindingHolder both
 * treat the position just after the last car as the footer. onCreateViewHolder and
 * onBindViewHolder pass their work to createBindingHolder and bindBindingHolder, which choose the
 * layout and binding class by view type or position. A click on a car row reaches the listener
 * only when that car is not the current one, while a click on the footer is always passed on.
 * setItems, addItems, clearItems and markCurrentCar change the data without notifying the
 * RecyclerView.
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
import com.lorrirex.honda.databinding.ItemCarManagerBinding;
import com.lorrirex.honda.databinding.ItemCarManagerFootBinding;
import com.lorrirex.honda.model.response.CarListResponse;
import com.lorrirex.honda.utils.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarManagerAdapter extends RecyclerView.Adapter {


    private final LayoutInflater inflater;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    /**
     * Holds only car rows and never the footer, so positions 0 to size-1 are cars and position
     * size is the footer.
     */
    private List<CarListResponse.RowsBean> items;

    /**
     * View types for the single footer row and for each car row.
     */
    private static final int TYPE_FOOT = 2;
    private static final int TYPE_ITEM = 1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBindingHolder((BindingViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    public CarManagerAdapter(Context context){
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Returns null for the footer position and for any position past it, so callers must check
     * before using the result.
     */
    public CarListResponse.RowsBean getItem(int position) {
        if (position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    // the position after the last car is the footer
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }

    /**
     * Sets isCurrCar to 1 on each car whose VIN equals vin and to 0 on all others; with cars A, B,
     * C and vin B the flags become 0, 1, 0. vin must not be null, because equals is called on it.
     */
    public void markCurrentCar(String vin){
        for (CarListResponse.RowsBean item :
                items) {
            if (vin.equals(item.getVin()))
                item.setIsCurrCar(1);
            else
                item.setIsCurrCar(0);
        }
    }

    @NonNull
    public BindingViewHolder createBindingHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than TYPE_ITEM gets the footer layout, and the binding class it
        // creates must match the cast in bindBindingHolder.
        if (viewType == TYPE_ITEM) {
            return new BindingViewHolder<>(
                    DataBindingUtil.inflate(inflater, R.layout.item_car_manager, parent, false));
        } else {
            return new BindingViewHolder<>(
                    DataBindingUtil.inflate(inflater, R.layout.item_car_manager_foot, parent, false));
        }
    }

    public void bindBindingHolder(@NonNull BindingViewHolder holder, int position) {
        // The last position is the footer and equals items.size(); with 3 cars, getItemCount is 4
        // and the footer sits at position 3.
        if (position == getItemCount() - 1) {
            ItemCarManagerFootBinding itemBinding = (ItemCarManagerFootBinding) holder.getBinding();
            itemBinding.rootLayout.setOnClickListener(v -> listener.onItemClick(position, v));
        } else {
            ItemCarManagerBinding itemBinding = (ItemCarManagerBinding) holder.getBinding();
            itemBinding.setRowsBean(items.get(position));
            itemBinding.rootLayout.setOnClickListener(v -> {
                // Clicks on the current car (isCurrCar 1) are ignored, and so are all clicks while
                // no listener is set.
                if (listener != null && items.get(position).getIsCurrCar() == 0)
                    listener.onItemClick(position, v);
            });
            // Hides the indicator view under the last car, so it does not show directly above the
            // footer.
            if (position == items.size() - 1) {
                itemBinding.vIndicator.setVisibility(View.GONE);
            } else {
                itemBinding.vIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // The added 1 is the footer row, so a list with no cars still shows one row.
        return items != null ? items.size() + 1 : 1;
    }

    public void addItems(@NonNull List<CarListResponse.RowsBean> result) {
        items.addAll(result);
    }

    /**
     * Replaces the whole list, unlike addItems, which appends to it.
     */
    public void setItems(@NonNull List<CarListResponse.RowsBean> result) {
        items.clear();
        items.addAll(result);
    }

    public void clearItems() {
        items.clear();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
