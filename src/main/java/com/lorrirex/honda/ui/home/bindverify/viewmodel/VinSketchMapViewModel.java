package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;

/**
 * VIN示意图ViewModel
 */
public class VinSketchMapViewModel extends BaseViewModel {
}
