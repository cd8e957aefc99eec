/*
 * Wraps one Baidu LocationClient built from the given context, and each method passes straight
 * through to that client. Callers set an option (usually getDefaultOption's), register a listener,
 * and then start and stop the client.
 */
package com.jallanex.SDK.Location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.MyLocationListener;

/**
 * The application's one location client (BaseApplication.locationService), over Baidu's
 * LocationClient.
 */
public class LocationService {
    /**
     * Created once for each service; every method below acts on this client.
     */
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * A new option: high accuracy, Baidu coordinates (bd09ll), with the address, one fix per start.
     */
    public LocationClientOption getDefaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // With a scan span of 0 there are no periodic fixes, so another fix needs another start
        // call.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void registerListener(MyLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(MyLocationListener listener) {
        // Takes the same listener instance that registerListener was given.
        client.unRegisterLocationListener(listener);
    }

    /**
     * Set the option and register the listener before calling this.
     */
    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
