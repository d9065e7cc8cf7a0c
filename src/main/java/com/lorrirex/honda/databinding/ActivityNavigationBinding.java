/*
 * Binds the activity_navigation layout, a LinearLayout root holding an AMapNaviView, and it has no
 * variables and no binding expressions. The constructor maps two slots, keeps the root and the
 * navigation view, then requests a first pass. Each pass only clears the dirty flags. The static
 * inflate() and bind() overloads build instances, and bind() checks the root's layout tag first.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amap.api.navi.AMapNaviView;
import com.lorrirex.honda.R;

public class ActivityNavigationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0, so navi_view is slot 1 and mapBindings() is given size 2.
    sViewsWithIds.put(R.id.navi_view, 1);
  }
  // views
  @NonNull
  public final AMapNaviView naviView;
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityNavigationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observed local fields, which matches onFieldChange() returning false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that bind() checked, then setRootTag() stores this binding against the
    // root view.
    this.rootLayout.setTag(null);
    this.naviView = (AMapNaviView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 (invalidate all) is the only flag this class sets.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings() clears the flags.
      return mDirtyFlags != 0;
    }
  }


  @Override
  protected void executeBindings() {
    // There is nothing to bind, so executeBindings() only clears the pending flags; after that hasPendingBindings() returns
    // false.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityNavigationBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_navigation, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind() and its tag check.
    return bind(inflater.inflate(R.layout.activity_navigation, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view with another layout's tag or a null tag is rejected before any field is cast.
    if (!"layout/activity_navigation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityNavigationBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and any value, and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change report is declined.
    return false;
  }
}
