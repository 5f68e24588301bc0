/*
 * Plays short vibration patterns for payment actions. Each listener callback reads a
 * haptic-feedback preference; when it is on, the callback posts a waveform to the main thread.
 * There, vibrate() picks the call that suits the API level and plays it on a vibrator resolved
 * once at construction.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat
import timber.log.Timber

class HapticFeedbackPlayer(context: Context, private val userPreferences: UserPreferencesStore) : PaymentActionListener {

    /**
     * The vibrator is resolved once: on API 31+ through VibratorManager's default vibrator,
     * earlier through the Vibrator service. It is null if the service is unavailable, and then
     * every vibrate call does nothing.
     */
    private val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.getSystemService(context, VibratorManager::class.java)?.defaultVibrator
    } else {
        ContextCompat.getSystemService(context, Vibrator::class.java)
    }

    override fun onConfirm() {
        // The preference defaults to true, so feedback plays until the user turns it off.
        val vibrateWhenPressed = userPreferences.getBoolean(PREF_KEY_HAPTIC_FEEDBACK, true)
        if (vibrateWhenPressed) {
            Handler(Looper.getMainLooper()).post {
                // Waveform timings are in milliseconds, alternating off and on from index 0: no
                // delay, 100 on, 100 off, 500 on, for 700 ms in total.
                vibrate(
                    pattern =
                        longArrayOf(
                            0,
                            100,
                            100,
                            500,
                        ),
                )
            }
        }
    }

    override fun onCancel2() {
        val vibrateWhenPressed = userPreferences.getBoolean(PREF_KEY_HAPTIC_FEEDBACK, true)
        if (vibrateWhenPressed) {
            Handler(Looper.getMainLooper()).post {
                // Four pulses of 100, 100, 100 and then 150 ms, separated by 100 ms gaps, for 750
                // ms in total.
                vibrate(
                    pattern =
                        longArrayOf(
                            0,
                            100,
                            100,
                            100,
                            100,
                            100,
                            100,
                            150,
                        ),
                )
            }
        }
    }

    override fun onDismiss() {
        val vibrateWhenPressed = userPreferences.getBoolean(PREF_KEY_HAPTIC_FEEDBACK, true)
        if (vibrateWhenPressed) {
            Handler(Looper.getMainLooper()).post {
                // A single 80 ms pulse with no delay.
                vibrate(
                    pattern =
                        longArrayOf(
                            0,
                            80,
                        ),
                )
            }
        }
    }

    // A repeat index of -1 plays the pattern once
    private fun vibrate(pattern: LongArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createWaveform(pattern, -1)
            vibrator?.vibrate(effect)
        } else {
            // Exceptions from the pre-API-26 call, SecurityException included, are logged and not
            // passed on to the caller.
            try {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(pattern, -1)
            } catch (e: SecurityException) {
                Timber.e(e)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        private const val PREF_KEY_HAPTIC_FEEDBACK = "PREF_KEY_HAPTIC_FEEDBACK"
    }
}
