package com.lorrirex.honda.ui.mine.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.utils.binding.TextStyle;

/**
 * Closes the result screen after unverifying.
 */
public class UnVerifySuccessViewModel extends BaseViewModel {

    public TextStyle onDoneClick = new TextStyle() {
        @Override
        public void execute() {
            finish();
        }
    };
}
