/*
 * Binds the fragment_location layout, which exposes only its root RelativeLayout and a FrameLayout
 * named frame. The constructor maps the two views into a two-slot array. The static inflate and
 * bind methods create instances. With no variables or observed fields, a pass only clears the
 * dirty flag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrirex.honda.R;

public class LocationBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * frame is the one view found by ID, in slot 1; the root fills slot 0.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frame, 1);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.FrameLayout frame;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  /**
   * All bits stay set until invalidateAll narrows them to 0x1.
   */
  private long dirtyFlags = -1;
  public LocationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // 2 slots: rootView at 0 and frame at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.frame = (android.widget.FrameLayout) bindings[1];
    this.rootView = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's layout tag after mapping means bind() on this view a second time fails
    // the tag check.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, since nothing here depends on data.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    // No variables are declared, so the value is ignored for every id.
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
    // Flags are taken and cleared under the lock that invalidateAll and hasPendingBindings also
    // use.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.LocationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.LocationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates into root, attaching only when attachToRoot is true.
      return (com.lorrirex.honda.databinding.LocationBinding)android.databinding.DataBindingUtil
          .inflate(inflater, com.lorrirex.honda.R.layout.fragment_location, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.LocationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.LocationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // No parent and no attachment, so the caller must add the returned root to its container.
      return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_location, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.LocationBinding bind(@android.support.annotation.NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.LocationBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws a RuntimeException unless the view carries the fragment_location root tag.
    if (!"layout/fragment_location_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new com.lorrirex.honda.databinding.LocationBinding(bindingComponent, view);
  }
}
