// Stand-in for Umeng's OAID listener (outside analytics SDK, not rebuilt).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
