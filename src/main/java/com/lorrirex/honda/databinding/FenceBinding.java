/*
 * Binds the fragment_fence layout to a LocationViewModel and shows its locatingText as the title,
 * while the switch, icons, radius controls and buttons are plain view references. setViewModel and
 * the observer callback only set dirty bits and schedule a pass. executeBindings then reads
 * locatingText, registers on it and writes its current string to tvTitle. The bits are 0x1 for a
 * change inside locatingText, 0x2 for a new view model and 0x4 for invalidateAll, and any pass
 * with one of them set rewrites the title.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;

public class FenceBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 2 to 17 are views found by ID. Slot 1, the title, is found by its binding tag because it
   * has an expression.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // iv_ic_fence goes to slot 2 and is read back as ivIcFence; each number must match its cast in
    // the constructor.
    sViewsWithIds.put(R.id.iv_ic_fence, 2);
    sViewsWithIds.put(R.id.tv_fence, 3);
    sViewsWithIds.put(R.id.tv_fence_des, 4);
    sViewsWithIds.put(R.id.sw_fence, 5);
    sViewsWithIds.put(R.id.line1, 6);
    sViewsWithIds.put(R.id.iv_ic_center, 7);
    sViewsWithIds.put(R.id.tv_center, 8);
    sViewsWithIds.put(R.id.line2, 9);
    sViewsWithIds.put(R.id.iv_ic_radius, 10);
    sViewsWithIds.put(R.id.tv_radius, 11);
    sViewsWithIds.put(R.id.iv_increase, 12);
    sViewsWithIds.put(R.id.radius, 13);
    sViewsWithIds.put(R.id.iv_decrease, 14);
    sViewsWithIds.put(R.id.line3, 15);
    sViewsWithIds.put(R.id.btn_cancel, 16);
    sViewsWithIds.put(R.id.btn_save, 17);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.Button btnCancel;
  @android.support.annotation.NonNull
  public final android.widget.Button btnSave;
  @android.support.annotation.NonNull
  public final android.support.constraint.ConstraintLayout mboundView0;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivDecrease;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivIcCenter;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivIcFence;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivIcRadius;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivIncrease;
  @android.support.annotation.NonNull
  public final android.view.View line1;
  @android.support.annotation.NonNull
  public final android.view.View line2;
  @android.support.annotation.NonNull
  public final android.view.View line3;
  @android.support.annotation.NonNull
  public final android.widget.TextView radius;
  /**
   * sw_fence must be an ImageView or a subclass of one in the layout, or the cast in the
   * constructor fails.
   */
  @android.support.annotation.NonNull
  public final android.widget.ImageView swFence;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCenter;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvTitle;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvFence;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvFenceDes;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvRadius;
  // variables
  @android.support.annotation.Nullable
  private LocationViewModel mViewModel;

  private long dirtyFlags = -1;
  public FenceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // One observed field, locatingText, registered under local id 0.
    super(bindingComponent, root, 1);
    // 18 slots: the root, the title, and the ID-mapped views up to btn_save at 17.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.btnCancel = (android.widget.Button) bindings[16];
    this.btnSave = (android.widget.Button) bindings[17];
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root tag is cleared after mapping, which means bind() on this view a second time throws.
    this.mboundView0.setTag(null);
    this.ivDecrease = (android.widget.ImageView) bindings[14];
    this.ivIcCenter = (android.widget.ImageView) bindings[7];
    this.ivIcFence = (android.widget.ImageView) bindings[2];
    this.ivIcRadius = (android.widget.ImageView) bindings[10];
    this.ivIncrease = (android.widget.ImageView) bindings[12];
    this.line1 = (android.view.View) bindings[6];
    this.line2 = (android.view.View) bindings[9];
    this.line3 = (android.view.View) bindings[15];
    this.radius = (android.widget.TextView) bindings[13];
    this.swFence = (android.widget.ImageView) bindings[5];
    this.tvCenter = (android.widget.TextView) bindings[8];
    this.tvTitle = (android.widget.TextView) bindings[1];
    // The title's binding tag is cleared once the view has been mapped.
    this.tvTitle.setTag(null);
    this.tvFence = (android.widget.TextView) bindings[3];
    this.tvFenceDes = (android.widget.TextView) bindings[4];
    this.tvRadius = (android.widget.TextView) bindings[11];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-refresh bit. It is inside the 0x7 mask, so a full pass writes the title too.
      dirtyFlags = 0x4L;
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
    boolean variableSet = true;
        // Accepts only id 9 and casts the value to LocationViewModel. Other ids report false, so
        // the caller can tell the variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  public void setViewModel(@android.support.annotation.Nullable LocationViewModel ViewModel) {
    // The reference is set before the flag so the scheduled pass reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // The binding is itself observable, so its own listeners hear that id 9 changed.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @android.support.annotation.Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local id 0 is the registration made for locatingText in executeBindings, and the
            // cast relies on that.
            return onChangeViewModelLocatingText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLocatingText(android.databinding.ObservableField<java.lang.String> ViewModelLocatingText, int fieldId) {
    // 0 is the id for a change to the whole field. Only then is bit 0x1 set and true returned, so
    // a pass is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags in one locked step keeps changes that arrive mid-pass for
      // the next pass.
      this.dirtyFlags = 0;
    }
    // Stays null when the view model or its locatingText is missing, and null is then written to
    // the title.
    java.lang.String viewModelLocatingTextGet = null;
    com.lorrirex.honda.ui.location.viewmodel.LocationViewModel viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.String> viewModelLocatingText = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.locatingText
            viewModelLocatingText = viewModel.locatingText;
        }
        // Re-registered on every pass so the listener follows the current view model's field; null
        // stops observing the old one.
        updateRegistration(0, viewModelLocatingText);


        if(viewModelLocatingText != null) {



                // read viewModel.locatingText.get()
                viewModelLocatingTextGet = viewModelLocatingText.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: after setViewModel the flags are 0x2, which passes the mask, so tvTitle gets
        // locatingText's current string. The adapter skips the write when the text is unchanged.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelLocatingTextGet);
    }
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.FenceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.FenceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates into root through DataBindingUtil, attaching only if attachToRoot is true.
      return (com.lorrirex.honda.databinding.FenceBinding)android.databinding.DataBindingUtil
          .inflate(inflater, com.lorrirex.honda.R.layout.fragment_fence, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.FenceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.FenceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflated without a parent or attachment, so the caller places the returned root.
      return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_fence, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.FenceBinding bind(@android.support.annotation.NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.FenceBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Anything other than an unbound fragment_fence root fails here with a RuntimeException.
    if (!"layout/fragment_fence_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new com.lorrirex.honda.databinding.FenceBinding(bindingComponent, view);
  }
}
