/*
 * Lists the air-control descriptions from AirControlDesResponse rows in a single-layout
 * MultiBaseAdapter, putting each row's lookup name in the title and its remark in the content
 * text.
 */
package com.lorrirex.honda.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.AirControlDesResponse;

import java.util.List;

public class AirCtrlDesAdapter extends MultiBaseAdapter<AirControlDesResponse.RowsBean> {

    public AirCtrlDesAdapter(Context mContext, List<AirControlDesResponse.RowsBean> mData, boolean hasMore) {
        super(mContext, mData, hasMore);
    }

    @Override
    protected void convert(ViewHolder holder, AirControlDesResponse.RowsBean data, int position, int viewType) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);
        title.setText(data.getLookup_value_name());
        // Carriage returns become line breaks, so "a\rb" shows on two lines; a "\r\n" pair turns
        // into two line breaks.
        content.setText(data.getRemark().replace("\r","\n"));
    }

    @Override
    protected int getItemViewType(int position, AirControlDesResponse.RowsBean data) {
        // Always type 0, so every row uses the single item layout below.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_air_ctrl_des;
    }
}
