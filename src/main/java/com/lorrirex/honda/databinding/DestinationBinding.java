/*
 * Wraps the inflated fragment_destination view tree in a binding that exposes its share group,
 * icons, container, divider and text rows as final fields. Construction runs mapBindings over the
 * tree into 14 slots and casts each slot to its field. Callers get an instance through the static
 * inflate overloads or bind. No variables or observed fields are declared, so each pass only
 * resets the dirty flag and leaves the views alone.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrirex.honda.R;

public class DestinationBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives a slot to each view that has only an ID. Slots 1 to 13 are listed, so with the root in
   * slot 0 the array needs 14 entries.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // status_bar lands in slot 1 and is read back as statusBar; changing a number here requires
    // the matching cast below to change too.
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.share_group, 2);
    sViewsWithIds.put(R.id.iv_share, 3);
    sViewsWithIds.put(R.id.iv_collect, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.tv_destination_location, 6);
    sViewsWithIds.put(R.id.tv_destination_address, 7);
    sViewsWithIds.put(R.id.iv_destination_location_close, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.iv_nav, 10);
    sViewsWithIds.put(R.id.tv_nearby, 11);
    sViewsWithIds.put(R.id.tv_safe_arrive_notice, 12);
    sViewsWithIds.put(R.id.tv_add_to_trip, 13);
  }
  // views
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout container;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivCollect;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivDestinationLocationClose;
  @android.support.annotation.NonNull
  public final android.widget.TextView ivNav;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivShare;
  @android.support.annotation.NonNull
  public final android.view.View line;
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout mboundView0;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout shareGroup;
  @android.support.annotation.NonNull
  public final android.view.View statusBar;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvAddToTrip;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvDestinationAddress;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvDestinationLocation;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvNearby;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvSafeArriveNotice;

  /**
   * -1 sets all bits, so the binding counts as pending from the moment it exists.
   */
  private long dirtyFlags = -1;
  public DestinationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // Zero observed fields are declared for this layout.
    super(bindingComponent, root, 0);
    // 14 must exceed the highest slot used, which is 13 for tv_add_to_trip.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.container = (android.support.constraint.ConstraintLayout) bindings[5];
    this.ivCollect = (android.widget.ImageView) bindings[4];
    this.ivDestinationLocationClose = (android.widget.ImageView) bindings[8];
    // Cast to TextView, so the layout's iv_nav view must be a TextView, or construction fails with
    // a ClassCastException.
    this.ivNav = (android.widget.TextView) bindings[10];
    this.ivShare = (android.widget.ImageView) bindings[3];
    this.line = (android.view.View) bindings[9];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's layout tag is dropped once it has been mapped, so passing this same view to
    // bind() again throws.
    this.mboundView0.setTag(null);
    this.shareGroup = (android.support.constraint.ConstraintLayout) bindings[2];
    this.statusBar = (android.view.View) bindings[1];
    this.tvAddToTrip = (android.widget.TextView) bindings[13];
    this.tvDestinationAddress = (android.widget.TextView) bindings[7];
    this.tvDestinationLocation = (android.widget.TextView) bindings[6];
    this.tvNearby = (android.widget.TextView) bindings[11];
    this.tvSafeArriveNotice = (android.widget.TextView) bindings[12];
    // Stores this binding on the root view so the library can find it from the view later.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 exists here; requestRebind then schedules executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings pass clears the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    // No variables belong to this layout, so the value passed is ignored for every id.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }




  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock shared with invalidateAll and
    // hasPendingBindings.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.DestinationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Fills in the default component and forwards to the four-argument overload.
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.DestinationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates into root, attaching only when asked, and creates this binding.
      return (com.lorrirex.honda.databinding.DestinationBinding)android.databinding.DataBindingUtil
          .inflate(inflater, com.lorrirex.honda.R.layout.fragment_destination, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.DestinationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.DestinationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // No parent and no attachment, so the caller must add the returned root to a container.
      return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_destination, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.DestinationBinding bind(@android.support.annotation.NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.DestinationBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root still carrying the fragment_destination root tag is accepted; anything else
    // throws a RuntimeException naming the tag it found.
    if (!"layout/fragment_destination_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new com.lorrirex.honda.databinding.DestinationBinding(bindingComponent, view);
  }
}
