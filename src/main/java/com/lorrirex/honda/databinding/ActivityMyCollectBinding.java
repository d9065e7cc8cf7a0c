/*
 * Binds the activity_my_collect layout, showing either a refresh layout or a frame according to
 * the view model's loadingFlag, and sends clicks on the frame to the view model. loadingFlag is
 * observed as local field 0. A change in it sets flag 0, setViewModel() sets flag 1 and
 * invalidateAll() sets flag 2, and each requests a rebind. executeBindings() registers the current
 * loadingFlag again, reads its value and sets both visibilities from it. The click listener is
 * created once in the constructor with callback id 1 and is attached only on an invalidate-all
 * pass. A click calls loadCollectList(1, 12) when a view model is set.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.MyCollectViewModel;
import com.lorrirex.honda.widget.TitleBar;

/**
 * Clicks reach this class through clickListener, which calls _internalCallbackOnClick() with
 * callback id 1.
 */
public class ActivityMyCollectBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 3 and 4 come from view ids; slots 0 to 2 are the root, refreshLayout and frameRoot,
   * whose tags the constructor clears after mapping.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.title_bar, 4);
  }
  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  private final ConstraintLayout constraintRoot;
  @NonNull
  private final FrameLayout frameRoot;
  // variables
  @Nullable
  private MyCollectViewModel viewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  public ActivityMyCollectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed local field: slot 0, filled with viewModel.loadingFlag in executeBindings().
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.frameRoot = (FrameLayout) bindings[2];
    this.frameRoot.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.refreshLayout = (SmartRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    this.titleBar = (TitleBar) bindings[4];
    setRootTag(root);
    // listeners
    clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Comes after clickListener is assigned, so the first pass, which carries flag 2, attaches a
    // non-null listener.
    invalidateAll();
  }
  /**
   * All bits set until invalidateAll() narrows it to 0x4, so hasPendingBindings() is true from the
   * start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 (0x4) means invalidate all; only this flag attaches the click listener in executeBindings().
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the view model's variable id; other ids return false. A non-null value of the wrong
    // type fails the cast with ClassCastException.
    if (9 == variableId) {
      setViewModel((MyCollectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MyCollectViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Flag 1 falls inside the 0x7 mask, so the next pass recomputes both visibilities from the
      // new model's loadingFlag.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public MyCollectViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...); any other
    // id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeObservable((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObservable(ObservableBoolean Observable, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole observable changed; it sets flag 0 so the next executeBindings() reads
      // loadingFlag again.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Other field ids leave the flags unchanged and return false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock, so a loadingFlag change during this pass sets flag 0 again and
      // causes another pass.
      mDirtyFlags = 0;
    }
    // These defaults are applied only when the 0x7 check below passes, and that check is the one
    // that computes real values.
    boolean observableLoadingFlag = false;
    int observableLoadingFlagAndroidViewVisibleViewGONEViewVISIBLE = 0;
    int observableLoadingFlagAndroidViewVisibleViewVISIBLEViewGONE = 0;
    MyCollectViewModel viewModel = this.viewModel;
    // observable field
    ObservableBoolean observableLoadingFlag1 = null;
    // 0x7 covers flags 0, 1 and 2: a loadingFlag change, a new view model, or invalidate all.
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null view model the observable stays null, so updateRegistration() drops any
      // earlier loadingFlag and the value reads as false.
      if (viewModel != null) {
        observableLoadingFlag1 = viewModel.loadingFlag;
      }
      // observe viewModel.loadingFlag as local field 0
      updateRegistration(0, observableLoadingFlag1);
      // read loadingFlag != null ? loadingFlag.get() : false
      observableLoadingFlag = (observableLoadingFlag1 != null) ? observableLoadingFlag1.get():false;
      if ((dirtyFlags & 0x7L) != 0) {
        dirtyFlags = observableLoadingFlag ? dirtyFlags | 0x10L | 0x40L : dirtyFlags | 0x8L | 0x20L;
      }
      // read loadingFlag != null ? loadingFlag.get() : false ? View.GONE : View.VISIBLE
      observableLoadingFlagAndroidViewVisibleViewGONEViewVISIBLE = ((observableLoadingFlag1 != null) ? observableLoadingFlag1.get():false) ? View.GONE : View.VISIBLE;
      // read loadingFlag != null ? loadingFlag.get() : false ? View.VISIBLE : View.GONE
      observableLoadingFlagAndroidViewVisibleViewVISIBLEViewGONE = ((observableLoadingFlag1 != null) ? observableLoadingFlag1.get():false) ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // The two visibilities are always opposite. If loadingFlag is true, frameRoot becomes
      // VISIBLE and refreshLayout GONE. If the view model or flag is null, frameRoot becomes GONE
      // and refreshLayout VISIBLE.
      this.frameRoot.setVisibility(observableLoadingFlagAndroidViewVisibleViewVISIBLEViewGONE);
      this.refreshLayout.setVisibility(observableLoadingFlagAndroidViewVisibleViewGONEViewVISIBLE);
    }
    // Only invalidateAll() sets 0x4, so a new view model does not attach the listener again. The
    // callback reads this.viewModel at click time, so it uses the current model.
    if ((dirtyFlags & 0x4L) != 0) {
      this.frameRoot.setOnClickListener(clickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg0) {
    // localize variables for thread safety
    // viewModel
    MyCollectViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null ? 1 : 0
    int viewModelJavaLangObjectNull1 = 0;
    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // viewModel != null ? 1 : 0
    viewModelJavaLangObjectNull1 = ((viewModelJavaLangObjectNull)? (1) : (0));
    // A click with no view model set does nothing.
    if (viewModelJavaLangObjectNull1 != 0) {
      // Passes the fixed arguments 1 and 12 on every click.
      viewModel.loadCollectList(1, 12);
    }
  }
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil pick the binding class for the layout id and cast the result.
    return (ActivityMyCollectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_collect, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind() and its tag check.
    return bind(inflater.inflate(R.layout.activity_my_collect, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects a view that was not inflated from this layout, including one with a null tag.
    if (!"layout/activity_my_collect_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyCollectBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingFlag
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): invalidate all
    flag 3 (0x8L): viewModel.loadingFlag is false
    flag 4 (0x10L): viewModel.loadingFlag is true
    flag 5 (0x20L): viewModel.loadingFlag is false
    flag 6 (0x40L): viewModel.loadingFlag is true
    flag mapping end*/
}
