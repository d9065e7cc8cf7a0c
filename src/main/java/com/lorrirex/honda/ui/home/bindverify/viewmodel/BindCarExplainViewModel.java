package com.lorrirex.honda.ui.home.bindverify.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;

/**
 * 绑车验证说明页面ViewModel
 */
public class BindCarExplainViewModel extends BaseViewModel {
}
