/*
 * A RecyclerView view holder that keeps the data binding it was built from, so an adapter can
 * reach the bound views later.
 */
package com.lorrirex.honda.utils;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends
		RecyclerView.ViewHolder {

	private T binding;
	public T getBinding() {
		return binding;
	}
	
	/**
	 * @param binding 需要继承 {@link ViewDataBinding}
	 */
	public BindingViewHolder(T binding) {
		// The binding's root view becomes the holder's item view.
		super(binding.getRoot());
		this.binding = binding;
	}

}
