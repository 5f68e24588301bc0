package unnamed

import android.app.Activity
import android.content.Context

/**
 * Results arrive through callbacks: availability as the Boolean to success, failures to failure.
 */
interface BiometryHelper {

	/**
	 * Starts the biometry flow.
	 */
	fun startBiometry(
		activity: Activity,
		signature: String,
	)

	/**
	 * Checks if the device is capable of biometry & if biometry is available or not
	 */
	fun checkAvailability(
		context: Context,
		success: (Boolean) -> Unit,
		failure: (Throwable) -> Unit,
	)
}
