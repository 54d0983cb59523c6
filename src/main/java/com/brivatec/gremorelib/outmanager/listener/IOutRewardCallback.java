/*
 * Single-method callback through which a reward-ad flow reports that it has ended.
 */
package com.brivatec.gremorelib.outmanager.listener;

/**
 * 激励广告流程结束（展示后关闭、未展示或不需要展示）
 */
public interface IOutRewardCallback {
    void onRewardEnd();
}
