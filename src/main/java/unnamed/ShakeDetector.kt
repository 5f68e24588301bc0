package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Tells when the device is shaken: an acceleration above 2.7 g. A device without a sensor manager
 * or accelerometer never reports a shake.
 */
class ShakeDetector(private val sensorManager: SensorManager?) : SensorEventListener {

    private var listener: (() -> Unit)? = null

    /**
     * Starts listening; [listener] runs on every shake until [stop].
     */
    fun onShake(listener: () -> Unit) {
        this.listener = listener
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        listener = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        if (sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD_GRAVITY) {
            listener?.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.7f
    }
}
