/*
 * Binds a CarNumberViewModel to the plate-number layout with a two-way link. The model's
 * plateNumber field sets numberEditText's text, and textWatcher writes each edit back into that
 * field. province fills labelText, and togglePopupAction is passed with plateLayout to
 * ViewAdapter.bind. Dirty bits are 0x1 province (slot 0), 0x2 plateNumber (slot 1), 0x4 new model
 * and 0x8 full refresh. Changes only set bits and request a rebind; executeBindings reads them and
 * applies the results.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.mine.viewmodel.CarNumberViewModel;
import com.lorrirex.honda.utils.adapter.ViewAdapter;
import com.lorrirex.honda.utils.binding.BindingCommand;
import com.lorrirex.honda.widget.ClearEditext;
import com.lorrirex.honda.widget.TitleBar;

public class CarNumberBinding extends ViewDataBinding { 
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;
	@Nullable
	private static final SparseIntArray sViewsWithIds=new SparseIntArray();
	static {
		// titlebar, enterIcon and txtHint are found by id in slots 4 to 6. The constructor leaves
		// their tags untouched, unlike the tagged slots 0 to 3.
		sViewsWithIds.put(R.id.titlebar, 4);
		sViewsWithIds.put(R.id.iv_personal_car_number_enter, 5);
		sViewsWithIds.put(R.id.txt, 6);
		
	}
	// views
	@NonNull
	private final RelativeLayout plateLayout;
	@NonNull
	public final TextView txtHint; 
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final TitleBar titleBar; 
	@NonNull
	public final ClearEditext numberEditText; 
	@NonNull
	private final TextView labelText;
	@NonNull
	public final ImageView enterIcon; 
	// variables
	@Nullable
	private CarNumberViewModel viewModel;
	// Inverse Binding Event Handlers
	private InverseBindingListener textWatcher=new InverseBindingListener(){
		// Copies the edited text into the model's plateNumber; with no model or a null field the
		// edit is dropped. Setting plateNumber fires slot 1's callback, marking 0x2, so the next
		// pass writes the same string back into numberEditText.
		@Override
		public void onChange(){
			String localCountTextField=TextViewBindingAdapter.getTextString(numberEditText);
			CarNumberViewModel viewModel=CarNumberBinding.this.viewModel;
			boolean viewModelNotNull=viewModel != null;
			if(viewModelNotNull){
				ObservableField<String> plateNumberGetPlateNumber=viewModel.plateNumber;
				boolean plateNumberNotNull=plateNumberGetPlateNumber != null;
				if(plateNumberNotNull){
					plateNumberGetPlateNumber.set(localCountTextField);
				}
			}
		}
	};
	private long mDirtyFlags=-1L;
	public CarNumberBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
		// Two observable slots (province and plateNumber) and a view array of 7.
		super(bindingComponent, root, 2);
		final Object[] bindings=mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.rootLayout=(LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.numberEditText=(ClearEditext) bindings[3];
		this.numberEditText.setTag(null);
		this.enterIcon=(ImageView) bindings[5];
		this.plateLayout=(RelativeLayout) bindings[1];
		this.plateLayout.setTag(null);
		this.labelText=(TextView) bindings[2];
		this.labelText.setTag(null);
		this.titleBar=(TitleBar) bindings[4];
		this.txtHint=(TextView) bindings[6];
		this.setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x8 lies in every group mask and is the only bit that attaches textWatcher. The
			// watcher is therefore installed on a full refresh, not on a model change.
			mDirtyFlags=0x8L;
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
			setViewModel((CarNumberViewModel)variable);
		}else{
			 variableSet=false;
		}
		return variableSet;
	}
	/**
	 * 0x4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes the popup command, the province
	 * label and the edit text without re-attaching the watcher.
	 */
	public void setViewModel(@Nullable CarNumberViewModel ViewModel) {
		this.viewModel=ViewModel;
		synchronized(this) {
			mDirtyFlags|= 0x4L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	@Nullable
	public CarNumberViewModel getViewModel() { 
		return viewModel;
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
		// Slot 0 is registered to province and slot 1 to plateNumber, so case 0 marks 0x1 and case
		// 1 marks 0x2.
		switch(localFieldId) { 
			case 0:{
				return onNumberFieldChanged((ObservableField) object, fieldId);
			}
			case 1:{
				return onHintFieldChanged((ObservableField) object, fieldId);
			}
		}
		return false;
	}
	private boolean onNumberFieldChanged(ObservableField<String> NumberField,int fieldId) {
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
	private boolean onHintFieldChanged(ObservableField<String> HintField,int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		String plateNumberGetPlateNumber = null;
		CarNumberViewModel viewModel=this.viewModel;
		ObservableField<String> plateNumberField = null;
		BindingCommand togglePopupActionTogglePopupAction = null;
		ObservableField<String> provinceField = null;
		String provinceFieldGet = null;
		synchronized(this) {
			dirtyFlags=this.mDirtyFlags;
			this.mDirtyFlags=0L;
		}
		if((dirtyFlags & 0xfL) != 0){
			// togglePopupAction has no registration. It is re-read only with 0x4 or 0x8, so
			// reassigning it on the same model shows up only after setViewModel or invalidateAll.
			if((dirtyFlags & 0xcL) != 0){
				if(viewModel != null){
					togglePopupActionTogglePopupAction=viewModel.togglePopupAction;
				}
			}
			// 0xd = 0x8 | 0x4 | 0x1, so a province change alone (0x1) re-reads just this group and
			// updates only labelText.
			if((dirtyFlags & 0xdL) != 0){
				if(viewModel != null){
					provinceField=viewModel.province;
				}
				updateRegistration(0, provinceField);
				if(provinceField != null){
					provinceFieldGet=provinceField.get();
				}
			}
			if((dirtyFlags & 0xeL) != 0){
				if(viewModel != null){
					plateNumberField=viewModel.plateNumber;
				}
				updateRegistration(1, plateNumberField);
				if(plateNumberField != null){
					plateNumberGetPlateNumber=plateNumberField.get();
				}
			}
		}
		// With no model or a null field, a null string goes to setText.
		if((dirtyFlags & 0xeL) != 0){
			TextViewBindingAdapter.setText(this.numberEditText, plateNumberGetPlateNumber);
		}
		if((dirtyFlags & 0x8L) != 0){
			// The three text-change callbacks are null; only textWatcher receives edits.
			TextViewBindingAdapter.setTextWatcher(this.numberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
		}
		if((dirtyFlags & 0xcL) != 0){
			// With no model, ViewAdapter.bind receives a null command.
			ViewAdapter.bind(this.plateLayout, togglePopupActionTogglePopupAction);
		}
		if((dirtyFlags & 0xdL) != 0){
			TextViewBindingAdapter.setText(this.labelText, provinceFieldGet);
		}
	}
	@NonNull
	public static CarNumberBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
		return inflate(inflater, parent, attachToParent,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarNumberBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent,@Nullable DataBindingComponent bindingComponent) {
		return (CarNumberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_number, parent, attachToParent,bindingComponent);
	}
	@NonNull
	public static CarNumberBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarNumberBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_car_number, null, false),bindingComponent);
	}
	@NonNull
	public static CarNumberBinding bind(@NonNull View view) {
		return bind(view,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarNumberBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
		if(!"layout/activity_car_number_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CarNumberBinding(bindingComponent,view);
	}
}
