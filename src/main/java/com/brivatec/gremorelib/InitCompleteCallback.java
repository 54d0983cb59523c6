/*
 * Single-method callback that reports whether init succeeded and whether the user is returning.
 */
package com.brivatec.gremorelib;

/**
 * 初始化回调接口类
 */
public interface InitCompleteCallback {
    void initComplete(boolean isOldUser, boolean isSuccess);
}
