/*
 * Connects the fragment_service layout to a ServiceViewModel. Five text views act as buttons, each
 * calling one open method on the current view model, and the banner is exposed for its owner to
 * configure. The constructor maps seven views, builds five click listeners that all call back into
 * this object with distinct ids, and schedules a full rebind, which is the only kind of pass in
 * which executeBindings attaches the listeners. Setting the model only stores it and raises bit 1.
 * Each click reads the field at the moment of the tap, so swapping or clearing the model needs no
 * change to the listeners.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.service.viewmodel.ServiceViewModel;
import com.youth.banner.Banner;

/**
 * Binding for the fragment_service layout. It routes clicks on the five text views to the view
 * model through generated OnClickListener callbacks, and it holds the banner reference.
 */
public class FragmentServiceBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the banner is found by id, at slot 6. The five text views fill slots 1 to 5 of the
        // mapped array without entries here, and slot 0 is the scroll view root.
        sViewsWithIds.put(R.id.banner, 6);
    }

    // Bit 1: view model changed; bit 2: full rebind requested.
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView tvMaintain;
    @NonNull
    private final TextView tvRescue;
    @NonNull
    private final TextView tvSafeArrive;
    @NonNull
    private final TextView tvScheduling;
    @NonNull
    private final TextView tvSupport;
    @NonNull
    public final Banner banner;

    /**
     * Read at click time by _internalCallbackOnClick rather than captured by the listeners, so the
     * model in place when a view is tapped is the one that gets called.
     */
    @Nullable
    private ServiceViewModel viewModel;

    /**
     * Each listener is built once in the constructor and reused, so executeBindings only has to
     * attach them, never rebuild them.
     */
    @Nullable
    private final View.OnClickListener supportClick;
    @Nullable
    private final View.OnClickListener safeArriveClick;
    @Nullable
    private final View.OnClickListener schedulingClick;
    @Nullable
    private final View.OnClickListener maintainClick;
    @Nullable
    private final View.OnClickListener rescueClick;

    public FragmentServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);

        banner = (Banner) os[6];

        scrollView = (NestedScrollView) os[0];
        // The tags on the root and on each bound text view are cleared once mapping has used them.
        // For the root, this makes a second bind on the same view fail the layout tag check.
        scrollView.setTag(null);

        tvMaintain = (TextView) os[1];
        tvMaintain.setTag(null);

        tvRescue = (TextView) os[2];
        tvRescue.setTag(null);

        tvSafeArrive = (TextView) os[3];
        tvSafeArrive.setTag(null);

        tvScheduling = (TextView) os[4];
        tvScheduling.setTag(null);

        tvSupport = (TextView) os[5];
        tvSupport.setTag(null);

        setRootTag(view);
        // The second argument is the source id that _internalCallbackOnClick switches on; each
        // listener's id is the slot of the view it is attached to, so a click on it runs that case.
        supportClick = new OnClickListener(this, 5);
        safeArriveClick = new OnClickListener(this, 3);
        schedulingClick = new OnClickListener(this, 4);
        maintainClick = new OnClickListener(this, 1);
        rescueClick = new OnClickListener(this, 2);
        // Runs after all five listeners are assigned, so whenever the scheduled pass runs, it
        // finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The constructor's all-bits start value collapses to bit 2
            // alone, and a pending bit 1 from setViewModel is dropped, which loses nothing because
            // bit 2 triggers the only work executeBindings does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id for the view model, and any other id returns false. A value that is
        // not a ServiceViewModel fails the cast with a ClassCastException.
        if (9 == variableId) {
            setViewModel((ServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before raising bit 1 and notifying property 9. A null model is allowed and
     * turns every click into a no-op.
     */
    public void setViewModel(@Nullable ServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ServiceViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ServiceViewModel viewModel = this.viewModel;

        // Listeners are attached only when bit 2 is set, so a pass triggered by setViewModel alone
        // (flags equal to 1) touches no views.
        if ((dirtyFlags & 2L) != 0) {
            this.tvMaintain.setOnClickListener(this.maintainClick);
            this.tvRescue.setOnClickListener(this.rescueClick);
            this.tvSafeArrive.setOnClickListener(this.safeArriveClick);
            this.tvScheduling.setOnClickListener(this.schedulingClick);
            this.tvSupport.setOnClickListener(this.supportClick);
        }
    }

    // Click callback; sourceId identifies which of the listeners fired.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // For example, tapping tvSafeArrive fires safeArriveClick, which was built with id 3, so
        // case 3 calls openSafeArrive. An id outside 1 to 5 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                ServiceViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                // A null view model, such as before setViewModel has run, makes the tap do nothing
                // instead of throwing.
                if (viewModelNotNull) {
                    viewModel.openMaintain();
                }
                break;
            }
            case 2: {
                ServiceViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openRescue();
                }
                break;
            }
            case 3: {
                ServiceViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openSafeArrive();
                }
                break;
            }
            case 4: {
                ServiceViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openScheduling();
                }
                break;
            }
            case 5: {
                ServiceViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openSupport();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentServiceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view with no parent and then runs the tag check in bind, unlike the overload
        // that takes a ViewGroup, which hands inflation to DataBindingUtil.
        return bind(inflater.inflate(R.layout.fragment_service, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_service carries this tag. Anything else throws a
        // RuntimeException that includes the tag found.
        if (!"layout/fragment_service_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentServiceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the 0 given to the super
        // constructor is that count.
        return false;
    }

}
