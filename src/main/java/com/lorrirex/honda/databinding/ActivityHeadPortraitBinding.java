/*
 * Shows the avatar image for a HeadPortraitViewModel. The view model's observableInt and avatarUrl
 * are observed in slots 0 and 1. A set on either one marks its bit, and the next pass reads both
 * values and passes them to ImageBindingAdapter.loadImage for ivAvatar, with the int in both of
 * its last two arguments. The title bar is looked up by id only and never bound. Passes run after
 * the constructor's invalidateAll, after setViewModel and after any field change.
 */
package com.lorrirex.honda.databinding;

import android.support.annotation.Nullable;

import com.lorrirex.honda.R;

/**
 * Only ivAvatar takes data here; rootLayout and titleBar are public fields that receive nothing
 * from the view model.
 */
public class ActivityHeadPortraitBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar has an id but no binding tag, so it takes slot 2, after the root and ivAvatar.
        sViewsWithIds.put(R.id.titlebar, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivAvatar;
    @android.support.annotation.NonNull
    public final com.lorrirex.honda.widget.TitleBar titleBar;
    // variables
    @Nullable
    private com.lorrirex.honda.ui.mine.viewmodel.HeadPortraitViewModel viewModel;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityHeadPortraitBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Two observable slots: 0 for observableInt and 1 for avatarUrl.
        super(bindingComponent, root, 2);
        // Three slots: the root at 0 and ivAvatar at 1 by tag, titleBar at 2 by id.
        final Object[] bindings = com.lorrirex.honda.databinding.ActivityHeadPortraitBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.titleBar = (com.lorrirex.honda.widget.TitleBar) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because the only mask used, 0xf, includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 selects the view model, as setViewModel's notifyPropertyChanged shows; other ids
        // return false and change nothing.
        if (9 == variableId) {
            setViewModel((com.lorrirex.honda.ui.mine.viewmodel.HeadPortraitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrirex.honda.ui.mine.viewmodel.HeadPortraitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both fields and move both registrations onto the
            // new view model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public com.lorrirex.honda.ui.mine.viewmodel.HeadPortraitViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableIntChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onAvatarUrlChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onObservableIntChanged(android.databinding.ObservableInt ViewModelObservableInt, int fieldId) {
        // ObservableInt and ObservableField report a set() with field id 0, so the bit is marked
        // and returning true schedules the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarUrlChanged(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a change made during the pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelObservableInt = 0;
        com.lorrirex.honda.ui.mine.viewmodel.HeadPortraitViewModel viewModel = this.viewModel;
        java.lang.String viewModelAvatarUrl = null;
        android.databinding.ObservableInt viewModelObservableInt1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrl1 = null;

        // Any flag matches 0xf, so every pass reads both fields even when only one changed; e.g.
        // avatarUrl.set(u) marks 0x2, and loadImage runs again with u and the current int.
        if ((dirtyFlags & 0xfL) != 0) {




                    // With a null view model both observables stay null, so both registrations are
                    // dropped and loadImage receives a null URL and 0.
                    if(viewModel != null) {
                        // read viewModel.observableInt
                        viewModelObservableInt1 = viewModel.observableInt;
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl1 = viewModel.avatarUrl;
                    }
                    updateRegistration(0, viewModelObservableInt1);
                    updateRegistration(1, viewModelAvatarUrl1);


                    if(viewModelObservableInt1 != null) {
                        // read viewModel.observableInt.get()
                        viewModelObservableInt = viewModelObservableInt1.get();
                    }
                    if(viewModelAvatarUrl1 != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrl = viewModelAvatarUrl1.get();
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass, since it uses the same 0xf mask as the reads above.
            com.lorrirex.honda.utils.binding.ImageBindingAdapter.loadImage(this.ivAvatar, viewModelAvatarUrl, viewModelObservableInt, viewModelObservableInt);
        }
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityHeadPortraitBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityHeadPortraitBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.lorrirex.honda.databinding.ActivityHeadPortraitBinding)android.databinding.DataBindingUtil.inflate(inflater, com.lorrirex.honda.R.layout.activity_head_portrait, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityHeadPortraitBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityHeadPortraitBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the result.
        return bind(inflater.inflate(com.lorrirex.honda.R.layout.activity_head_portrait, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityHeadPortraitBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.lorrirex.honda.databinding.ActivityHeadPortraitBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag; any other view makes bind throw a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_head_portrait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lorrirex.honda.databinding.ActivityHeadPortraitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.observableInt
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
