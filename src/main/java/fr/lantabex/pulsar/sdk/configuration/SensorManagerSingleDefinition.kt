package fr.lantabex.pulsar.sdk.configuration

import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import unnamed.ShakeDetector
import org.koin.core.parameter.ParametersHolder

internal object SensorManagerSingleDefinition : Function2<Scope, ParametersHolder, ShakeDetector> {
    /**
     * ContextCompat.getSystemService may return null when no sensor service exists, so
     * ShakeDetector must accept null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ShakeDetector(
        sensorManager = ContextCompat.getSystemService(scope.androidApplication(), SensorManager::class.java)
    )
}
