/*
 * Forwards logging, request timing, session and tag calls to a list of registered ScreenCallbacks,
 * and gates some of them on data mode or on a stored ramp-up bucket. The bucket is a value from
 * randomManager.nextInt(100), stored in preferences and compared with a remote-config threshold.
 * Providers must be added through addProviders before other calls reach them, because every method
 * only iterates the current list. setDebugFlags hands isDataEnabled to each provider, then
 * reapplies the stored debug flag through setEnabled.
 */
package fr.lantabex.pulsar.appcommon.utils.analytics.performance

import android.os.Build
import android.util.Log
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppConfiguration
import unnamed.AppLogger
import unnamed.AuthenticationStep
import unnamed.UserPreferencesStore
import unnamed.CompletableProvider
import unnamed.DigitalParameterListener
import unnamed.HashComputer
import unnamed.RandomUtils
import unnamed.RemoteConfigKey
import unnamed.ScreenCallbacks
import unnamed.SessionSection
import unnamed.Labelled
import unnamed.findGeneralSettings
import unnamed.formatParam
import unnamed.parameterValue
import io.reactivex.rxjava3.core.Completable

internal class PerformanceTracker(
    private val config: AppConfiguration,
    private val androidUserPreferencesWrapper: UserPreferencesStore,
    private val terminalIdProvider: Labelled,
    private val randomManager: RandomUtils,
    private val hashComputer: HashComputer
) : AppLogger, DigitalParameterListener, CompletableProvider {

    /**
     * Set only by setEnabled; it alone drives isDataModeActive and is one of the two ways
     * isDataEnabled becomes true.
     */
    private var dataEnabled = false

    override fun loadCompletable(): Completable {
        // Each login refreshes every provider first.
        providers.forEach(ScreenCallbacks::resetSession)
        // Providers are reset before the interface's default completable is returned.
        return super.loadCompletable()
    }

    /**
     * Copy-on-write lets the list be iterated while providers are added without a
     * ConcurrentModificationException; each loop sees a snapshot.
     */
    private val providers = CopyOnWriteArrayList<ScreenCallbacks>()

    // Ramp up value is kept in internal cache
    private val rampUpValue: Int =
        androidUserPreferencesWrapper.getInt(KEY_RAMP_UP_VALUE_APPD, -1).takeIf {
            // -1 marks a missing entry, so a stored bucket is reused and stays the same across
            // launches.
            it != -1
        } ?: generateRampUp()

    override fun setEnabled(dataMode: Boolean) {
        dataEnabled = dataMode
        if (isDataModeActive()) {
            // Two separate passes: every provider gets navigateTo before any gets openLink.
            providers.forEach {
                it.navigateTo(terminalIdProvider.label)
            }
            providers.forEach { it.openLink(Build.DEVICE) }
        } else {
            disableProviders()
        }
    }

    override fun setDebugFlags(apiMode: Boolean, dataMode: Boolean) {
        providers.forEach { it.setLoading(apiMode, dataMode, this::isDataEnabled) }
        // Re-applies the persisted debug-mode flag after the providers are configured.
        setEnabled(androidUserPreferencesWrapper.getBoolean(KEY_APP_DEBUG_MODE))
    }


    fun addProviders(vararg provider: ScreenCallbacks) {
        provider.forEach { providers.add(it) }
    }

    override fun log(message: String?, throwable: Throwable, priority: Int) {
        providers.forEach { it.logError(priority, message, throwable) }
    }


    /**
     * Generate ramup app value and keep in internal cache .
     */
    private fun generateRampUp(): Int {
        val random = randomManager.nextInt(100)
        androidUserPreferencesWrapper.putInt(KEY_RAMP_UP_VALUE_APPD, random)
        return random
    }

    private fun run(action: () -> Unit) {
        if (isDataEnabled()) action()
    }

    private fun isRampUpEnabled(): Boolean {
        val rampUp = config.findGeneralSettings().formatParam(RemoteConfigKey.RAMP_UP_APPD)
        // An empty setting falls back to 100, and toInt throws on non-numeric text. With threshold
        // 20, bucket 15 passes and 25 does not.
        val rampUpInt = if (rampUp.isNotEmpty()) rampUp.toInt() else DEFAULT_RAMP_UP
        return (rampUpValue <= rampUpInt)
    }

    /**
     * Method to disable screen callbacks
     */
    private fun disableProviders() {
        providers.forEach {
            it.clearState()
        }
    }

    override fun logEvent(sessionFrame: SessionSection) {
        providers.forEach {
            it.showError(sessionFrame)
        }
    }

    override fun onDigitalParameterChanged(parameters: DigitalParameterBapi) {
        val topicName = parameters.parameters?.topics?.find { topicsBapi ->
            topicsBapi.topicCode == "General"
        }
        val paramValue = topicName?.topicParameters?.parameterValue("AppDynamics")
        // Only the exact text "ON" counts; a missing topic or parameter gives null and stores
        // false.
        val isAppDynamicsEnabled = (paramValue == "ON")
        androidUserPreferencesWrapper.putBoolean(KEY_APPD_ENABLED, isAppDynamicsEnabled)
    }

    override fun logRequest(timerKey: AuthenticationStep) {
        // Request and response timings reach providers only when ramp-up or data mode is active.
        run { providers.forEach { it.showItem(timerKey) } }
    }

    override fun logResponse(timerKey: AuthenticationStep) {
        run { providers.forEach { it.hideItem(timerKey) } }
    }

    /**
     * With providers titled A and B and bucket 42, this gives "A ● B ● RampUp : 42".
     */
    override fun getTag(): String =
        providers.joinToString(" ● ") { screenCallback ->
            screenCallback.getTitle()
        } + " ● RampUp : " + rampUpValue

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun prepareCompletable(): Completable {
        // Hashing runs before any provider is touched, so a thrown exception leaves all titles
        // unchanged.
        val hashedUserId = hashComputer.compute(config.user.userId)
        providers.forEach {
            it.setTitle(hashedUserId)
        }
        return super.prepareCompletable()
    }

    override fun logMessage(
        debugMode: Boolean,
        tag: String?,
        message: String,
        priority: Int
    ) {
        providers.forEach {
            it.showMessage(
                (debugMode || isDataModeActive()),
                priority,
                tag,
                message
            )
        }
    }

    /**
     * check Enable/disable the PerformanceTracker
     */
    private fun isDataEnabled(): Boolean = isRampUpEnabled() || dataEnabled

    private fun isDataModeActive(): Boolean = dataEnabled

    override fun isLoggable(priority: Int): Boolean {
        // Error and higher priorities pass under ramp-up or data mode; lower ones need data mode.
        return if (priority >= Log.ERROR) isDataEnabled() else isDataModeActive()
    }

    companion object {
        private const val KEY_RAMP_UP_VALUE_APPD = "RAMPUP_APPID"
        private const val KEY_APP_DEBUG_MODE = "IS_MODE_DEBUG"
        private const val KEY_APPD_ENABLED = "APPD_ENABLED"
        private const val DEFAULT_RAMP_UP = 100
    }
}
