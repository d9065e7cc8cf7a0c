/*
 * Gives typed access to the views of the my-location layout and binds no data to them. The
 * constructor finds each view through sViewsWithIds and keeps it in a final field. Because no
 * variables or observables exist, setVariable returns true for any id, onFieldChange reports no
 * change, and executeBindings only clears the pending flag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class FragmentMyLocationBinding extends ViewDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set and is narrowed to 0x1 by invalidateAll in the constructor; the
   * single bit only records that a pass is pending.
   */
  private long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMyLocationClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutShareGroup;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvMyAddress;

  @NonNull
  public final TextView tvMyLocation;

  static {
    sIncludes = null;
    // All eight non-root views are found by id, and slot 0 holds the root, so the array has nine
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.share_group, 2);
    sViewsWithIds.put(R.id.iv_share, 3);
    sViewsWithIds.put(R.id.iv_collect, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.tv_my_location, 6);
    sViewsWithIds.put(R.id.tv_my_address, 7);
    sViewsWithIds.put(R.id.iv_my_location_close, 8);
  }

  public FragmentMyLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local observable slots, since nothing in this binding is observed.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.layoutContainer = (ConstraintLayout) bindings[5];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared; the other views are found by id and keep their tags.
    this.rootLayout.setTag(null);
    this.ivCollect = (ImageView) bindings[4];
    this.ivMyLocationClose = (ImageView) bindings[8];
    this.ivShare = (ImageView) bindings[3];
    this.layoutShareGroup = (ConstraintLayout) bindings[2];
    this.statusBar = (View) bindings[1];
    this.tvMyAddress = (TextView) bindings[7];
    this.tvMyLocation = (TextView) bindings[6];
    setRootTag(root);
    // Requests one pass, which only clears the flag; hasPendingBindings returns true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered here, so no change requests a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags is the whole pass, because there are no values to write to the views.
      this.dirtyFlags = 0;
    }
  }
    @NonNull
    public static FragmentMyLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding, and the cast expects that
        // binding to be this class.
        return (FragmentMyLocationBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_my_location, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyLocationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws instead of being cast into the wrong fields.
        if (!"layout/fragment_my_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyLocationBinding(bindingComponent, view);
    }

}
