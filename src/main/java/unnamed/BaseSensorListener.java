/*
 * Adapts SensorEventListener to a template: both interface callbacks are final and forward to
 * onSensorEventReceived, which subclasses must implement, and to onSensorAccuracyChanged, an
 * optional hook that drops the accuracy value.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class BaseSensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        onSensorAccuracyChanged(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        onSensorEventReceived(sensorEvent);
    }

    public abstract void onSensorEventReceived(SensorEvent event);

    public void onSensorAccuracyChanged(Sensor sensor) {
        // Accuracy changes are ignored by default.
    }
}
