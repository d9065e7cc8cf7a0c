/*
 * Gives typed access to the navigation layout's views, including the AMapNaviView, and binds no
 * data to them. Every view except the root is found through sViewsWithIds. With no variables or
 * observables, setVariable returns true for any id, onFieldChange never asks for a rebind, and
 * executeBindings only clears the pending flag.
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
import android.widget.TextView;

import com.amap.api.navi.AMapNaviView;
import com.lorrirex.honda.R;

public class FragmentNavigationBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Every bit is set at first, and invalidateAll in the constructor narrows it to 0x1, which marks
   * one pass as pending.
   */
  private long dirtyFlags = -1L;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final ImageView ivWalk;

  @NonNull
  private final ConstraintLayout layoutRoot;

  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final TextView tvStopNav;

  @NonNull
  public final TextView tvWalkInfo;

  static {
    sIncludes = null;
    // Six views are found by id into slots 1 to 6, and slot 0 holds the root, so the array has
    // seven slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navi_view, 1);
    sViewsWithIds.put(R.id.group, 2);
    sViewsWithIds.put(R.id.destination, 3);
    sViewsWithIds.put(R.id.iv_walk, 4);
    sViewsWithIds.put(R.id.tv_walk_info, 5);
    sViewsWithIds.put(R.id.tv_stop_nav, 6);
  }

  public FragmentNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local observable slots, because nothing here is observed.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.tvDestination = (TextView) bindings[3];
    this.layoutGroup = (ConstraintLayout) bindings[2];
    this.ivWalk = (ImageView) bindings[4];
    this.layoutRoot = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the other six views are found by id and keep theirs.
    this.layoutRoot.setTag(null);
    this.naviView = (AMapNaviView) bindings[1];
    this.tvStopNav = (TextView) bindings[6];
    this.tvWalkInfo = (TextView) bindings[5];
    setRootTag(root);
    // Requests the one pass this binding needs; it writes nothing and only clears the flag.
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so every change reports false.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The pass ends once the flags are cleared, because no values are bound to any view.
      this.dirtyFlags = 0;
    }
  }
    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to create this class's binding for the navigation
        // layout.
        return (FragmentNavigationBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_navigation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_navigation, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNavigationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNavigationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag throws before any field is cast.
        if (!"layout/fragment_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNavigationBinding(bindingComponent, view);
    }

}
