/*
 * Lists the fixed reminder intervals with the incoming one preselected, and finishes with result
 * 258 carrying the interval the user taps.
 */
package com.lorrirex.honda.ui.location.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityNoticeTimeBinding;
import com.lorrirex.honda.ui.location.adapter.NoticeTimeAdapter;
import com.lorrirex.honda.ui.location.viewmodel.NoticeTimeViewModel;

/**
 * <pre>
 *     desc   : 通知时机设置
 * </pre>
 */
public class NoticeTimeActivity extends BaseActivity<NoticeTimeViewModel, ActivityNoticeTimeBinding> {
  private NoticeTimeAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must precede bindItemClick, which sets a listener on the adapter created here.
    initViews();
    bindItemClick();
  }

  private void bindItemClick() {
    adapter.setOnItemClickListener((holder, interval, position, id) -> {
      if (!isFastClick()) {
        // Acts only when isFastClick() returns false.
        adapter.setSelectedPosition(position);

        Intent intent = new Intent();
        // The position indexes the same static list the adapter displays.
        intent.putExtra("remindTime", NoticeTimeViewModel.intervalOptions.get(position));
        setResult(258, intent);
        finish();
      }
    });
  }

  private void initViews() {
    // A missing extra defaults to 15 * 60 = 900. A value not in intervalOptions gives -1 from
    // indexOf, and that -1 is passed to setSelectedPosition.
    viewModel.defaultIntervalIndex = NoticeTimeViewModel.intervalOptions.indexOf(getIntent().getIntExtra("remindTime", 15 * 60));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new NoticeTimeAdapter(this, NoticeTimeViewModel.intervalOptions, false);
    binding.recyclerView.setAdapter(adapter);
    adapter.setSelectedPosition(viewModel.defaultIntervalIndex);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_notice_time;
  }
}
