/*
 * Turns rotation-vector sensor events into azimuth, pitch and roll in radians and forwards them to
 * an OrientationListener. startListening registers the rotation vector, accelerometer and magnetic
 * field sensors at UI rate, but onSensorChanged acts only on rotation-vector events; stopListening
 * unregisters all of them in one call.
 */
package app.ar.render;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {
    public Context context;
    public float[] accelValues;
    public boolean[] enabledFlags;
    public float[] magValues;
    public SensorManager sensorManager;
    public OrientationListener listener;

    public OrientationSensor(Context context, OrientationListener listener) {
        this.accelValues = new float[3];
        this.magValues = new float[3];
        this.context = context;
        this.sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    /**
     * After this, events are still processed but their results are dropped until listening stops.
     */
    public void clearListener(){
        this.listener = null;
    }

    public void startListening(){
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    // 注销监听
    public void stopListening(){
        sensorManager.unregisterListener(this);
    }

    public interface OrientationListener {
        public void onOrientationChanged(float[] orientation);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // 4x4 form: getRotationMatrixFromVector and remapCoordinateSystem both accept
            // 16-element matrices.
            float[] rMatrix = new float[16];
            float[] outRMatrix = new float[16];
            float[] orientation = new float[3];

            // 将传感器的旋转向量转换为旋转矩阵
            SensorManager.getRotationMatrixFromVector(rMatrix, event.values);
            // Device X stays X and device Y maps to -Z, so the angles describe the device held
            // upright rather than lying flat.
            SensorManager.remapCoordinateSystem(rMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, outRMatrix);

            // 获取设备方向，单位为弧度
            SensorManager.getOrientation(outRMatrix, orientation);

            if (listener != null) {
                // A new array per event, ordered azimuth, pitch, roll, so the listener may keep
                // it.
                listener.onOrientationChanged(orientation);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
