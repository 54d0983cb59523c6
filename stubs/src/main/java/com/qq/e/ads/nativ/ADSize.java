package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's express ad size: width and height in dp, or the full-width / auto-height markers. */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
