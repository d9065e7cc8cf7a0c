/*
 * Binds the activity_notice_time layout, a title bar and a recycler view under a LinearLayout
 * root, and holds a NoticeTimeViewModel reference. setViewModel() stores the reference only, and
 * executeBindings() reads and clears the flags without touching any view. The constructor maps
 * three slots, keeps the views and requests a first pass through invalidateAll(). The static
 * inflate() and bind() overloads create instances, and bind() checks the root's layout tag first.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.NoticeTimeViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityNoticeTimeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0, so title_bar and recyclerView take slots 1 and 2 and mapBindings() is
    // given size 3.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  private final LinearLayout rootLayout;
  // variables
  @Nullable
  private NoticeTimeViewModel viewModel;

  public ActivityNoticeTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observed local fields, which matches onFieldChange() returning false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that bind() checked, then setRootTag() stores this binding against the
    // root view.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.titleBar = (TitleBar) bindings[1];
    setRootTag(root);
    // Runs after all fields are set, so the first pass is requested with the views in place.
    invalidateAll();
  }
  /**
   * All bits set until invalidateAll() replaces them with 0x2, so hasPendingBindings() is true
   * from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is "invalidate all"; executeBindings() only clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only invalidateAll() sets a flag here, so this is true just between that call and the next
      // executeBindings().
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the view model's variable id; other ids return false. A non-null value of the wrong
    // type fails the cast with ClassCastException.
    if (9 == variableId) {
      setViewModel((NoticeTimeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NoticeTimeViewModel viewModel) {
    // Sets no dirty flag and requests no rebind, so hasPendingBindings() is unaffected;
    // getViewModel() returns what was stored, null included.
    this.viewModel = viewModel;
  }
  @Nullable
  public NoticeTimeViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected void executeBindings() {
    // executeBindings() reads and clears the flags but updates no view.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityNoticeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNoticeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil pick the binding class for the layout id and cast the result.
    return (ActivityNoticeTimeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_notice_time, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNoticeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNoticeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind() and its tag check.
    return bind(inflater.inflate(R.layout.activity_notice_time, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityNoticeTimeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNoticeTimeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view with another layout's tag or a null tag is rejected before the constructor casts any
    // slot.
    if (!"layout/activity_notice_time_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityNoticeTimeBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
    flag 1 (0x2L): invalidate all
    flag mapping end*/
}
