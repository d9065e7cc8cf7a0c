/*
 * Holds one command that closes its screen when done is tapped.
 */
package com.lorrirex.honda.ui.mine.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.utils.binding.BindingCommand;

public class UnVerifySuccessViewModel extends BaseViewModel {

    public BindingCommand onDoneClick = new BindingCommand() {
        @Override
        public void execute() {
            finish();
        }
    };
}
