package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.MyLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served here, and there is no
 * positioning on this host). Kept simple: each start() posts one fix to the main thread, which
 * goes to every registered listener while the client is still started. The fix is built from
 * System properties, read at that moment, with plain defaults:
 * baidu.location.latitude (39.915), baidu.location.longitude (116.404),
 * baidu.location.province (北京市), baidu.location.city (北京市), baidu.location.cityCode (131),
 * baidu.location.district (东城区), baidu.location.address (北京市东城区).
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MyLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(MyLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(MyLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = configuredFix();
                for (MyLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation configuredFix() {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(Double.parseDouble(System.getProperty("baidu.location.latitude", "39.915")));
        location.setLongitude(Double.parseDouble(System.getProperty("baidu.location.longitude", "116.404")));
        location.setProvince(System.getProperty("baidu.location.province", "北京市"));
        location.setCity(System.getProperty("baidu.location.city", "北京市"));
        location.setCityCode(System.getProperty("baidu.location.cityCode", "131"));
        location.setDistrict(System.getProperty("baidu.location.district", "东城区"));
        location.setAddrStr(System.getProperty("baidu.location.address", "北京市东城区"));
        return location;
    }
}
