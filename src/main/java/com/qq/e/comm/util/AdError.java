/*
 * Holds an ad error's integer code and message; the no-argument constructor leaves them at zero
 * and null.
 */
package com.qq.e.comm.util;

public class AdError {

    public int errorCode;
    public String errorMsg;

    public AdError(int err, String msg) {
        this.errorCode = err;
        this.errorMsg = msg;
    }

    public AdError() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
