/*
 * Connects the activity_base_webview layout to a BaseWebViewViewModel. It shows or hides the
 * header row from the model's isLoading flag and forwards taps on the back and reload texts to the
 * model. Each change is recorded as a bit in mDirtyFlags: 0x1 for isLoading, 0x2 for a new view
 * model and 0x4 for a full invalidation. executeBindings later reads and clears these bits under
 * the object's lock before it touches any view. setViewModel and the isLoading observer only mark
 * bits and request a rebind, so views change in executeBindings, not at the call. Clicks go
 * through two callback listeners whose ids 1 and 2 select the view model method in
 * _internalCallbackOnClick.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.webview.BaseWebViewViewModel;
import com.lorrirex.honda.widget.TitleBar;

public class BaseWebViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }
    // views
    @NonNull
    private final LinearLayout layoutHeader;
    @NonNull
    private final TextView tvBack;
    @NonNull
    private final TextView tvReload;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WebView webView;
    // variables
    @Nullable
    private BaseWebViewViewModel viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public BaseWebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observable fields this binding listens to; the
        // only one is isLoading, at local id 0.
        super(bindingComponent, root, 1);
        // Collects the 7 views of the layout into an array indexed by slot, so the casts below
        // rely on the layout keeping these positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutHeader = (LinearLayout) bindings[1];
        // Views found through their binding tag have it cleared once captured; views found by id
        // alone, such as the progress bar, are left as they are.
        this.layoutHeader.setTag(null);
        this.tvBack = (TextView) bindings[2];
        this.tvBack.setTag(null);
        this.tvReload = (TextView) bindings[3];
        this.tvReload.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        this.webView = (WebView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        this.clickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to attach the click listeners and read the initial
        // loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full rebind covers any finer bits already
                // pending.
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new view model or an isLoading change,
            // means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this layout uses for its view model; any other id is reported as
        // not set by returning false.
        if (5 == variableId) {
            this.setViewModel((BaseWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseWebViewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit, so the header visibility is recomputed but the click
            // listeners are not reattached; they read this.viewModel at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public BaseWebViewViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered for viewModel.isLoading in executeBindings,
                // and it is the only slot.
                return onChangeViewModelIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the notice that the observable as a whole changed; any other id is ignored,
        // and returning false tells the caller nothing changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrirex.honda.webview.BaseWebViewViewModel viewModel = this.viewModel;
        int viewModelIsLoadingInt0ViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;

        // 0x7 covers all three bits, so any pending change rereads isLoading; a missing view model
        // or field leaves the flag false and the header hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Registers a listener on the current isLoading, or drops the old one when it
                    // is null, so later set calls reach onFieldChange with local id 0. Replacing
                    // the view model moves the listener to the new field.
                    updateRegistration(0, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }

            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }
                    // read viewModel.isLoading.get() ? 0 : View.GONE
                    viewModelIsLoadingInt0ViewVISIBLEViewGONE = viewModelIsLoadingGet ? 0 : 8;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutHeader.setVisibility(viewModelIsLoadingInt0ViewVISIBLEViewGONE);
        }
        // Only a full invalidation (0x4) attaches the listeners, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvBack.setOnClickListener(this.clickListener1);
            this.tvReload.setOnClickListener(this.clickListener2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorrirex.honda.webview.BaseWebViewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case rereads this.viewModel and does nothing when it is null, so a tap before
        // setViewModel, or after it is set to null, is dropped.
        switch(__sourceId) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReloadClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates activity_base_webview and builds this
        // binding from the root view.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_base_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root's layout tag must match or bind
        // throws.
        return bind(inflater.inflate(R.layout.activity_base_webview, null, false), bindingComponent);
    }
    @NonNull
    public static BaseWebViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_base_webview layout tag. Any other view, including one
        // with no tag, raises a RuntimeException that names the tag found.
        if (!"layout/activity_base_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseWebViewBinding(bindingComponent, view);
    }
}
