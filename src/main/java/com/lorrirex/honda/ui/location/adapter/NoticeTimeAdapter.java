/*
 * Gives MultiBaseAdapter one layout and one view type for every reminder row. setSelectedPosition
 * redraws all rows to move the mark.
 */
package com.lorrirex.honda.ui.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;

import java.util.List;

/**
 * Rows of the reminder choices, given in seconds: "出发前N分钟" under an hour, "出发前N小时" from an
 * hour on. The row at the selected position is marked; -1 marks none.
 */
public class NoticeTimeAdapter extends MultiBaseAdapter<Integer> {
    private int selectedPosition = -1;

    public NoticeTimeAdapter(Context context, List<Integer> data, boolean loadMoreEnabled) {
        super(context, data, loadMoreEnabled);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redrawing every row also clears the mark from the row chosen before.
        notifyDataSetChanged();
    }

    /**
     * Integer division drops the remainder: 1800 shows 30 minutes, 7200 shows 2 hours, and 5400
     * shows 1 hour.
     */
    @Override
    protected void convert(ViewHolder holder, Integer seconds, int position, int viewType) {
        ((TextView) holder.getView(R.id.tv_notice_time)).setText(seconds < 3600
                ? String.format("出发前%s分钟", seconds / 60) : String.format("出发前%s小时", seconds / 3600));
        // INVISIBLE rather than GONE keeps the mark's space, so rows stay the same width whether
        // marked or not.
        holder.getView(R.id.iv_selected).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getItemViewType(int position, Integer seconds) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_notice_time;
    }
}
