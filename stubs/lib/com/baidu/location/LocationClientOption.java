// Stand-in for Baidu location's LocationClientOption (a device service SDK, not served).
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean needAddress;

    /** Milliseconds between fixes while started; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
