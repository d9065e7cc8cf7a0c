/*
 * Binds a CarManagerViewModel to the car-manager layout. The model's networkError flag decides
 * whether the RecyclerView or the overlay FrameLayout is shown. A click on the overlay calls the
 * model's loadCars. Dirty bits are 0x1 for the flag, 0x2 for a new model and 0x4 for a full
 * refresh. Setters and the flag's change callback only set bits, and executeBindings applies them
 * later.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.CarManagerViewModel;

/**
 * Clicks routed through clickListener arrive at _internalCallbackOnClick, carrying source id 1.
 */
public class CarManagerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener { 
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;
	@Nullable
	private static final SparseIntArray sViewsWithIds=null;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final RecyclerView recyclerView; 
	@NonNull
	private final FrameLayout overlayLayout;
	// variables
	@Nullable
	private CarManagerViewModel viewModel;
	// listeners
	@Nullable
	private final View.OnClickListener clickListener;

	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
	 */
	private long mDirtyFlags=-1L;
	public CarManagerBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings=mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout=(LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.overlayLayout=(FrameLayout) bindings[2];
		this.overlayLayout.setTag(null);
		this.recyclerView=(RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		this.setRootTag(root);
		// Built after the views are assigned. It is attached to overlayLayout only in a pass that
		// carries bit 0x4.
		this.clickListener=new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 lies inside mask 0x7, so a full refresh re-reads networkError and also
			// re-attaches the click listener, which only 0x4 guards.
			mDirtyFlags=0x4L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet=true;
		if(9 == variableId){
			setViewModel((CarManagerViewModel)variable);
		}else{
			 variableSet=false;
		}
		return variableSet;
	}
	/**
	 * Bit 0x2 makes the next pass re-read networkError from the new model and re-register slot 0
	 * on it. The listener is not re-attached; the click reads this field when it fires.
	 */
	public void setViewModel(@Nullable CarManagerViewModel ViewModel) {
		this.viewModel=ViewModel;
		synchronized(this) {
			mDirtyFlags|= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	@Nullable
	public CarManagerViewModel getViewModel() { 
		return viewModel;
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
		switch(localFieldId) { 
			case 0:{
				return onBoolFieldChanged((ObservableBoolean)object, fieldId);
			}
		}
		return false;
	}
	/**
	 * Only fieldId 0 marks bit 0x1; other ids return false.
	 */
	private boolean onBoolFieldChanged(ObservableBoolean BoolField,int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		boolean networkError = false;
		CarManagerViewModel viewModel=this.viewModel;
		int overlayLayoutViewVISIBLEGONE = 0;
		ObservableBoolean networkErrorField = null;
		int recyclerViewViewVISIBLEGONE=0;
		synchronized(this) {
			dirtyFlags=this.mDirtyFlags;
			this.mDirtyFlags=0L;
		}
		// Any of the three bits re-reads the flag. With a null model or field, networkError stays
		// false: recyclerView is VISIBLE and overlayLayout is GONE, and true swaps them.
		if((dirtyFlags & 0x7L) != 0){
			if(viewModel != null){
				networkErrorField=viewModel.networkError;
			}
			updateRegistration(0, networkErrorField);
			if(networkErrorField != null){
				networkError=networkErrorField.get();
			}
			if((dirtyFlags & 0x7L) != 0){
				if(networkError){
					dirtyFlags|=0x10L;
					dirtyFlags|=0x40L;
				}else{
					dirtyFlags|=0x8L;
					dirtyFlags|=0x20L;
				}
			}
			recyclerViewViewVISIBLEGONE=networkError ? View.GONE : View.VISIBLE;
			overlayLayoutViewVISIBLEGONE=networkError ? View.VISIBLE : View.GONE;
		}
		if((dirtyFlags & 0x7L) != 0){
			this.overlayLayout.setVisibility(overlayLayoutViewVISIBLEGONE);
			this.recyclerView.setVisibility(recyclerViewViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x4L) != 0){
			this.overlayLayout.setOnClickListener(this.clickListener);
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId,View callbackArg_0){
		// sourceId is not checked, since the only listener uses id 1. With no model set, the click
		// does nothing.
		CarManagerViewModel viewModel=this.viewModel;
		boolean viewModelNotNull=viewModel != null;
		if(viewModelNotNull){
			viewModel.loadCars();
		}
	}
	@NonNull
	public static CarManagerBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
		return inflate(inflater, parent, attachToParent,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarManagerBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent,@Nullable DataBindingComponent bindingComponent) {
		return (CarManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_manager, parent, attachToParent,bindingComponent);
	}
	@NonNull
	public static CarManagerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarManagerBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_car_manager, null, false),bindingComponent);
	}
	@NonNull
	public static CarManagerBinding bind(@NonNull View view) {
		return bind(view,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarManagerBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
		// The tag check keeps views of other layouts out; a mismatch throws RuntimeException with
		// the found tag.
		if(!"layout/activity_car_manager_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CarManagerBinding(bindingComponent,view);
	}
}
