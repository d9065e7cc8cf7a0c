/*
 * Shows one button for each entry of ProvinceAbbreviations.abbreviations and highlights at most
 * one of them, the button whose position equals selectedIndex. A click passes the button's
 * abbreviation and position to the ItemClickListener. The click does not change the selection by
 * itself. A caller must call setSelectedIndex, which rebinds every row so that the old and the new
 * buttons both redraw.
 */
package com.lorrirex.honda.widget.carplate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorrirex.honda.R;
import com.lorrirex.honda.config.ProvinceAbbreviations;

public class CarPlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A value of -1 matches no position, so no button is highlighted until setSelectedIndex is
     * called.
     */
    private int selectedIndex = -1;
    private ItemClickListener itemListener;

    public ItemClickListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_plate, parent, false);
        return new CarPlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CarPlateViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return ProvinceAbbreviations.abbreviations.length;
    }

    public class CarPlateViewHolder extends RecyclerView.ViewHolder {
        Button plateButton;
        public CarPlateViewHolder(View view) {
            super(view);
            plateButton = (Button) view.findViewById(R.id.button);
        }
    }

    private void bindItem(CarPlateViewHolder holder, final int position) {
        if (holder != null) {
            holder.plateButton.setText(ProvinceAbbreviations.abbreviations[position]);
            // The tag holds the abbreviation so that the click handler can read it back from the
            // clicked view.
            holder.plateButton.setTag(ProvinceAbbreviations.abbreviations[position]);
            // Both branches are needed because holders are recycled; without the else, a reused
            // button would keep the highlight from its previous row.
            if (selectedIndex == position) {
                holder.plateButton.setSelected(true);
            } else {
                holder.plateButton.setSelected(false);
            }
            // Each bind sets a new listener that captures this row's position, so a recycled
            // button reports its current row.
            holder.plateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick((String) v.getTag(), position);
                    }
                }
            });
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row, because the previously highlighted position is not stored. An index
        // outside the array leaves no button highlighted.
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(String abbr, int position);
    }


}
