package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's data of one self-rendered native ad. */
public class NativeUnifiedADData {
}
