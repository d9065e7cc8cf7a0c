package com.lorrirex.honda.ui.home.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.honda.R;
import com.lorrirex.honda.model.response.MessageCenterResponse;
import com.lorrirex.honda.utils.binding.BindingCommand;

/**
 * One row of the message centre (item_message_center): the newest message of one type with the
 * type's unread count. A tap posts the row's title and type on "MESSAGE_CENTER_ITEM_CLICK", which
 * MessageCenterActivity turns into the type's message list.
 */
public class MessageItemViewModel extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    /**
     * Icon of the row: the unread icon while the type has unread messages.
     */
    public ObservableInt unread = new ObservableInt(R.drawable.icon_message_read);
    public ObservableInt count = new ObservableInt(0);
    /**
     * True on the last row only.
     */
    public ObservableBoolean visible = new ObservableBoolean(false);
    public int position;

    private MessageCenterResponse.RowsBean row;

    public BindingCommand textStyle = () -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", row.title);
        bundle.putInt("type", row.type);
        LiveEventBus.getInstance().with("MESSAGE_CENTER_ITEM_CLICK", Bundle.class).setValue(bundle);
    };

    public MessageItemViewModel(MessageCenterResponse.RowsBean row) {
        this.row = row;
        title.set(row.title);
        content.set(row.description);
        time.set(row.createTime);
        count.set(row.unread);
        unread.set(row.unread > 0 ? R.drawable.icon_message_unread : R.drawable.icon_message_read);
    }

    /**
     * After "mark all read": the row has no unread messages any more.
     */
    public void update() {
        count.set(0);
        unread.set(R.drawable.icon_message_read);
    }
}
