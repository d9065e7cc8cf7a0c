package com.lorrirex.honda.ui.home.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;

/**
 * The camera screen's view model: the screen itself drives the camera, so it holds nothing more.
 */
public class TakePhotoViewModel extends BaseViewModel {
}
