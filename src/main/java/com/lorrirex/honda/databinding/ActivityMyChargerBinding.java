/*
 * Binds the activity_my_charger layout, a title bar and three view stubs under a RelativeLayout
 * root, and passes a MyChargerViewModel on to whichever stub layouts are inflated. The constructor
 * collects the tagged views into an array by slot and wraps each stub in a ViewStubProxy. It then
 * calls invalidateAll(), so the first pass runs. setViewModel() sets flag 0 and requests a rebind.
 * executeBindings() takes and clears the dirty flags under the instance lock, hands the view model
 * to each inflated stub binding as variable 9, and then runs the pending bindings of every stub
 * binding that exists.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.MyChargerViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class ActivityMyChargerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the array from mapBindings(). Slot 0 is the root, so the four ids
   * take slots 1 to 4 and the array size passed is 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vs_order_install, 1);
    sViewsWithIds.put(R.id.vs_install_success, 2);
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.vs_had_install, 4);
  }
  // views
  @NonNull
  public final android.databinding.ViewStubProxy hadInstallStub;
  @NonNull
  public final android.databinding.ViewStubProxy installSuccessStub;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final android.databinding.ViewStubProxy orderInstallStub;
  @NonNull
  private final RelativeLayout rootLayout;
  // variables
  @Nullable
  private MyChargerViewModel viewModel;

  public ActivityMyChargerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observed local fields; this layout observes none, which matches
    // onFieldChange() returning false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // Each slot index must match sViewsWithIds: vs_had_install was put at 4, so bindings[4]
    // becomes hadInstallStub.
    this.hadInstallStub = new android.databinding.ViewStubProxy((ViewStub) bindings[4]);
    // Each proxy is given this binding as its container before use; executeBindings() later reads
    // getBinding() from these proxies.
    this.hadInstallStub.setContainingBinding(this);
    this.installSuccessStub = new android.databinding.ViewStubProxy((ViewStub) bindings[2]);
    this.installSuccessStub.setContainingBinding(this);
    this.orderInstallStub = new android.databinding.ViewStubProxy((ViewStub) bindings[1]);
    this.orderInstallStub.setContainingBinding(this);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind() checked, then setRootTag() stores this binding against the
    // root view.
    this.rootLayout.setTag(null);
    this.titleBar = (TitleBar) bindings[3];
    setRootTag(root);
    // Runs last so every final field is assigned before the first rebind is requested.
    invalidateAll();
  }
  /**
   * Starts with all bits set, so hasPendingBindings() reports pending work until invalidateAll() runs in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) is "invalidate all"; it replaces any earlier bits, and executeBindings() reads it through
        // the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    // Called outside the lock so scheduling does not hold this binding's monitor.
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
    // 9 is the view model's variable id; any other id leaves state untouched and returns false so
    // the caller knows it was not taken. A non-null value of the wrong type fails the cast with
    // ClassCastException.
    if (9 == variableId) {
      setViewModel((MyChargerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MyChargerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Flag 0 (0x1) records a view model change, so the next executeBindings() passes the new value on to the
      // stubs.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about variable 9 before the rebind is scheduled.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public MyChargerViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under one lock means a setViewModel() during this pass sets a fresh
      // flag and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so all three stubs get the same value even if the field changes mid-pass.
    MyChargerViewModel viewModel = this.viewModel;
    // 0x3 covers flags 0 and 1; after setViewModel() alone the flags are 0x1, 0x1 & 0x3 = 1, so
    // the value is passed on. Stubs not yet inflated are skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      // hand the view model on to the stub layouts that are already inflated
      if (installSuccessStub.isInflated()) {
        installSuccessStub.getBinding().setVariable(9, viewModel);
      }
      if (orderInstallStub.isInflated()) {
        orderInstallStub.getBinding().setVariable(9, viewModel);
      }
      if (hadInstallStub.isInflated()) {
        hadInstallStub.getBinding().setVariable(9, viewModel);
      }
    }
    // call roots and rebind
    if (hadInstallStub.getBinding() != null) {
      // Runs on every pass whatever the flags, so pending work in a stub's own binding is flushed
      // along with this one.
      executeBindingsOn(hadInstallStub.getBinding());
    }
    if (installSuccessStub.getBinding() != null) {
      executeBindingsOn(installSuccessStub.getBinding());
    }
    if (orderInstallStub.getBinding() != null) {
      executeBindingsOn(orderInstallStub.getBinding());
    }
  }
  @NonNull
  public static ActivityMyChargerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyChargerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil pick the binding class for the layout id and cast the result.
    return (ActivityMyChargerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_charger, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMyChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyChargerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind() and its tag check.
    return bind(inflater.inflate(R.layout.activity_my_charger, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityMyChargerBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyChargerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A missing tag is null, which also fails the equals() check, and the message shows whatever
    // tag was found.
    if (!"layout/activity_my_charger_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyChargerBinding(bindingComponent, view);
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
