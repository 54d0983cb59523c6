/*
 * Retrofit definition of three backend endpoints, relative to the base URL of the Retrofit
 * instance that builds it. Each returns a Call of DataResponse that the caller must execute or
 * enqueue.
 */
package com.brivatec.gremorelib.respository.api;

import com.brivatec.gremorelib.fk.bean.DataResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 风控后端接口
 */
public interface FkConfigApi {

    @POST("fk/config")
    Call<DataResponse> getRiskConfig(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 事件上报；不带事件名时查询归因
     */
    @POST("fk/report")
    Call<DataResponse> getAdjustResult(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The parameters go into the query string; unlike the two POSTs, this call takes no header
     * map.
     */
    @GET("fk/push")
    Call<DataResponse> getSdkPushParam(@QueryMap Map<String, String> params);
}
