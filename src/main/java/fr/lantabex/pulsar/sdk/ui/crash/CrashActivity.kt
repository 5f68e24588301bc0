/*
 * Serves as the crash-handling library's error screen, which launchCrashScreen registers. When the
 * screen opens after an uncaught exception, onCreate logs the error details carried by its intent
 * and wires the action button. The button restarts the app into the login startup navigation
 * target when the intent carries the library's config, and otherwise just closes the screen. Each
 * lifecycle and touch override calls a member of b before delegating to super.
 */
package fr.lantabex.pulsar.sdk.ui.crash

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.appdynamics.eumagent.runtime.b
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.ItemRowBinding
import unnamed.NavigationKey
import unnamed.scope

/**
 * Shown after an uncaught exception; its button opens the login startup flow, or closes the screen.
 */
class CrashActivity : AppCompatActivity() {
    /**
     * Resolved from scope() only on first use, which is the button click, so creating the screen
     * does not touch it; the synchronized lazy resolves it once even if first read concurrently.
     */
    private val crashService: AppConfiguration by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(AppConfiguration::class, null, null)
    }

    /**
     * An unsynchronized lazy is enough because it is first read in onCreate on the main thread;
     * setContentView and the click wiring share this one instance, so the wired button is the one
     * on screen.
     */
    private val binding: ItemRowBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemRowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        b.g(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        Timber.d("Starting crashActivity")

        setContentView(binding.root)
        // Logged at error level as soon as the screen starts, so the crash is recorded even if the
        // user never presses the button.
        val crashDetail = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
        Timber.e("Crash occurred due to uncaught exception:\n$crashDetail")
        b.C(binding.actionButton) {
            // Non-null only when the library started this screen with its config; opened any other
            // way, there is nothing to restart with, so the screen just finishes.
            val report = CustomActivityOnCrash.getConfigFromIntent(intent)
            if (report != null) {
                val navigationIntent = crashService.createIntent(this, NavigationKey.LOGIN_STARTUP)
                // Restarts at the login startup screen rather than the screen that crashed,
                // reusing the config read above.
                CustomActivityOnCrash.restartApplicationWithIntent(this, navigationIntent, report)
            } else {
                finish()
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        b.a(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        b.f(this, configuration)
        super.onConfigurationChanged(configuration)
    }

    override fun onDestroy() {
        b.h(this)
        super.onDestroy()
    }

    override fun onPause() {
        b.j(this)
        super.onPause()
    }

    override fun onRestart() {
        b.l(this)
        super.onRestart()
    }

    override fun onResume() {
        b.m(this)
        super.onResume()
    }

    override fun onStart() {
        b.o(this)
        super.onStart()
    }

    override fun onStop() {
        b.r(this)
        super.onStop()
    }

    companion object {
        fun launchCrashScreen() {
            // Sets this activity as the crash screen, with enabled(false) passed as shown.
            CaocConfig.Builder.create().errorActivity(CrashActivity::class.java).enabled(false).apply()
        }
    }
}
