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

/**
 * Binding for activity_car_check_detail; bits 0x1 to 0x10 of mDirtyFlags track the five observed
 * view-model fields, 0x20 the view model itself and 0x40 a full rebind.
 */
public class CarCheckDetailBinding extends ViewDataBinding { 
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;
	@Nullable
	private static final SparseIntArray sViewsWithIds=new SparseIntArray();
	static {
		// Maps the ll_projects id to slot 9 so mapBindings finds it by id; it carries no binding
		// expression, so its tag is left as is.
		sViewsWithIds.put(R.id.ll_projects, 9);
	}
	// views
	@NonNull
	private final NestedScrollView scrollView;
	@NonNull
	private final LinearLayout firstLayout;
	@NonNull
	private final android.widget.ImageView firstIcon;
	@NonNull
	private final LinearLayout secondLayout;
	@NonNull
	private final TextView firstText;
	@NonNull
	private final android.widget.ImageView secondIcon;
	@NonNull
	private final TextView secondText;
	@NonNull
	private final LinearLayout thirdLayout;
	@NonNull
	public final LinearLayout projectsLayout; 
	@NonNull
	private final TextView thirdText;
	// data
	@Nullable
	private CarCheckDetailViewModel viewModel;
	// flags
	private long mDirtyFlags=-1L;
	public CarCheckDetailBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
		// The 5 reserves local field ids 0 to 4, matching the cases in onFieldChange and the
		// updateRegistration calls.
		super(bindingComponent, root, 5);
		// Ten slots cover the tagged views 0 to 8 plus the id-mapped view 9.
		final Object[] bindings=mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.firstIcon=(android.widget.ImageView) bindings[6];
		// Clearing the binding tags keeps these views from being mapped again by a later bind.
		this.firstIcon.setTag(null);
		this.firstLayout=(LinearLayout) bindings[1];
		this.firstLayout.setTag(null);
		this.firstText=(android.widget.TextView) bindings[3];
		this.firstText.setTag(null);
		this.scrollView=(NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.projectsLayout=(LinearLayout) bindings[9];
		this.secondIcon=(android.widget.ImageView) bindings[7];
		this.secondIcon.setTag(null);
		this.secondLayout=(LinearLayout) bindings[2];
		this.secondLayout.setTag(null);
		this.secondText=(android.widget.TextView) bindings[5];
		this.secondText.setTag(null);
		this.thirdLayout=(LinearLayout) bindings[4];
		this.thirdLayout.setTag(null);
		this.thirdText=(android.widget.TextView) bindings[8];
		this.thirdText.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first executeBindings pushes every value to the views.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x40 is the full-rebind bit; it belongs to every mask tested in executeBindings
			// (0x61 to 0x70) and so refreshes every view.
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
		// 9 is the variable id for viewModel; any other id returns false so the caller knows it
		// was not accepted.
		if(9 == variableId){
			setViewModel((CarCheckDetailViewModel)variable);
		}else{
			 variableSet=false;
		}
		return variableSet;
	}
	public void setViewModel(@Nullable CarCheckDetailViewModel ViewModel) {
		this.viewModel=ViewModel;
		synchronized(this) {
			// 0x20 is also in every field mask, so a new view model re-reads and re-registers all
			// five fields.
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
		// localFieldId is the slot given to updateRegistration; fieldId 0 means the whole
		// observable changed, and other property ids are ignored.
		switch(localFieldId) { 
			case 0:{
				return onSecondBoolFieldChanged((ObservableBoolean)object, fieldId);
			}
			case 1:{
				return onSecondTextFieldChanged((ObservableField) object, fieldId);
			}
			case 2:{
				return onTextFieldChanged((ObservableField) object, fieldId);
			}
			case 3:{
				return onBoolFieldChanged((ObservableBoolean)object, fieldId);
			}
			case 4:{
				return onThirdBoolFieldChanged((ObservableBoolean)object, fieldId);
			}
		}
		return false;
	}
	private boolean onSecondBoolFieldChanged(ObservableBoolean SecondBoolField,int fieldId) {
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
	private boolean onSecondTextFieldChanged(ObservableField<String> SecondTextField,int fieldId) {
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
	private boolean onTextFieldChanged(ObservableField<String> TextField,int fieldId) {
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
	private boolean onBoolFieldChanged(ObservableBoolean BoolField,int fieldId) {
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
	private boolean onThirdBoolFieldChanged(ObservableBoolean ThirdBoolField,int fieldId) {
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
		ObservableField<String> countTextField = null;
		ObservableField<String> secondCountTextField = null;
		boolean countVisible = false;
		int countVisibleViewVISIBLEGONE = 0;
		String countTextFieldGet = null;
		String secondCountTextFieldGet = null;
		boolean secondCountVisible = false;
		int secondCountVisibleViewVISIBLEGONE = 0;
		int countVisibleViewVISIBLEGONE1=0;
		boolean expanded=false;
		ObservableBoolean countVisibleField = null;
		ObservableBoolean secondCountVisibleField = null;
		int expandedViewVISIBLEGONE = 0;
		ObservableBoolean expandedField = null;
		synchronized(this) {
			dirtyFlags=this.mDirtyFlags;
			this.mDirtyFlags=0L;
		}
		// 0x7f is the union of every input bit; with none set nothing is recomputed.
		if((dirtyFlags & 0x7fL) != 0){
			if((dirtyFlags & 0x61L) != 0){
				if(viewModel != null){
					countVisibleField=viewModel.countVisible;
				}
				// Registering even a null field drops the listener on the previous view model's
				// field.
				updateRegistration(0, countVisibleField);
				if(countVisibleField != null){
					countVisible=countVisibleField.get();
				}
				if((dirtyFlags & 0x61L) != 0){
					if(countVisible){
						// The bits ORed in here only record which branch was taken; nothing below
						// reads them.
						dirtyFlags|=0x4000L;
					}else{
						dirtyFlags|=0x2000L;
					}
				}
				if(countVisible){
					// True hides secondLayout; false leaves the default 0, which is View.VISIBLE.
					countVisibleViewVISIBLEGONE=View.GONE;
				}
			}
			if((dirtyFlags & 0x62L) != 0){
				if(viewModel != null){
					countTextField=viewModel.countText;
				}
				updateRegistration(1, countTextField);
				if(countTextField != null){
					countTextFieldGet=countTextField.get();
				}
			}
			if((dirtyFlags & 0x64L) != 0){
				if(viewModel != null){
					secondCountTextField=viewModel.secondCountText;
				}
				updateRegistration(2, secondCountTextField);
				if(secondCountTextField != null){
					secondCountTextFieldGet=secondCountTextField.get();
				}
			}
			if((dirtyFlags & 0x68L) != 0){
				if(viewModel != null){
					secondCountVisibleField=viewModel.secondCountVisible;
				}
				updateRegistration(3, secondCountVisibleField);
				if(secondCountVisibleField != null){
					secondCountVisible=secondCountVisibleField.get();
				}
				if((dirtyFlags & 0x68L) != 0){
					if(secondCountVisible){
						dirtyFlags|=0x1000L;
					}else{
						dirtyFlags|=0x800L;
					}
				}
				// thirdLayout is hidden while secondCountVisible is true, so the flag works as an
				// inverted switch.
				secondCountVisibleViewVISIBLEGONE=secondCountVisible ? View.GONE : View.VISIBLE;
			}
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
				// expanded shows secondIcon and thirdText and hides firstIcon and firstLayout;
				// false does the reverse.
				expandedViewVISIBLEGONE=expanded ? View.VISIBLE : View.GONE;
				countVisibleViewVISIBLEGONE1=expanded ? View.GONE : View.VISIBLE;
			}
		}
		// View writes are kept under the same masks as the reads, so only views whose inputs
		// changed are touched.
		if((dirtyFlags & 0x70L) != 0){
			this.firstIcon.setVisibility(countVisibleViewVISIBLEGONE1);
			this.firstLayout.setVisibility(countVisibleViewVISIBLEGONE1);
			this.secondIcon.setVisibility(expandedViewVISIBLEGONE);
			this.thirdText.setVisibility(expandedViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x61L) != 0){
			this.secondLayout.setVisibility(countVisibleViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x62L) != 0){
			TextViewBindingAdapter.setText(this.firstText, countTextFieldGet);
		}
		if((dirtyFlags & 0x68L) != 0){
			this.thirdLayout.setVisibility(secondCountVisibleViewVISIBLEGONE);
		}
		if((dirtyFlags & 0x64L) != 0){
			TextViewBindingAdapter.setText(this.secondText, secondCountTextFieldGet);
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
		// The root must carry the layout tag written at inflation; any other view, including one
		// with a null tag, fails here.
		if(!"layout/activity_car_check_detail_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CarCheckDetailBinding(bindingComponent,view);
	}
}
