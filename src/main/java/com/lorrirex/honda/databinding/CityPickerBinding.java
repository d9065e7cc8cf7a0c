/*
 * Holds view references for the city-picker layout: a root LinearLayout and two RecyclerViews for
 * provinces and cities, with nothing bound to data. It declares no variables and no observable
 * slots. onFieldChange never reports a change, and executeBindings only clears the dirty flags.
 * Callers use it to reach the two lists, and bind checks the layout tag before building it.
 */
package com.lorrirex.honda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrirex.honda.R;

public class CityPickerBinding extends ViewDataBinding { 
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;
	@Nullable
	private static final SparseIntArray sViewsWithIds=new SparseIntArray();
	static {
		// The two lists are found by id in slots 1 and 2 and keep their tags; only the root in
		// slot 0 has its tag cleared.
		sViewsWithIds.put(R.id.rv_province, 1);
		sViewsWithIds.put(R.id.rv_city, 2);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final RecyclerView cityList; 
	@NonNull
	public final RecyclerView provinceList; 

	private long mDirtyFlags=-1L;
	public CityPickerBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
		// No observable slots and a view array of 3.
		super(bindingComponent, root, 0);
		final Object[] bindings=mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout=(LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.cityList=(RecyclerView) bindings[2];
		this.provinceList=(RecyclerView) bindings[1];
		this.setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only bit set after construction. The next executeBindings clears it
			// without touching any view, after which hasPendingBindings is false until another
			// invalidateAll.
			mDirtyFlags=0x1L;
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
		// the layout declares no variables; every id is reported as set
		boolean variableSet=true;
		return variableSet;
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
		// No slot is ever registered, so no change is ever claimed.
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags=this.mDirtyFlags;
			this.mDirtyFlags=0L;
		}
	}
	@NonNull
	public static CityPickerBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
		return inflate(inflater, parent, attachToParent,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CityPickerBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent,@Nullable DataBindingComponent bindingComponent) {
		return (CityPickerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_city_picker, parent, attachToParent,bindingComponent);
	}
	@NonNull
	public static CityPickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CityPickerBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_city_picker, null, false),bindingComponent);
	}
	@NonNull
	public static CityPickerBinding bind(@NonNull View view) {
		return bind(view,DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CityPickerBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
		// A root from another layout, or with no tag, throws RuntimeException naming the found
		// tag.
		if(!"layout/activity_city_picker_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CityPickerBinding(bindingComponent,view);
	}
}
