package com.reyun.solar.engine.remoteconfig.info;

/**
 * Timings and outcome of one remote-config fetch, sent as a cost event.
 */
public class TimeCostInfo {
    public int code;
    public String errorMessage;
    public String userAppkey;
    public String userDomain;
    public String requestType;
    public int retryCount;
    public long builldRequestBodyDuration;
    public long apiRequestDuration;
    public long dataProcessDuration;
    public long apiTotalDuration;
    public String paramKey;
    /**
     * Sent as String.valueOf, so a null result becomes "null".
     */
    public Object result;
}
