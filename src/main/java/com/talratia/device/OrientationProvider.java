/*
 * Produces one set of device orientation angles on demand by pairing accelerometer and
 * magnetometer readings. startSensing clears the previous result and registers one listener for
 * both sensors. Once each sensor has reported at least once, the listener turns the latest pair
 * into a rotation matrix and then into three angles, stores them under the lock, unregisters
 * itself and wakes every waiter. awaitAngles blocks a background thread until that happens or the
 * timeout passes, and stopSensing drops the listener when no result is wanted. The ready flag and
 * the angle array are the state shared between the sensor callback and waiters.
 */
package com.talratia.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import com.talratia.taz.strings.StringTable;

public final class OrientationProvider {
    /**
     * Three matches the length of the angle array that SensorManager.getOrientation fills.
     */
    final int valueCount = 3;
    /**
     * awaitAngles returns this array itself, so the next startSensing zeroes values a caller may
     * still hold.
     */
    private volatile double[] angles = new double[this.valueCount];
    private volatile boolean ready = false;
    private SensorManager sensorManager = null;
    private OrientationListener listener = null;

    /*
     * The criterion for waiting pertains to the orientation result, 
     * rather than to the arrival of sensor events.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Signalled once per completed reading; waiters recheck ready after waking.
     */
    private final Condition dataReady = this.lock.newCondition();

    private OrientationProvider(Context mContext) {
        StackLogger.logVerbose(StringTable.literal3.getValue());

        this.sensorManager = (SensorManager) mContext.getSystemService(StringTable.literal83.getValue());
        this.listener = new OrientationListener();
    }

    private final class OrientationListener implements SensorEventListener {
        /**
         * Sixteen entries make getRotationMatrix write a 4x4 matrix, which getOrientation also
         * accepts.
         */
        private volatile float[] rotationMatrix = new float[16];
        private volatile float[] magnetic = new float[3];
        private volatile float[] accelerometer = new float[3];
        /**
         * These flags make a result wait until both sensors have delivered since the last reset.
         */
        private boolean hasAccelerometer = false;
        private boolean hasMagnetic = false;

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void reset() {
            this.hasAccelerometer = false;
            this.hasMagnetic = false;
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            Sensor sensor = sensorEvent.sensor;
            float[] angles = new float[OrientationProvider.this.valueCount];
            int i;
            switch (sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    System.arraycopy(sensorEvent.values, 0, magnetic, 0, 3);
                    this.hasMagnetic = true;
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    System.arraycopy(sensorEvent.values, 0, accelerometer, 0, 3);
                    this.hasAccelerometer = true;
                    break;
                default:
                    // Events from any other sensor type leave the state untouched.
                    return;
            }

            if (this.hasAccelerometer && this.hasMagnetic) {
                // Both sensors have reported: get the rotation matrix
                if (!SensorManager.getRotationMatrix(this.rotationMatrix, null,
                        this.accelerometer, this.magnetic)) {
                    // getRotationMatrix fails when the readings give no usable matrix, such as in
                    // free fall; the listener then waits for the next event.
                    return;
                }

                // Express the updated rotation matrix as three orientation angles
                SensorManager.getOrientation(this.rotationMatrix,
                        angles);

                OrientationProvider.this.lock.lock();
                try {
                    for (i = 0; i < OrientationProvider.this.valueCount; i++) {
                        OrientationProvider.this.angles[i] = angles[i];
                    }

                    // Unregistering before publishing means only the first complete pair is kept
                    // per registration.
                    OrientationProvider.this.unregisterSensors();
                    OrientationProvider.this.ready = true;
                    OrientationProvider.this.dataReady.signalAll();
                } finally {
                    OrientationProvider.this.lock.unlock();
                }
            }
        }
    }

    private void unregisterSensors() {
        StackLogger.logVerbose(StringTable.literal3.getValue());

        this.sensorManager.unregisterListener(this.listener);
    }

    private boolean startSensing() {
        StringTable.LazyString methodName = StringTable.literal3;
        StackLogger.logVerbose(methodName.getValue());

        // Holding the lock while clearing keeps a waiter from seeing ready with values from a
        // previous run.
        this.lock.lock();
        Arrays.fill(this.angles, 0.0);
        this.ready = false;

        boolean result = false;

        StackLogger.logVerbose(methodName.getValue());

        this.listener.reset();

        // getDefaultSensor yields null for a missing sensor and registration then fails; both
        // registrations must succeed.
        if (this.sensorManager.registerListener(this.listener,
                this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI)) {
            if (this.sensorManager.registerListener(this.listener,
                    this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_UI)) {
                result = true;
            }
        }

        if (!result) {
            StackLogger.logVerbose(StringTable.literal196.getValue());
            // Unregistering the listener removes it from every sensor, which undoes a half-done
            // registration where only the accelerometer was added.
            this.sensorManager.unregisterListener(this.listener);
        }

        this.lock.unlock();

        return result;
    }

    /**
     * Same registration as startSensing, but it leaves the previous angles and ready flag as they
     * are and takes no lock.
     */
    private boolean registerSensors() {
        StackLogger.logVerbose(StringTable.literal3.getValue());

        boolean result = false;

        this.listener.reset();

        if (this.sensorManager.registerListener(this.listener,
                this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI)) {
            if (this.sensorManager.registerListener(this.listener,
                    this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_UI)) {
                result = true;
            }
        }

        if (!result) {
            StackLogger.logVerbose(StringTable.literal196.getValue());
            this.sensorManager.unregisterListener(this.listener);
        }

        return result;
    }

    private boolean stopSensing() {
        StackLogger.logVerbose(StringTable.literal3.getValue());
        this.lock.lock();
        this.unregisterSensors();
        this.lock.unlock();
        return true;
    }

    /*
     * Waits for the orientation result; gives up on the main thread or on timeout.
     */
    private double[] awaitAngles(int timeoutMs) throws InterruptedException {
        StackLogger.logVerbose(StringTable.literal3.getValue());

        boolean aborted = false;

        this.lock.lock();
        try {
            while (!this.ready) {
                Thread mainThread = Looper.getMainLooper().getThread();
                Thread currentThread = Thread.currentThread();
                // Sensor events registered without a handler arrive on the main thread, so waiting
                // there could never see them; it gives up at once.
                if (mainThread == currentThread) {
                    StackLogger.logVerbose(StringTable.literal197.getValue());
                    aborted = true;
                    break;
                }

                // Each wait gets the full timeout, and a spurious wakeup just loops back to
                // recheck ready.
                if (!this.dataReady.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                    aborted = true;
                    StackLogger.logVerbose(StringTable.literal4.getValue());
                    break;
                }
            }
        } finally {
            this.lock.unlock();
        }

        // Null signals both a timeout and a main-thread call; callers cannot tell them apart.
        if (!aborted && this.ready) {
            return this.angles;
        } else {
            return null;
        }
    }
}
