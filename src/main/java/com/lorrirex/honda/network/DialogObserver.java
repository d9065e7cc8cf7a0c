/*
 * Drives the shared loading flag: it is set to true when the subscription starts and to false when
 * onNext or onError begins, and RequestManager copies it into loadingState.
 */
package com.lorrirex.honda.network;

/**
 * Description: 带加载弹窗的 Observer
 */
public abstract class DialogObserver<T> extends BaseObserver<T> {


    @Override
    protected void onStart() {
        showLoadingDialog.setValue(true);
    }

    @Override
    protected void onLoadingFinished() {
        showLoadingDialog.setValue(false);
    }
}
