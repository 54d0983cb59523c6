package com.bytedance.msdk.adapter.gdt;

/** Stand-in for the GroMore GDT adapter's configuration: keeps the last reported SDK start result and times. */
public class GdtAdapterConfiguration {
    public int initResult = -1;
    public long initStart;
    public long initEnd;

    public void notifyInitTime(int result, long start, long end) {
        initResult = result;
        initStart = start;
        initEnd = end;
    }
}
