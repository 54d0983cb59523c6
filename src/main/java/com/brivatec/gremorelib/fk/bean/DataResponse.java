package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

/**
 * 后端统一响应，code 为 0 时成功
 */
@Keep
public class DataResponse {
    public int code;
    public String msg;
    public JsonElement data;
}
