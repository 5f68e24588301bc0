/*
 * Timber tree that, once the delegate accepts the priority, sends INFO and higher to the delegate
 * and also prints WARN and higher to logcat.
 */
package fr.lantabex.pulsar.sdk.utils

import android.annotation.SuppressLint
import android.util.Log
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.AppLoggingTree

open class PulsarLogTree(
    val pulsarConfiguration: AppConfiguration,
    val delegate: AppLoggingTree
) : Timber.Tree() {

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            // Verbose and debug messages pass the check but go nowhere: Log.INFO reaches only the
            // delegate, while Log.ERROR reaches both the delegate and logcat.
            if (priority >= Log.INFO) {
                delegate.log(isDebug = false, priority = priority, throwable = t, tag = tag, message = message, parentName = PulsarLogTree::class.java.name)
            }

            when {
                // ASSERT is also at least WARN, so it must be tested first to reach Log.wtf rather
                // than println.
                priority == Log.ASSERT -> Log.wtf(tag, message)
                priority >= Log.WARN -> Log.println(priority, tag, message)
            }
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return delegate.isLoggable(priority)
    }
}
