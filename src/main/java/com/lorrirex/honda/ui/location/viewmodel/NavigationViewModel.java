/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package com.lorrirex.honda.ui.location.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;

public class NavigationViewModel extends BaseViewModel {
}
