/*
 * Watches the orientation sensor and passes its first value, the azimuth in degrees, to an
 * OnShakeListener whenever it moves more than one degree from the previous reading. Call
 * setOnShakeListener and register to start; unregister needs the SensorManager that register sets.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器变化监听工具
 */

public class ShakeDetector implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener listener;
    /**
     * Starts at 0, so the first reading above 1 degree fires at once.
     */
    private float lastValue;
    public ShakeDetector(Context context) {
        this.context = context;
    }
    public void register(){
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (sensor != null)
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }
    public void unregister(){
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener){
        this.listener = listener;
    }

    public interface OnShakeListener{
        public void onShake(float value);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            float diffValue = x - lastValue;
            float abs = Math.abs(diffValue);
            if (abs > 1 && listener != null) {
                listener.onShake(x);
            }
            // Updated on every event, fired or not: readings 10.0, 10.6, 11.2 each differ by 0.6,
            // so none fires although the total change is 1.2.
            lastValue = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
