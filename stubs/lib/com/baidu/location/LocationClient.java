// Stand-in for Baidu location's LocationClient (a device service SDK, not served): answers from
// Android's LocationManager (newest last known location of the enabled providers) and Geocoder
// (the address), calling the registered listeners on the main thread once on start and again
// every scan span while started.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locateTask);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    public void restart() {
        stop();
        start();
    }

    /**
     * Only cached last known locations are read, and no provider is asked for a new fix, so on a
     * device where nothing has located recently every fix comes back without a position; Baidu's
     * SDK locates the device itself.
     */
    private BDLocation locate() {
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            // No location permission: reported like no position.
        }
        if (best == null) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
        }
        String address = option.needAddress ? address(best) : null;
        return new BDLocation(best.getLatitude(), best.getLongitude(), address);
    }

    private String address(Location location) {
        List<Address> found;
        try {
            found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            return null;
        }
        if (found == null || found.isEmpty()) {
            return null;
        }
        Address a = found.get(0);
        if (a.getMaxAddressLineIndex() >= 0) {
            return a.getAddressLine(0);
        }
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{a.getCountryName(), a.getAdminArea(), a.getLocality(),
                a.getSubLocality(), a.getThoroughfare(), a.getSubThoroughfare()}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return parts.isEmpty() ? null : TextUtils.join("", parts);
    }
}
