package com.baidu.mapapi;

import com.baidu.location.BDLocation;

/**
 * Stand-in for the location listener the code registers under com.baidu.mapapi (the Baidu location
 * SDK is not served here). The stand-in LocationClient hands each fix to onReceiveLocation.
 */
public interface MyLocationListener {
    void onReceiveLocation(BDLocation location);
}
