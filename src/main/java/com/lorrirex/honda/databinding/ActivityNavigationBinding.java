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

/**
 * Binds activity_navigation, which has no variables; it only exposes the map navigation view.
 */
public class ActivityNavigationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.b_2 sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The navigation view is slot 1, matching the cast in the constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.navi_view, 1);
  }
  // views
  @NonNull
  public final AMapNaviView naviView;
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityNavigationBinding(@NonNull android.databinding.l bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two slots in all: the root and the navigation view.
    final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.naviView = (AMapNaviView) bindings[1];
    a(root);
    e();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void e() {
    synchronized(this) {
        // With no variables, bit 0x1 is simply "invalidate all".
        mDirtyFlags = 0x1L;
    }
    i();
  }

  @Override
  public boolean f() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }


  @Override
  protected void d() {
    // There is nothing to bind, so d() only clears the pending flags; after that f() returns
    // false.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.m.a());
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.l bindingComponent) {
    return (ActivityNavigationBinding)android.databinding.m.a(inflater, R.layout.activity_navigation, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.m.a());
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.l bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_navigation, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, android.databinding.m.a());
  }
  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable android.databinding.l bindingComponent) {
    // Only a view tagged as this layout's root is accepted; any other tag throws.
    if (!"layout/activity_navigation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityNavigationBinding(bindingComponent, view);
  }

  @Override
  public boolean a(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
