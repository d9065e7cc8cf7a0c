/*
 * Connects the registration-success screen to a RegisterSuccessViewModel through three click
 * listeners, on ivExplain, tvScan and tvEnterHome. Nothing here is observed, so there are no field
 * slots and no value bindings. The only dirty bits are 0x1 for a new view model and 0x2 for
 * invalidateAll. executeBindings attaches the listeners only on 0x2, and each tap is routed by
 * callback id to whatever view model is set at tap time.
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

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.login.viewmodel.RegisterSuccessViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class RegisterSuccessBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Seven views without binding tags are found by resource id into slots 4–10, after the tagged
   * root and clickable views at 0–3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titlebar, 4);
    sViewsWithIds.put(R.id.v_progress, 5);
    sViewsWithIds.put(R.id.iv_successful, 6);
    sViewsWithIds.put(R.id.tv_register_successful, 7);
    sViewsWithIds.put(R.id.tv_register_successful_tips, 8);
    sViewsWithIds.put(R.id.iv_bg_bdc, 9);
    sViewsWithIds.put(R.id.tv_register_successful_tips2, 10);
  }
  // views
  @NonNull
  public final ImageView ivBgBdc;
  @NonNull
  public final ImageView ivExplain;
  @NonNull
  public final ImageView ivSuccessful;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvScan;
  @NonNull
  public final TextView tvRegisterSuccessful;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final TextView tvTips2;
  @NonNull
  public final TextView tvEnterHome;
  @NonNull
  public final View vProgress;
  @Nullable
  private final android.view.View.OnClickListener enterHomeClickListener;
  @Nullable
  private final android.view.View.OnClickListener explainClickListener;
  @Nullable
  private final android.view.View.OnClickListener scanClickListener;
  // variables
  @Nullable
  private RegisterSuccessViewModel viewModel;

  // dirty flag
  private  long dirtyFlags = -1L;

  public RegisterSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
    // 0 observable slots, because nothing in this layout watches a view-model field.
    super(bindingComponent, rootView, 0);
    // 11 slots: tagged views 0–3 and id-found views 4–10. Only the tagged ones have setTag(null)
    // called on them.
    final Object[] bindings = mapBindings(bindingComponent, rootView, 11, sIncludes, sViewsWithIds);
    this.ivBgBdc = (ImageView) bindings[9];
    this.ivExplain = (ImageView) bindings[1];
    this.ivExplain.setTag(null);
    this.ivSuccessful = (ImageView) bindings[6];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (TitleBar) bindings[4];
    this.tvScan = (TextView) bindings[2];
    this.tvScan.setTag(null);
    this.tvRegisterSuccessful = (TextView) bindings[7];
    this.tvTips = (TextView) bindings[8];
    this.tvTips2 = (TextView) bindings[10];
    this.tvEnterHome = (TextView) bindings[3];
    this.tvEnterHome.setTag(null);
    this.vProgress = (View) bindings[5];
    setRootTag(rootView);
    // listeners
    enterHomeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
    // Each listener carries its own callback id, which _internalCallbackOnClick switches on: 1 for
    // explain, 2 for scan, and 3 for enter home, set just above.
    explainClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    scanClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 is the invalidate-all bit and the only one that attaches the listeners. Setting it
        // here replaces the -1L starting value.
        dirtyFlags = 0x2L;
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
    boolean variableSet = true;
      if (9 == variableId) {
          setViewModel((RegisterSuccessViewModel) variable);
      } else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable RegisterSuccessViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
        // No mask in executeBindings tests bit 0x1, so a new view model changes no view. The
        // listeners need no update either, since they read viewModel at tap time.
        dirtyFlags |= 0x1L;
    }
    // Reports the change under the same id 9 to any property-change listeners on this binding.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Nullable
  public RegisterSuccessViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots, every change report returns false and never triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    RegisterSuccessViewModel viewModel = this.viewModel;
    // Attaches all three listeners once per full invalidation; a pass with only 0x1 set does
    // nothing.
    if ((dirtyFlags & 0x2L) != 0) {

        this.ivExplain.setOnClickListener(explainClickListener);
        this.tvScan.setOnClickListener(scanClickListener);
        this.tvEnterHome.setOnClickListener(enterHomeClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
    // Each case reads viewModel at tap time and does nothing when it is null. An id other than 1–3
    // matches no case and is ignored.
    switch(callbackId) {
      case 3: {
        // viewModel
        RegisterSuccessViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEnterHomeClick();
        }
        break;
      }
      case 1: {
        // viewModel
        RegisterSuccessViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onExplainClick();
        }
        break;
      }
      case 2: {
        // viewModel
        RegisterSuccessViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onScanClick();
        }
        break;
      }
    }
  }
  /**
   * The inflate and bind overloads without a DataBindingComponent pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static RegisterSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }    @NonNull
  public static RegisterSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RegisterSuccessBinding)DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_register_sucess, root, attachToRoot, bindingComponent);
  }    @NonNull
  public static RegisterSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }    @NonNull
  public static RegisterSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind so the tag check below still applies.
    return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_register_sucess, null, false), bindingComponent);
  }    @NonNull
  public static RegisterSuccessBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }    @NonNull
  public static RegisterSuccessBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag string. Any other tag, including none, throws
    // RuntimeException before the binding is built.
    if (!"layout/activity_register_sucess_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterSuccessBinding(bindingComponent, view);
  }
}
