/*
 * Drops every String toast from BaseObserver, so failures, parse errors and network errors stay
 * silent.
 */
package com.lorrirex.honda.network;

/**
 * Description: 不带 Toast 的 Observer, 适用于页面默默刷新数据，且失败不给 Toast 的
 */
public abstract class NoToastObserver<T> extends BaseObserver<T> {

    @Override
    protected void showToast(String msg) {
    }
}
