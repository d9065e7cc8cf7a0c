/*
 * Shows a flat list of scheduling tags, binding each tag's getLookup_value_name() into a single
 * text view using one row layout.
 */
package com.lorrirex.honda.ui.service.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.service.SchedulingTagResponse;

import java.util.List;

public class SchedulingTagAdapter extends MultiBaseAdapter<SchedulingTagResponse.RowsBean> {
    public SchedulingTagAdapter(Context context, List<SchedulingTagResponse.RowsBean> datas, boolean isForCursor) {
        super(context, datas, isForCursor);
    }

    @Override
    protected void convert(ViewHolder holder, SchedulingTagResponse.RowsBean item, int position, int itemType) {
        TextView tvTag = holder.getView(R.id.tv_tag);
        // Rows get no listener here: convert only sets text, and getItemViewType returns 0 so all
        // rows share item_scheduling_tag.
        tvTag.setText(item.getLookup_value_name());
    }

    @Override
    protected int getItemViewType(int position, SchedulingTagResponse.RowsBean item) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        return R.layout.item_scheduling_tag;
    }
}
