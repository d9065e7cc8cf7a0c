/*
 * Message-center screen. On every onStart it either marks itself empty (experience mode) or asks
 * the view model to load messages. Results arrive on the LiveEventBus key
 * "REFRESH_MESSAGE_CENTER_ITEM", and each one rebuilds a bound row per message inside llEmptyView.
 * Row clicks arrive on "MESSAGE_CENTER_ITEM_CLICK" as a Bundle and open MessageListActivity with
 * it. itemViewModels mirrors the rows on screen, so a dismissRequest change can call update() on
 * each of them.
 */
package com.lorrirex.honda.ui.home.activity;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.MessageCenterBinding;
import com.lorrirex.honda.databinding.MessageCenterItemBinding;
import com.lorrirex.honda.model.response.MessageCenterResponse;
import com.lorrirex.honda.ui.home.viewmodel.MessageCenterViewModel;
import com.lorrirex.honda.ui.home.viewmodel.MessageItemViewModel;
import com.lorrirex.honda.utils.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterViewModel, MessageCenterBinding> {
    /**
     * Kept in the same order as the views in llEmptyView; rebuilt together with them in
     * showMessages.
     */
    private List<MessageItemViewModel> itemViewModels = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindRefreshClick();
        observeViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from a message list loads the messages again.
        if (LoginHelper.isExperienceMode()) {
            viewModel.empty.set(true);
        } else {
            viewModel.retry();
        }
    }

    private void observeViewModel() {
        // Observed with this activity as lifecycle owner. The payload is cast to
        // MessageCenterResponse, and a null payload is ignored.
        LiveEventBus.getInstance().with("REFRESH_MESSAGE_CENTER_ITEM", MessageCenterResponse.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleMessages((MessageCenterResponse) o);
            }

            public void handleMessages(@Nullable MessageCenterResponse response) {
                if (response == null) return;
                showMessages(response);
            }
        });

        LiveEventBus.getInstance().with("MESSAGE_CENTER_ITEM_CLICK", Bundle.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleClick((Bundle) o);
            }

            // The Bundle from the event is passed through unchanged as the extras for
            // MessageListActivity.
            public void handleClick(@Nullable Bundle bundle) {
                // 点击消息后进入该行对应的消息列表，即对应二级消息列表
                openPage(MessageListActivity.class, bundle);
            }
        });

        // Any change to dismissRequest makes every current row refresh itself. The property id is
        // not checked.
        viewModel.dismissRequest.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (itemViewModels != null && itemViewModels.size() > 0) {
                    for (MessageItemViewModel itemViewModel : itemViewModels) {
                        itemViewModel.update();
                    }
                }
            }
        });
    }

    private void showMessages(MessageCenterResponse result) {
        List<MessageCenterResponse.RowsBean> messages = result.rows;
        // A missing or empty list returns early, so the rows already on screen stay instead of
        // being cleared.
        if (messages == null || messages.size() <= 0) {
            return;
        }
        // Views and view models are cleared together, so positions and itemViewModels stay in step
        // with the displayed rows.
        binding.llEmptyView.removeAllViews();
        if (itemViewModels != null && itemViewModels.size() > 0) {
            itemViewModels.clear();
        }
        for (int i = 0; i < messages.size(); i++) {
            MessageCenterItemBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(MessageCenterActivity.this).inflate(R.layout.item_message_center, null));
            MessageItemViewModel itemViewModel = new MessageItemViewModel(messages.get(i));
            itemBinding.setViewModel(itemViewModel);
            // Only the final row is flagged visible. With 3 messages, rows 0 and 1 get false and
            // row 2 gets true.
            if (i == messages.size() - 1) {
                itemViewModel.visible.set(true);
            } else {
                itemViewModel.visible.set(false);
            }
            itemViewModel.position = i;
            binding.llEmptyView.addView(itemBinding.getRoot());
            itemViewModels.add(itemViewModel);
        }
    }

    private void bindRefreshClick() {
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title-bar button does not reload directly; it calls
                // checkExperienceStatus on the view model.
                viewModel.checkExperienceStatus();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }
}
