/*
 * Opens either the upkeep page or the 4S store picker; each opens only when isFastClick returns
 * false, so a quick repeated tap is dropped.
 */
package com.lorrirex.honda.ui.service.viewmodel;

import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.ui.service.Select4sStoreActivity;
import com.lorrirex.honda.ui.service.view.UpkeepActivity;

public class MaintainViewModel extends BaseViewModel {

    public void openUpkeep() {
        if (!isFastClick()) {
            startActivity(UpkeepActivity.class);
        }
    }

    //4S店保养
    public void openSelect4sStore() {
        if (!isFastClick()) {
            startActivity(Select4sStoreActivity.class);
        }
    }
}
