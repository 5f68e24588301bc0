/*
 * Switches debug mode by storing the IS_MODE_DEBUG flag and toggling the logger; enabling also
 * schedules the delayed task for ALLOWED_PERIOD hours.
 */
package unnamed

import java.util.concurrent.TimeUnit

class DebugModeManager(
  private val performanceManager: AppLogger,
  private val sharedPref: UserPreferencesStore,
  private val job: DelayedTask
) {
  
  fun enableDebugMode() {
    sharedPref.putBoolean("IS_MODE_DEBUG", true)
    performanceManager.setEnabled(true)
    job.schedule(ALLOWED_PERIOD, TimeUnit.HOURS)
  }
  
  fun disableDebugMode(cancelDelayedJob: Boolean = false) {
    // By default the scheduled task is left in place.
    if (cancelDelayedJob) {
      job.cancel()
    }
    sharedPref.putBoolean("IS_MODE_DEBUG", false)
    performanceManager.setEnabled(false)
  }
  
  companion object {
    const val ALLOWED_PERIOD = 48L // 48 Hours
  }
}
