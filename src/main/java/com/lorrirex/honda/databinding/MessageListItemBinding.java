/*
 * Holds direct references to the views of a message list item and binds no data: it has no
 * variables, no observed fields, and a binding pass writes nothing. The seven child views are
 * found by id through viewIdMap, and only the root is matched by its binding tag. What the item
 * shows can be changed only through the public view fields after inflate or bind.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class MessageListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids map to slots 1 to 7 of the bindings array; slot 0 is the root.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_img, 2);
        viewIdMap.put(R.id.tv_content, 3);
        viewIdMap.put(R.id.v_indicator_center, 4);
        viewIdMap.put(R.id.tv_time, 5);
        viewIdMap.put(R.id.tv_read_all, 6);
        viewIdMap.put(R.id.v_indicator_bottom, 7);
    }
    /**
     * Only bit 0x1, a full refresh, is ever set, and executeBindings simply clears it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView readAllView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    public MessageListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observer slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        // Collects 8 views: the root by its binding tag and the seven children through viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdMap);
        this.iconView = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is matched by tag, so only its tag is cleared; the children found by id
        // are left as inflated.
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.readAllView = (TextView) bindings[6];
        this.timeView = (TextView) bindings[5];
        this.titleView = (TextView) bindings[1];
        this.bottomIndicator = (View) bindings[7];
        this.centerIndicator = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View bottomIndicator;
    @NonNull
    public final View centerIndicator;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the bit makes hasPendingBindings return true until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id and stores nothing, since no variable field exists here to
        // receive it.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots are registered, so there are no cases and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // Only resets the flags. No view is written, so each view keeps whatever was last set on
        // it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent; attachToRoot decides whether the view is added to it.
        return (MessageListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then has bind check the root's tag.
        return bind(inflater.inflate(R.layout.item_message_list, null, false), bindingComponent);
    }
    @NonNull
    public static MessageListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails here with a
        // RuntimeException.
        if (!"layout/item_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageListItemBinding(bindingComponent, view);
    }
}
