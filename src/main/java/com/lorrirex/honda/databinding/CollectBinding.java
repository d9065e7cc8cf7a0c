/*
 * Binds the fragment_collect layout and keeps it in step with a LocationViewModel: a loading flag
 * decides whether a frame or the refresh list is visible, and a click on that frame asks the view
 * model to load again. setViewModel and the observer hooks only set dirty bits and schedule a
 * pass; executeBindings then reads the view model, re-registers on its loadingObservable and
 * writes both visibilities. The click listener is built once in the constructor and attached only
 * on a full invalidate, and its handler reads mViewModel at click time. The bits are 0x1 for a
 * change in loadingObservable, 0x2 for a new view model and 0x4 for invalidateAll.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.location.viewmodel.LocationViewModel;

/**
 * Implementing the Listener interface lets the generated OnClickListener route clicks back into
 * _internalCallbackOnClick along with their source id.
 */
public class CollectBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 3 to 7 are views found by ID only. Slots 1 and 2 hold views with binding expressions,
   * which are found through their tags.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.bar_search, 4);
    sViewsWithIds.put(R.id.status_bar, 5);
    sViewsWithIds.put(R.id.ce_search, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout barSearch;
  @android.support.annotation.NonNull
  public final com.lorrirex.honda.widget.ClearEditext ceSearch;
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout mboundView0;
  @android.support.annotation.NonNull
  private final android.widget.FrameLayout mboundView2;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @android.support.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
  @android.support.annotation.NonNull
  public final android.view.View statusBar;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCancel;
  // variables
  @android.support.annotation.Nullable
  private LocationViewModel mViewModel;

  // listeners
  @android.support.annotation.Nullable
  private final android.view.View.OnClickListener mCallback1;

  private long dirtyFlags = -1;
  public CollectBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // 1 means one observed field, loadingObservable, registered under local id 0.
    super(bindingComponent, root, 1);
    // 8 slots: the root at 0, smartRefreshLayout at 1, the frame at 2, and the ID-mapped views at
    // 3 to 7.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.barSearch = (android.widget.RelativeLayout) bindings[4];
    this.ceSearch = (com.lorrirex.honda.widget.ClearEditext) bindings[6];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Tags are cleared on the root and on the two expression-bound views once they have been
    // mapped. The root's cleared tag also makes a second bind() on it throw.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
    this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
    this.smartRefreshLayout.setTag(null);
    this.statusBar = (android.view.View) bindings[5];
    this.tvCancel = (android.widget.TextView) bindings[7];
    setRootTag(root);
    // listeners
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 marks a full refresh. Because the 0x7 mask includes it, a full pass also recomputes
      // visibility and attaches the click listener.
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
        // 9 is the id this binding accepts for its view model. Any other id returns false, so the
        // caller knows the variable is not used here, and a value of the wrong type fails on the
        // cast.
        if (9 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  public void setViewModel(@android.support.annotation.Nullable LocationViewModel ViewModel) {
    // Stores the reference first so the scheduled pass sees it; the observable itself is not
    // touched until executeBindings re-registers.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // The binding is itself observable, so this tells its own listeners that id 9 changed.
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
            // Local id 0 is the slot that loadingObservable was registered under in
            // executeBindings.
            return onChangeViewModelLoadingObservable((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingObservable(android.databinding.ObservableBoolean ViewModelLoadingObservable, int fieldId) {
    // fieldId 0 stands for a change to the whole observable. Returning true makes the library
    // schedule a rebind, while false for other ids leaves the views as they are.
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
      // Copies and resets under the lock, so changes signalled during this pass set fresh bits and
      // trigger another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelLoadingObservableViewVISIBLEViewGONE = 0;
    int viewModelLoadingObservableViewGONEViewVISIBLE = 0;
    com.lorrirex.honda.ui.location.viewmodel.LocationViewModel viewModel = mViewModel;
    android.databinding.ObservableBoolean viewModelLoadingObservable = null;

    // Any of the three bits means the loading state may differ, so it is read again.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.loadingObservable
            viewModelLoadingObservable = viewModel.loadingObservable;
        }
        // Moves the listener to the current view model's observable. With no view model this
        // passes null, and observing stops.
        updateRegistration(0, viewModelLoadingObservable);


        // Defaults to false when there is no view model or no observable, which shows the refresh
        // layout and hides the frame.
        boolean viewModelLoadingObservableGet = false;
        if(viewModelLoadingObservable != null) {
            // read viewModel.loadingObservable.get()
            viewModelLoadingObservableGet = viewModelLoadingObservable.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelLoadingObservableGet) {
                    dirtyFlags |= 0x40L;
               dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x20L;
               dirtyFlags |= 0x8L;
            }
        }


        // the frame is shown while the flag is set, the refresh layout otherwise
        viewModelLoadingObservableViewVISIBLEViewGONE = ((viewModelLoadingObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelLoadingObservableViewGONEViewVISIBLE = ((viewModelLoadingObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: loading true gives the frame VISIBLE and smartRefreshLayout GONE. After
        // setViewModel alone the flags are 0x2, which passes this mask, so both visibilities are
        // rewritten.
        this.mboundView2.setVisibility(viewModelLoadingObservableViewVISIBLEViewGONE);
        this.smartRefreshLayout.setVisibility(viewModelLoadingObservableViewGONEViewVISIBLE);
    }
    // Only a full invalidate (0x4) reaches here; a flag change or a new view model leaves the
    // existing listener in place.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView2.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the field at click time, so the most recently set view model is used; with none
        // set, the click does nothing.
        com.lorrirex.honda.ui.location.viewmodel.LocationViewModel viewModel = mViewModel;
    boolean viewModelNotNull = (viewModel != null);
    if (viewModelNotNull) {
    // Passes the view model's current searchText with the fixed arguments 1 and 10. sourceId is
    // not checked, since this layout creates a single callback.
    viewModel.loadPage(viewModel.searchText, 1, 10);
    }
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.CollectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.CollectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates fragment_collect into root, attaching it only if attachToRoot is
      // true.
      return (com.lorrirex.honda.databinding.CollectBinding)android.databinding.DataBindingUtil
          .inflate(inflater, com.lorrirex.honda.R.layout.fragment_collect, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.CollectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.CollectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates unattached with no parent, so the caller adds the returned root to its container.
      return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_collect, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.CollectBinding bind(@android.support.annotation.NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.CollectBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's root tag, including one whose tag the
    // constructor has already cleared.
    if (!"layout/fragment_collect_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new com.lorrirex.honda.databinding.CollectBinding(bindingComponent, view);
  }
}
