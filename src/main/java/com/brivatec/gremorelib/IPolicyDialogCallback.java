package com.brivatec.gremorelib;

/**
 * 隐私政策弹窗回调接口类
 */
abstract public class IPolicyDialogCallback {
    // 点击用户协议 开发者可以添加打开的【用户协议】地址
    abstract public void onClickUserPolicy();
    // 点击隐私协议 开发者可以添加打开的【隐私协议】地址
    abstract public void onClickPrivacyPolicy();
    // 点击取消按钮 开发者根据业务需要退出程序
    abstract public void onCancel();
    // 点击确定按钮 开发者可根据业务需要添加回调，默认无需添加
    public void onSure(){}
}
