/*
 * Turns orientation sensor readings into a map bearing and marker rotation. Each onSensorChanged
 * call that gets past the 100 ms throttle posts a task to TaskExecutor. That task adds the display
 * rotation to the sensor's yaw, wraps the sum and skips changes under 3 degrees. It then either
 * turns the camera through MapDelegate and counter-rotates the marker, or only rotates the marker,
 * as followCamera says. The bearing and lastUpdateTime fields are shared between the posted tasks
 * and the throttle, and the map is left alone until marker is set.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;

public final class CompassListener implements SensorEventListener {
    public final MapDelegate mapController;
    public final SensorManager sensorManager;
    public final Sensor rotationSensor;
    public final Context appContext;
    /**
     * Time of the last applied bearing change. It is set only after a change passes the 3-degree
     * check, so readings inside that band do not restart the 100 ms window.
     */
    public long lastUpdateTime = 0;

    public Marker marker;
    /**
     * Last applied bearing in degrees, starting at 0 and kept within [-180, 180] by the wrapping
     * step; each new reading is compared against it to filter jitter.
     */
    public float bearing;
    public boolean followCamera = true;// true: the map bearing follows the compass; false: only the marker rotates

    public CompassListener(Context context, MapDelegate mapController) {
        this.appContext = context.getApplicationContext();
        this.mapController = mapController;
        // The lookups are wrapped so that a missing or failing sensor service leaves both final
        // fields null instead of failing construction; the constructor only looks them up and does
        // not register this listener.
        SensorManager manager = null;
        Sensor sensor = null;
        try {
            manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (manager != null) {
                // The orientation sensor reports azimuth in values[0], which the handler reads as
                // yaw; on a device without this sensor the field stays null.
                sensor = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.sensorManager = manager;
        this.rotationSensor = sensor;
    }

    /**
     * Accuracy changes are ignored, so readings are used whatever their accuracy.
     */
    @Override //android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override //android.hardware.SensorEventListener
    public void onSensorChanged(final SensorEvent sensorEvent) {
        try {
            // Readings within 100 ms of the last applied change are dropped before any work is
            // posted; for example, a last update at 1000 ms and a reading at 1050 ms returns here.
            if (System.currentTimeMillis() - lastUpdateTime < 100) {
                return;
            }
            // The work runs on TaskExecutor, not in the sensor callback. lastUpdateTime is written
            // only at the end of a task, so several tasks can be queued before the throttle takes
            // effect.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    int rotationOffset;
                    // Events from any other sensor type do nothing.
                    if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        float yaw = sensorEvent.values[0];
                        rotationOffset = 0;
                        // Without a context or a window service the offset stays 0, so the natural
                        // orientation is assumed.
                        if (appContext != null) {
                            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
                            if (windowManager != null) {
                                Display defaultDisplay = windowManager.getDefaultDisplay();
                                try {
                                    // Display rotations of 90, 180 and 270 degrees give offsets 90,
                                    // 180 and -90. Rotation 0 or a failure leaves 0.
                                    int rotation = defaultDisplay.getRotation();
                                    if (rotation != Surface.ROTATION_90) {
                                        if (rotation != Surface.ROTATION_180) {
                                            if (rotation != Surface.ROTATION_270) {
                                                rotationOffset = 0;
                                            } else {
                                                rotationOffset = -90;
                                            }
                                        } else {
                                            rotationOffset = 180;
                                        }
                                    } else {
                                        rotationOffset = 90;
                                    }
                                } catch (Throwable th) {
                                    rotationOffset = 0;
                                }
                            }
                        }

                        // Compensate for the screen rotation and wrap into (-180, 180]
                        float fmod = (yaw + rotationOffset) % 360f;
                        // Example: yaw 300 with offset 90 gives 390 % 360 = 30, and yaw 200 with
                        // offset 0 gives 200, which becomes -160.
                        if (fmod > 180.0f) {
                            fmod -= 360.0f;
                        } else if (fmod < -180.0f) {
                            fmod += 360.0f;
                        }
                        // Changes under 3 degrees return without touching lastUpdateTime. A NaN
                        // reading makes the difference NaN, which fails this check and so falls
                        // through.
                        if (Math.abs(bearing - fmod) < 3.0f) {
                            return;
                        }
                        // A NaN result is stored as 0, so the camera and marker never get a NaN
                        // angle.
                        bearing = Float.isNaN(fmod) ? 0.0f : fmod;
                        // Until a marker is assigned, only the bearing field is updated.
                        if (marker != null) {
                            try {
                                if (followCamera) {
                                    // In follow mode the map turns to the bearing and the marker
                                    // gets the negated bearing; for example, 30 gives -30.
                                    mapController.moveCamera(CameraUpdateFactory.changeBearing(bearing));
                                    marker.setRotateAngle(-bearing);
                                } else {
                                    // In fixed-map mode only the marker turns, by 360 minus the
                                    // bearing; for example, 30 gives 330 and -160 gives 520.
                                    marker.setRotateAngle(360.0f - bearing);
                                }
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        // The stamp is taken after the change is applied, so the next 100 ms
                        // window counts from the last real change.
                        lastUpdateTime = System.currentTimeMillis();
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
