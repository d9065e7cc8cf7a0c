/*
 * Binds a CarCheckDetailViewModel to the car-check detail layout. Five observable fields on the
 * model drive the text of two count labels and the visibility of six views. A new model
 * (setViewModel), a field change (onFieldChange) or invalidateAll each only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bits 0x1 to 0x10 stand for the five fields in slot order,
 * 0x20 for a new model and 0x40 for a full refresh. Instances come from the inflate and bind
 * factories, which first check the root view's layout tag.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.ui.home.viewmodel.CarCheckDetailViewModel;

public class CarCheckDetailBinding extends ViewDataBinding { 
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;
	/**
	 * projectsLayout is located by its id and lands in slot 9; unlike the other views, the
	 * constructor never clears its tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds=new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ll_projects, 9);
	}
	// views
	@NonNull
	private final NestedScrollView scrollView;
	@NonNull
	private final LinearLayout errorCountLayout;
	@NonNull
	private final android.widget.ImageView errorCountIcon;
	@NonNull
	private final LinearLayout normalCountLayout;
	@NonNull
	private final TextView errorCountText;
	@NonNull
	private final android.widget.ImageView normalCountIcon;
	@NonNull
	private final TextView normalCountText;
	@NonNull
	private final LinearLayout allNormalLayout;
	@NonNull
	public final LinearLayout projectsLayout; 
	@NonNull
	private final TextView allNormalText;
	// data
	@Nullable
	private CarCheckDetailViewModel viewModel;
	// flags
	private long mDirtyFlags=-1L;
	/**
	 * mDirtyFlags starts at -1 (every bit set), so hasPendingBindings is true even before
	 * invalidateAll narrows it to 0x40. The 5 passed to super is the number of observable slots,
	 * matching localFieldId 0 to 4. The 10 is the size of the view array, and each cast index must
	 * match the layout's slot or the cast throws.
	 */
	public CarCheckDetailBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
		super(bindingComponent, root, 5);
		final Object[] bindings=mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.errorCountIcon=(android.widget.ImageView) bindings[6];
		this.errorCountIcon.setTag(null);
		this.errorCountLayout=(LinearLayout) bindings[1];
		this.errorCountLayout.setTag(null);
		this.errorCountText=(android.widget.TextView) bindings[3];
		this.errorCountText.setTag(null);
		this.scrollView=(NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.projectsLayout=(LinearLayout) bindings[9];
		this.normalCountIcon=(android.widget.ImageView) bindings[7];
		this.normalCountIcon.setTag(null);
		this.normalCountLayout=(LinearLayout) bindings[2];
		this.normalCountLayout.setTag(null);
		this.normalCountText=(android.widget.TextView) bindings[5];
		this.normalCountText.setTag(null);
		this.allNormalLayout=(LinearLayout) bindings[4];
		this.allNormalLayout.setTag(null);
		this.allNormalText=(android.widget.TextView) bindings[8];
		this.allNormalText.setTag(null);
		setRootTag(root);
		// Runs last so the first rebind it requests sees every view field assigned.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assignment, not OR: 0x40 lies inside every group mask in executeBindings (0x61,
			// 0x62, 0x64, 0x68, 0x70), so the next pass reads all five fields and sets every view.
			mDirtyFlags=0x40L;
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
		// Only variable id 9 is accepted; any other id changes nothing and returns false.
		if(9 == variableId){
			setViewModel((CarCheckDetailViewModel)variable);
		}else{
			 variableSet=false;
		}
		return variableSet;
	}
	/**
	 * Bit 0x20 is part of all five group masks, so the next pass re-reads every field from the new
	 * model, which may be null, and re-registers each slot on the new model's fields.
	 */
	public void setViewModel(@Nullable CarCheckDetailViewModel ViewModel) {
		this.viewModel=ViewModel;
		synchronized(this) {
			mDirtyFlags|= 0x20L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	@Nullable
	public CarCheckDetailViewModel getViewModel() { 
		return viewModel;
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
		switch(localFieldId) { 
			case 0:{
				return onChangeViewModelErrorCountVisible((ObservableBoolean)object, fieldId);
			}
			case 1:{
				return onChangeViewModelErrorCountText((ObservableField) object, fieldId);
			}
			case 2:{
				return onChangeViewModelNormalCountText((ObservableField) object, fieldId);
			}
			case 3:{
				return onChangeViewModelNormalCountVisible((ObservableBoolean)object, fieldId);
			}
			case 4:{
				return onChangeViewModelExpanded((ObservableBoolean)object, fieldId);
			}
		}
		return false;
	}
	/**
	 * Like the four handlers below, it sets its own bit only for fieldId 0, the id an observable
	 * field reports when its whole value changes. Returning true asks for a rebind; other ids
	 * return false.
	 */
	private boolean onChangeViewModelErrorCountVisible(ObservableBoolean ViewModelErrorCountVisible,int fieldId) {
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
	private boolean onChangeViewModelErrorCountText(ObservableField<String> ViewModelErrorCountText,int fieldId) {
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
	private boolean onChangeViewModelNormalCountText(ObservableField<String> ViewModelNormalCountText,int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelNormalCountVisible(ObservableBoolean ViewModelNormalCountVisible,int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * 0x10 falls only inside mask 0x70, so a change to expanded alone re-reads and updates just
	 * the expanded group.
	 */
	private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded,int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		CarCheckDetailViewModel viewModel=this.viewModel;
		ObservableField<String> errorCountTextField = null;
		ObservableField<String> normalCountTextField = null;
		boolean errorCountVisible = false;
		int errorCountVisibleViewVISIBLEGONE = 0;
		String errorCountTextFieldGet = null;
		String normalCountTextFieldGet = null;
		boolean normalCountVisible = false;
		int normalCountVisibleViewVISIBLEGONE = 0;
		int expandedViewGONEVISIBLE=0;
		boolean expanded=false;
		ObservableBoolean errorCountVisibleField = null;
		ObservableBoolean normalCountVisibleField = null;
		int expandedViewVISIBLEGONE = 0;
		ObservableBoolean expandedField = null;
		// Snapshot and reset happen under the lock, so a change arriving during this pass sets a
		// fresh bit for another pass instead of being lost.
		synchronized(this) {
			dirtyFlags=this.mDirtyFlags;
			this.mDirtyFlags=0L;
		}
		// 0x7f is the union of all seven bits. Each group mask joins one field bit with 0x20 and
		// 0x40. For example, 0x61 = 0x40 | 0x20 | 0x1.
		if((dirtyFlags & 0x7fL) != 0){
			if((dirtyFlags & 0x61L) != 0){
				// With no model, the field stays null, updateRegistration(0, null) drops the
				// earlier listener, and the value falls back to false.
				if(viewModel != null){
					errorCountVisibleField=viewModel.errorCountVisible;
				}
				updateRegistration(0, errorCountVisibleField);
				if(errorCountVisibleField != null){
					errorCountVisible=errorCountVisibleField.get();
				}
				if((dirtyFlags & 0x61L) != 0){
					if(errorCountVisible){
						dirtyFlags|=0x4000L;
					}else{
						dirtyFlags|=0x2000L;
					}
				}
				if(errorCountVisible){
					// True hides normalCountLayout; false leaves the default 0, which is View.VISIBLE.
					errorCountVisibleViewVISIBLEGONE=View.GONE;
				}
			}
			if((dirtyFlags & 0x62L) != 0){
				if(viewModel != null){
					errorCountTextField=viewModel.errorCountText;
				}
				updateRegistration(1, errorCountTextField);
				if(errorCountTextField != null){
					errorCountTextFieldGet=errorCountTextField.get();
				}
			}
			if((dirtyFlags & 0x64L) != 0){
				if(viewModel != null){
					normalCountTextField=viewModel.normalCountText;
				}
				updateRegistration(2, normalCountTextField);
				if(normalCountTextField != null){
					normalCountTextFieldGet=normalCountTextField.get();
				}
			}
			// With no model, normalCountVisible stays false, so allNormalLayout is shown.
			if((dirtyFlags & 0x68L) != 0){
				if(viewModel != null){
					normalCountVisibleField=viewModel.normalCountVisible;
				}
				updateRegistration(3, normalCountVisibleField);
				if(normalCountVisibleField != null){
					normalCountVisible=normalCountVisibleField.get();
				}
				if((dirtyFlags & 0x68L) != 0){
					if(normalCountVisible){
						dirtyFlags|=0x1000L;
					}else{
						dirtyFlags|=0x800L;
					}
				}
				// allNormalLayout is hidden while normalCountVisible is true, so the flag works as an
				// inverted switch.
				normalCountVisibleViewVISIBLEGONE=normalCountVisible ? View.GONE : View.VISIBLE;
			}
			// With no model, expanded falls back to false, so errorCountIcon and errorCountLayout
			// show and normalCountIcon and allNormalText are hidden.
			if((dirtyFlags & 0x70L) != 0){
				if(viewModel != null){
					expandedField=viewModel.expanded;
				}
				updateRegistration(4, expandedField);
				if(expandedField != null){
					expanded=expandedField.get();
				}
				if((dirtyFlags & 0x70L) != 0){
					if(expanded){
						dirtyFlags|=0x100L;
						dirtyFlags|=0x400L;
					}else{
						dirtyFlags|=0x80L;
						dirtyFlags|=0x200L;
					}
				}
				// expanded shows normalCountIcon and allNormalText and hides errorCountIcon and
				// errorCountLayout; false does the reverse.
				expandedViewVISIBLEGONE=expanded ? View.VISIBLE : View.GONE;
				expandedViewGONEVISIBLE=expanded ? View.GONE : View.VISIBLE;
			}
		}
		// Writes use the same masks as the reads, so a view is touched only when its inputs were
		// re-read in this pass.
		if((dirtyFlags & 0x70L) != 0){
			this.errorCountIcon.setVisibility(expandedViewGONEVISIBLE);
			this.errorCountLayout.setVisibility(expandedViewGONEVISIBLE);
			this.normalCountIcon.setVisibility(expandedViewVISIBLEGONE);
			this.allNormalText.setVisibility(expandedViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x61L) != 0){
			this.normalCountLayout.setVisibility(errorCountVisibleViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x62L) != 0){
			TextViewBindingAdapter.setText(this.errorCountText, errorCountTextFieldGet);
		}
		if((dirtyFlags & 0x68L) != 0){
			this.allNormalLayout.setVisibility(normalCountVisibleViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x64L) != 0){
			TextViewBindingAdapter.setText(this.normalCountText, normalCountTextFieldGet);
		}
	}
	@NonNull
	public static CarCheckDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
		return inflate(inflater, parent, attachToParent,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarCheckDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent,@Nullable DataBindingComponent bindingComponent) {
		return (CarCheckDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_check_detail, parent, attachToParent,bindingComponent);
	}
	@NonNull
	public static CarCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarCheckDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_car_check_detail, null, false),bindingComponent);
	}
	@NonNull
	public static CarCheckDetailBinding bind(@NonNull View view) {
		return bind(view,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CarCheckDetailBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
		// A view from any other layout, or with no tag, fails here with a RuntimeException naming
		// the tag found.
		if(!"layout/activity_car_check_detail_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CarCheckDetailBinding(bindingComponent,view);
	}
}
