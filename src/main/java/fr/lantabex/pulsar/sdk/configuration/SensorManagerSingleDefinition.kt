package fr.lantabex.pulsar.sdk.configuration

import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import unnamed.SensorWrapper
import unnamed.qf6

internal object SensorManagerSingleDefinition : Function2<Scope, qf6, SensorWrapper> {
    /**
     * ContextCompat.getSystemService may return null when no sensor service exists, so
     * SensorWrapper must accept null.
     */
    override fun invoke(scope: Scope, parameters: qf6) = SensorWrapper(
        sensorManager = ContextCompat.getSystemService(scope.androidApplication(), SensorManager::class.java)
    )
}
