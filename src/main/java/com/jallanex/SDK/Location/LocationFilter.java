package com.jallanex.SDK.Location;

/**
 * Weights of the stored fixes (oldest first) when MainActivity smooths a new fix against them.
 */
public class LocationFilter {
    public static double[] weights = {0.2, 0.4, 0.6, 0.8, 1.0};
}
