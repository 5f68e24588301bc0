package fr.lantabex.pulsar.sdk.configuration

import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import unnamed.SensorWrapper
import org.koin.core.parameter.ParametersHolder

internal object SensorManagerSingleDefinition : Function2<Scope, ParametersHolder, SensorWrapper> {
    /**
     * ContextCompat.getSystemService may return null when no sensor service exists, so
     * ShakeDetector must accept null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SensorWrapper(
        sensorManager = ContextCompat.getSystemService(scope.androidApplication(), SensorManager::class.java)
    )
}
