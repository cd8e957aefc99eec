package com.jallanex.SDK.Utils;

import android.content.Context;

/**
 * Keeps the located place and the chosen station in the "share_location" preferences, under the
 * keys the screens read back ("current_location", "current_latitude", "current_longitude",
 * "current_address", "current_city", "stationUuid").
 */
public class StationStorage {

    public static void saveLocation(Context context, String location, String latitude,
                                    String longitude, String address, String city) {
        context.getSharedPreferences("share_location", Context.MODE_PRIVATE).edit()
                .putString("current_location", location)
                .putString("current_latitude", latitude)
                .putString("current_longitude", longitude)
                .putString("current_address", address)
                .putString("current_city", city)
                .apply();
    }

    public static void saveStationUuid(Context context, String uuid) {
        context.getSharedPreferences("share_location", Context.MODE_PRIVATE).edit()
                .putString("stationUuid", uuid).apply();
    }
}
