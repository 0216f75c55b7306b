// Stand-in for Baidu location's BDAbstractLocationListener (a device service SDK, not served).
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each fix; a fix without a position has no address either. */
    public abstract void onReceiveLocation(BDLocation location);
}
