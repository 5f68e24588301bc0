/*
 * Handles an inactivity timeout by starting an asynchronous session clear and then calling the
 * caller's logout callback with the activity and the app configuration.
 */
package fr.lantabex.pulsar.sdk

import android.app.Activity
import org.koin.core.component.get
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.TimeOutListener

class ActivityLogoutListener(private val onLogout: (activity : Activity, conf: AppConfiguration) -> Unit) :
    TimeOutListener {

    override fun onTimeOut(activity: Activity) {

        // The outcome of clearing the session is ignored
        PulsarSdk.getAppScope()
            .clearSession()
            .observeOn(PulsarSdk.get<SchedulerProvider>().mainScheduler())
            .subscribe { }

        // Runs straight away, without waiting for clearSession to finish.
        onLogout(activity, PulsarSdk.get<AppConfiguration>())
    }
}
