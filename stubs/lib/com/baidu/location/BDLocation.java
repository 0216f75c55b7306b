// Stand-in for Baidu location's BDLocation (a device service SDK, not served): one fix.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address, or null when there is none (no position, no geocoder answer, or not asked for). */
    public String getAddrStr() {
        return addrStr;
    }
}
