/*
 * Holds an incident location as three strings: the address, plus latitude and longitude kept as
 * text rather than numbers.
 */
package com.car.videoclaim.entity;

public final class LocationBean {
    public String happenAddress;
    public String latitude;
    public String longitude;


    public final String getHappenAddress() {
        return this.happenAddress;
    }

    public final void setHappenAddress(String happenAddress) {
        this.happenAddress = happenAddress;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }


    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Takes longitude before latitude, which is the reverse of the field order, so callers must
     * pass the arguments in exactly this order.
     */
    public LocationBean(String happenAddress, String longitude, String latitude) {
        this.happenAddress = happenAddress;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LocationBean() {
    }
}
